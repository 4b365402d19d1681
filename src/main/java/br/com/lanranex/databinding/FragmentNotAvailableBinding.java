/*
 * Wraps the views of the fragment_not_available layout in typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and then hands its root
 * to bind. bind resolves three required children below the root, one of them an included layout
 * wrapped in its own binding, and builds the instance only when all three are found. A missing
 * child ends the lookup with a NullPointerException that names its id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

/**
 * Instances are immutable because every field is set once in the private constructor, so callers
 * can only get one through inflate or bind.
 */
public final class FragmentNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMsg;

  private FragmentNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull ImageView imageView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.imageView = imageView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters from it without attaching
    // anything. Attaching is done separately below, and when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      View bottomNav;
      bottomNav = ViewBindings.findChildViewById(rootView, R.id.bottom_nav);
      if (bottomNav == null) {
        id = R.id.bottom_nav;
        break missingId;
      }
      ViewSelftestActionsBinding binding_bottomNav = ViewSelftestActionsBinding.bind(bottomNav);

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tvMsg);
      if (tvMsg == null) {
        id = R.id.tvMsg;
        break missingId;
      }

      return new FragmentNotAvailableBinding((ConstraintLayout) rootView, binding_bottomNav,
          imageView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
