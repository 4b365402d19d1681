package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_release_notes.
 */
public final class DialogReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogReleaseNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull TextView date,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.date = date;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseNotesBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new DialogReleaseNotesBinding((ConstraintLayout) rootView, buttonDone, date,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
