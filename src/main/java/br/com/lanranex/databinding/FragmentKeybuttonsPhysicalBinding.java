/*
 * Binds the fragment_keybuttons_physical layout: bottom navigation, a container, an included
 * inner_layout, and the countdown and tip views. inflate creates the tree and defers to bind,
 * which requires each view in turn and throws, naming the first one that is absent. The key
 * content is reached through InnerLayoutKeybuttonTestBinding rather than through fields of this
 * class.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

public final class FragmentKeybuttonsPhysicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding of the included inner_layout; its children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final InnerLayoutKeybuttonTestBinding innerLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ViewStatusNotify vnsKeysTip;

  /**
   * Private so instances come only from bind, which has already verified every argument.
   */
  private FragmentKeybuttonsPhysicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSelftestActionsBinding bottomNav, @NonNull ConstraintLayout container,
      @NonNull InnerLayoutKeybuttonTestBinding innerLayout, @NonNull TextView tvCountdown,
      @NonNull ViewStatusNotify vnsKeysTip) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.innerLayout = innerLayout;
    this.tvCountdown = tvCountdown;
    this.vnsKeysTip = vnsKeysTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeybuttonsPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeybuttonsPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.fragment_keybuttons_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeybuttonsPhysicalBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id; only the path where every
    // view is found returns from inside the block.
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

      id = R.id.inner_layout;
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before tvCountdown and vnsKeysTip are
      // checked.
      InnerLayoutKeybuttonTestBinding innerLayoutBinding = InnerLayoutKeybuttonTestBinding.bind(innerLayout);

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.vnsKeysTip;
      ViewStatusNotify vnsKeysTip = ViewBindings.findChildViewById(rootView, id);
      if (vnsKeysTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentKeybuttonsPhysicalBinding((ConstraintLayout) rootView, bottomNavBinding,
          container, innerLayoutBinding, tvCountdown, vnsKeysTip);
    }
    // Reached only after a break; for example, a missing vnsKeysTip leaves id as R.id.vnsKeysTip,
    // and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
