/*
 * Holds typed references to the views of the fragment_pairing layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * five required children in a fixed order: the body text, the bottom sheet, the start button, a
 * label and the title. The bottom sheet is an included layout, so its view is turned into a
 * FragmentPairingListBinding before the next lookup, and that binding's fields give access to the
 * list, its empty state and the progress indicator.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentPairingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final FragmentPairingListBinding bottomSheet;

  @NonNull
  public final AppCompatButton buttonStart;

  @NonNull
  public final TextView labelLetsGo;

  @NonNull
  public final TextView title;

  private FragmentPairingBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView body,
      @NonNull FragmentPairingListBinding bottomSheet, @NonNull AppCompatButton buttonStart,
      @NonNull TextView labelLetsGo, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.bottomSheet = bottomSheet;
    this.buttonStart = buttonStart;
    this.labelLetsGo = labelLetsGo;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and false keeps the inflater from attaching. The
    // explicit addView attaches instead when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        id = R.id.body;
        break missingId;
      }

      View bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        id = R.id.bottom_sheet;
        break missingId;
      }
      // This conversion runs before the later lookups, so a bottom sheet that lacks one of its own
      // required children fails here even when buttonStart or title are also absent.
      FragmentPairingListBinding binding_bottomSheet = FragmentPairingListBinding.bind(bottomSheet);

      AppCompatButton buttonStart = ViewBindings.findChildViewById(rootView, R.id.buttonStart);
      if (buttonStart == null) {
        id = R.id.buttonStart;
        break missingId;
      }

      TextView labelLetsGo = ViewBindings.findChildViewById(rootView, R.id.label_lets_go);
      if (labelLetsGo == null) {
        id = R.id.label_lets_go;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new FragmentPairingBinding((CoordinatorLayout) rootView, body, binding_bottomSheet,
          buttonStart, labelLetsGo, title);
    }
    // Worked case: body is found but bottom_sheet is absent, so id holds R.id.bottom_sheet. The
    // break skips the return, and the message ends with the full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
