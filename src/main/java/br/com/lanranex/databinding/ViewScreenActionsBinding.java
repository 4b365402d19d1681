/*
 * Binds the screen actions layout, holding its two AppCompatButton children, btnBrigtness and
 * btnColors, beside the ConstraintLayout root so callers reach them without their own lookups.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ViewScreenActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBrigtness;

  @NonNull
  public final AppCompatButton btnColors;

  private ViewScreenActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBrigtness, @NonNull AppCompatButton btnColors) {
    this.rootView = rootView;
    this.btnBrigtness = btnBrigtness;
    this.btnColors = btnColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's root rather than parent; when
    // attachToParent is true the view is added to parent by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_screen_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // btnBrigtness is looked up first, so if both buttons are absent the exception names
      // btnBrigtness and not btnColors.
      id = R.id.btnBrigtness;
      AppCompatButton btnBrigtness = ViewBindings.findChildViewById(rootView, id);
      if (btnBrigtness == null) {
        break missingId;
      }

      id = R.id.btnColors;
      AppCompatButton btnColors = ViewBindings.findChildViewById(rootView, id);
      if (btnColors == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ViewScreenActionsBinding((ConstraintLayout) rootView, btnBrigtness, btnColors);
    }
    // getResourceName turns the int id into a readable name such as br.com.lanranex:id/btnColors
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
