package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoback;

  @NonNull
  public final AppCompatButton btnRemakeOperation;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final LottieAnimationView displayAnimation;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final TextView displayMessage;

  @NonNull
  public final TextView displayMessageBig;

  /**
   * Flow is a constraint helper that positions referenced views; bind requires dpl_buttons_flow
   * and flowText to exist but does not check what they reference.
   */
  @NonNull
  public final Flow dplButtonsFlow;

  @NonNull
  public final Flow flowText;

  @NonNull
  public final LinearProgressIndicator pgLinear;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView tvComplementaryText;

  /**
   * Takes the root plus twelve views and only stores them; every argument is non-null when it
   * comes from bind.
   */
  private FragmentDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoback, @NonNull AppCompatButton btnRemakeOperation,
      @NonNull ConstraintLayout clLayout, @NonNull LottieAnimationView displayAnimation,
      @NonNull ImageView displayIcon, @NonNull TextView displayMessage,
      @NonNull TextView displayMessageBig, @NonNull Flow dplButtonsFlow, @NonNull Flow flowText,
      @NonNull LinearProgressIndicator pgLinear, @NonNull ProgressBar progress2,
      @NonNull TextView tvComplementaryText) {
    this.rootView = rootView;
    this.btnGoback = btnGoback;
    this.btnRemakeOperation = btnRemakeOperation;
    this.clLayout = clLayout;
    this.displayAnimation = displayAnimation;
    this.displayIcon = displayIcon;
    this.displayMessage = displayMessage;
    this.displayMessageBig = displayMessageBig;
    this.dplButtonsFlow = dplButtonsFlow;
    this.flowText = flowText;
    this.pgLinear = pgLinear;
    this.progress2 = progress2;
    this.tvComplementaryText = tvComplementaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_goback;
      AppCompatButton btnGoback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoback == null) {
        break missingId;
      }

      id = R.id.btn_remake_operation;
      AppCompatButton btnRemakeOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemakeOperation == null) {
        break missingId;
      }

      // Cast here, between the button lookups and the display_animation lookup: a missing button
      // is reported first, otherwise a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining ids are searched.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.display_animation;
      // The animation view is found like any widget; a view with this id but a different class
      // fails the typed assignment with ClassCastException.
      LottieAnimationView displayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (displayAnimation == null) {
        break missingId;
      }

      id = R.id.display_icon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.display_message;
      TextView displayMessage = ViewBindings.findChildViewById(rootView, id);
      if (displayMessage == null) {
        break missingId;
      }

      id = R.id.display_message_big;
      TextView displayMessageBig = ViewBindings.findChildViewById(rootView, id);
      if (displayMessageBig == null) {
        break missingId;
      }

      id = R.id.dpl_buttons_flow;
      Flow dplButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (dplButtonsFlow == null) {
        break missingId;
      }

      id = R.id.flowText;
      Flow flowText = ViewBindings.findChildViewById(rootView, id);
      if (flowText == null) {
        break missingId;
      }

      id = R.id.pg_linear;
      LinearProgressIndicator pgLinear = ViewBindings.findChildViewById(rootView, id);
      if (pgLinear == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.tv_complementary_text;
      TextView tvComplementaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvComplementaryText == null) {
        break missingId;
      }

      // rootView and clLayout receive the same view, cast twice.
      return new FragmentDisplayBinding((ConstraintLayout) rootView, btnGoback, btnRemakeOperation,
          clLayout, displayAnimation, displayIcon, displayMessage, displayMessageBig,
          dplButtonsFlow, flowText, pgLinear, progress2, tvComplementaryText);
    }
    // For example, when only progress2 is absent, nine lookups pass, id stays at R.id.progress2
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
