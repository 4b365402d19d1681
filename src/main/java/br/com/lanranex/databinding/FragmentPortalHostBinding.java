/*
 * Binds the fragment_portal_host layout, a ConstraintLayout that holds one FragmentContainerView
 * with id portal_host. inflate builds the tree and calls bind. bind returns the binding when that
 * container is found and otherwise throws a NullPointerException with its resource name.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentPortalHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView portalHost;

  private FragmentPortalHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView portalHost) {
    this.rootView = rootView;
    this.portalHost = portalHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortalHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortalHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the addView below does the attaching. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_portal_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortalHostBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      FragmentContainerView portalHost = ViewBindings.findChildViewById(rootView, R.id.portal_host);
      if (portalHost == null) {
        id = R.id.portal_host;
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails with a ClassCastException
      // even though portal_host was found.
      return new FragmentPortalHostBinding((ConstraintLayout) rootView, portalHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
