/*
 * Binds the fragment_keybuttons layout, collecting its views and two included layouts into one
 * holder with final fields. inflate builds the tree and passes it to bind, which looks up each id
 * in a fixed order, binds the bottom_nav and teclado_teste includes through their own binding
 * classes, and throws if any required view is absent. No view here is optional, so every field is
 * non-null after bind returns.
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
import br.com.lanranex.ui.view.ViewStatusNotify;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

public final class FragmentKeybuttonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included bottom_nav layout; the same ViewSelftestActionsBinding type appears in
   * the other self-test bindings in this package.
   */
  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivButtons;

  /**
   * Binding for the included PIN layout from br.com.velmeno.features, built through that class's own
   * bind.
   */
  @NonNull
  public final LayoutPpcompPinBinding tecladoTeste;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final ViewStatusNotify vnsKeysTip;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private FragmentKeybuttonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull ConstraintLayout container,
      @NonNull ImageView ivButtons, @NonNull LayoutPpcompPinBinding tecladoTeste,
      @NonNull TextView tvCountdown, @NonNull TextView tvInstructions,
      @NonNull ViewStatusNotify vnsKeysTip) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.ivButtons = ivButtons;
    this.tecladoTeste = tecladoTeste;
    this.tvCountdown = tvCountdown;
    this.tvInstructions = tvInstructions;
    this.vnsKeysTip = vnsKeysTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeybuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeybuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the inflated view is added to it
    // with addView afterwards.
    View root = inflater.inflate(R.layout.fragment_keybuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeybuttonsBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the view it was looking for; only full success
    // returns from inside the block.
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      ViewSelftestActionsBinding bottomNavBinding = ViewSelftestActionsBinding.bind(bottomNav);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivButtons;
      ImageView ivButtons = ViewBindings.findChildViewById(rootView, id);
      if (ivButtons == null) {
        break missingId;
      }

      // The view found under teclado_teste is the root of the included layout and is passed to
      // LayoutPpcompPinBinding.bind, which resolves that layout's own children.
      id = R.id.teclado_teste;
      View tecladoTeste = ViewBindings.findChildViewById(rootView, id);
      if (tecladoTeste == null) {
        break missingId;
      }
      LayoutPpcompPinBinding tecladoTesteBinding = LayoutPpcompPinBinding.bind(tecladoTeste);

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.vnsKeysTip;
      ViewStatusNotify vnsKeysTip = ViewBindings.findChildViewById(rootView, id);
      if (vnsKeysTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentKeybuttonsBinding((ConstraintLayout) rootView, bottomNavBinding, container,
          ivButtons, tecladoTesteBinding, tvCountdown, tvInstructions, vnsKeysTip);
    }
    // id holds the first missing id in lookup order: for example, if only ivButtons is absent, the
    // message names R.id.ivButtons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
