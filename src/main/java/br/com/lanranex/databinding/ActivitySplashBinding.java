package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

/**
 * Binding for activity_splash: the host of navigation_graph_initial.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContainerSplash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostContainerSplash) {
    this.rootView = rootView;
    this.navHostContainerSplash = navHostContainerSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.nav_host_container_splash;
      FragmentContainerView navHostContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainerSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, navHostContainerSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
