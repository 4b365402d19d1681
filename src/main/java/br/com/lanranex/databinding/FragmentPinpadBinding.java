/*
 * Binds the fragment_pinpad layout: a ConstraintLayout holding two included layouts, actions and
 * types, plus a Guideline. inflate builds the tree and calls bind, which resolves actions, then
 * guideline, then types, wrapping each included view in its own binding as soon as it is found.
 * The instance is built only when all three exist. The first missing id stops the lookup and is
 * reported through a NullPointerException.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentPinpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPinpadActionsBinding actions;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewPinpadTypesBinding types;

  private FragmentPinpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPinpadActionsBinding actions, @NonNull Guideline guideline,
      @NonNull ViewPinpadTypesBinding types) {
    this.rootView = rootView;
    this.actions = actions;
    this.guideline = guideline;
    this.types = types;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the addView below does the attaching. When
    // attachToParent is true, that call requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pinpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinpadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    // The guideline is required as well.
    int id;
    missingId: {
      View actions = ViewBindings.findChildViewById(rootView, R.id.actions);
      if (actions == null) {
        id = R.id.actions;
        break missingId;
      }
      ViewPinpadActionsBinding binding_actions = ViewPinpadActionsBinding.bind(actions);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      View types = ViewBindings.findChildViewById(rootView, R.id.types);
      if (types == null) {
        id = R.id.types;
        break missingId;
      }
      ViewPinpadTypesBinding binding_types = ViewPinpadTypesBinding.bind(types);

      return new FragmentPinpadBinding((ConstraintLayout) rootView, binding_actions, guideline,
          binding_types);
    }
    // Example: actions and guideline are found but types is not, so id is R.id.types. The break
    // skips the return, and the resource name of types appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
