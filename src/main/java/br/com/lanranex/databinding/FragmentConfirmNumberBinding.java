package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentConfirmNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonEditNumber;

  @NonNull
  public final TextView labelConfirmNumber;

  @NonNull
  public final TextView phoneNumber;

  /**
   * All six references are final and assigned once, so the binding keeps exactly the views found
   * at bind time.
   */
  private FragmentConfirmNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonConfirm,
      @NonNull AppCompatButton buttonEditNumber, @NonNull TextView labelConfirmNumber,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonEditNumber = buttonEditNumber;
    this.labelConfirmNumber = labelConfirmNumber;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach off; the explicit addView below does the
    // attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and falls through to the error path with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_edit_number;
      AppCompatButton buttonEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditNumber == null) {
        break missingId;
      }

      id = R.id.label_confirm_number;
      TextView labelConfirmNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so a missing view
      // is reported before a wrong root type would be.
      return new FragmentConfirmNumberBinding((ConstraintLayout) rootView, buttonCancel,
          buttonConfirm, buttonEditNumber, labelConfirmNumber, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
