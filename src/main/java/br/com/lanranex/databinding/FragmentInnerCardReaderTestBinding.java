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

/**
 * Binding for fragment_inner_card_reader_test; the root is container.
 */
public final class FragmentInnerCardReaderTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewSelftestActionsBinding bottomNav;

  @NonNull
  public final ImageView ivInsertCard;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ViewStatusNotify vnsInsertTip;

  private FragmentInnerCardReaderTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewSelftestActionsBinding bottomNav,
      @NonNull ImageView ivInsertCard, @NonNull TextView tvCountdown,
      @NonNull ViewStatusNotify vnsInsertTip) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNav = bottomNav;
    this.ivInsertCard = ivInsertCard;
    this.tvCountdown = tvCountdown;
    this.vnsInsertTip = vnsInsertTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerCardReaderTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerCardReaderTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inner_card_reader_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerCardReaderTestBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      ViewSelftestActionsBinding binding_bottomNav = ViewSelftestActionsBinding.bind(bottomNav);

      id = R.id.iv_insert_card;
      ImageView ivInsertCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertCard == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.vns_insert_tip;
      ViewStatusNotify vnsInsertTip = ViewBindings.findChildViewById(rootView, id);
      if (vnsInsertTip == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentInnerCardReaderTestBinding((ConstraintLayout) rootView, container,
          binding_bottomNav, ivInsertCard, tvCountdown, vnsInsertTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
