/*
 * Holds typed references to the views of the fragment_inner_interface_io_test layout so callers
 * avoid repeated id lookups. inflate builds the view tree and passes it to bind, which resolves
 * each child by id and wraps the three included layouts in their own binding classes. bind returns
 * one holder whose fields are all set once in the constructor, so a binding always reflects the
 * tree it was bound against. getRoot gives back the layout's root ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.DrawTouchView;
import br.com.lanranex.ui.view.ViewStatusNotify;

public final class FragmentInnerInterfaceIoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included bottom_nav layout, built by ViewSelftestActionsBinding.bind while this
   * binding is being bound.
   */
  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawTouchView dtvCanvas;

  /**
   * Null when the inflated layout variant lacks this guideline, so callers must null-check before
   * use; bind does not fail on its absence.
   */
  @Nullable
  public final Guideline guidelineLandscape;

  /**
   * Follows the same rule as guidelineLandscape: it may be null and its absence is not an error.
   */
  @Nullable
  public final Guideline guidelineLimit;

  @NonNull
  public final ViewReceiptBinding receipt;

  @NonNull
  public final ViewScreenActionsBinding screenActions;

  @NonNull
  public final TextView tvCartesian;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ViewStatusNotify vnsTip;

  private FragmentInnerInterfaceIoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull ConstraintLayout container,
      @NonNull DrawTouchView dtvCanvas, @Nullable Guideline guidelineLandscape,
      @Nullable Guideline guidelineLimit, @NonNull ViewReceiptBinding receipt,
      @NonNull ViewScreenActionsBinding screenActions, @NonNull TextView tvCartesian,
      @NonNull TextView tvCountdown, @NonNull ViewStatusNotify vnsTip) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.dtvCanvas = dtvCanvas;
    this.guidelineLandscape = guidelineLandscape;
    this.guidelineLimit = guidelineLimit;
    this.receipt = receipt;
    this.screenActions = screenActions;
    this.tvCartesian = tvCartesian;
    this.tvCountdown = tvCountdown;
    this.vnsTip = vnsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerInterfaceIoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerInterfaceIoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so parent still supplies
    // layout params; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inner_interface_io_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerInterfaceIoTestBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id; only
    // the path where every view is found returns from inside it.
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup, before any later id is checked.
      ViewSelftestActionsBinding bottomNavBinding = ViewSelftestActionsBinding.bind(bottomNav);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dtvCanvas;
      DrawTouchView dtvCanvas = ViewBindings.findChildViewById(rootView, id);
      if (dtvCanvas == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent in some layout variants.
      Guideline guidelineLandscape = ViewBindings.findChildViewById(rootView, R.id.guidelineLandscape);

      Guideline guidelineLimit = ViewBindings.findChildViewById(rootView, R.id.guidelineLimit);

      id = R.id.receipt;
      View receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }
      ViewReceiptBinding receiptBinding = ViewReceiptBinding.bind(receipt);

      id = R.id.screen_actions;
      View screenActions = ViewBindings.findChildViewById(rootView, id);
      if (screenActions == null) {
        break missingId;
      }
      ViewScreenActionsBinding screenActionsBinding = ViewScreenActionsBinding.bind(screenActions);

      id = R.id.tvCartesian;
      TextView tvCartesian = ViewBindings.findChildViewById(rootView, id);
      if (tvCartesian == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.vnsTip;
      ViewStatusNotify vnsTip = ViewBindings.findChildViewById(rootView, id);
      if (vnsTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another type
      // throws ClassCastException.
      return new FragmentInnerInterfaceIoTestBinding((ConstraintLayout) rootView, bottomNavBinding,
          container, dtvCanvas, guidelineLandscape, guidelineLimit, receiptBinding,
          screenActionsBinding, tvCartesian, tvCountdown, vnsTip);
    }
    // Reached only after a break: for example, if only tvCountdown is absent, id is
    // R.id.tvCountdown and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
