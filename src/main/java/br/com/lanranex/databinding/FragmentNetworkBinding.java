/*
 * Binds R.layout.fragment_network, exposing a guideline, a RecyclerView, a title TextView and, for
 * bottom_nav, a nested ViewSelftestActionsBinding in place of a raw view. The inflate overloads
 * build the tree and call bind. bind looks up bottom_nav first and wraps it through
 * ViewSelftestActionsBinding.bind, then finds the other views in turn, throwing with the resource
 * name of the first absent id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding rather than the bottom_nav view; that view is the one passed to
   * ViewSelftestActionsBinding.bind.
   */
  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView rvNetworkInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once the nested binding and all three lookups have
   * succeeded.
   */
  private FragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView rvNetworkInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.guidelineTop = guidelineTop;
    this.rvNetworkInfo = rvNetworkInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false leaves attaching to addView; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the id of the missing view, for example
    // rvNetworkInfo when the RecyclerView is absent.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      // Fetched as plain View because only the nested binding needs its concrete type.
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and anything it throws leaves this
      // method directly instead of going through the missingId path.
      ViewSelftestActionsBinding binding_bottomNav = ViewSelftestActionsBinding.bind(bottomNav);

      // These ids are already camelCase, so each field name matches its id unchanged.
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.rvNetworkInfo;
      RecyclerView rvNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentNetworkBinding((ConstraintLayout) rootView, binding_bottomNav,
          guidelineTop, rvNetworkInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
