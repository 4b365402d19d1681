/*
 * Binds the fragment_password_validation layout, whose ConstraintLayout root has one required
 * child: an included layout with id action_password_settings. inflate builds the tree and calls
 * bind, and bind finds that child and wraps it in a ViewPasswordAdmBinding. If the child is
 * absent, bind throws a NullPointerException naming the id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentPasswordValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPasswordAdmBinding actionPasswordSettings;

  private FragmentPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPasswordAdmBinding actionPasswordSettings) {
    this.rootView = rootView;
    this.actionPasswordSettings = actionPasswordSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordValidationBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      View actionPasswordSettings = ViewBindings.findChildViewById(rootView, R.id.action_password_settings);
      if (actionPasswordSettings == null) {
        id = R.id.action_password_settings;
        break missingId;
      }
      // The field holds this wrapper rather than the raw view, so callers reach the included
      // layout's children through it.
      ViewPasswordAdmBinding binding_actionPasswordSettings = ViewPasswordAdmBinding.bind(actionPasswordSettings);

      return new FragmentPasswordValidationBinding((ConstraintLayout) rootView,
          binding_actionPasswordSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
