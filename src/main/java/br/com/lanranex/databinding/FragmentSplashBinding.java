/*
 * Binds the splash layout. inflate builds the view tree unattached, adds it to the parent on
 * request, and calls bind. bind finds six views by id: the Lottie animation, a Flow, a guideline,
 * the logo image, a progress bar and a text view. All six are required, and the first one missing
 * raises a NullPointerException naming its id. Otherwise they are held with the root
 * ConstraintLayout in final fields.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library. Only the reference is held here.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Flow flow5;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar pbInit;

  @NonNull
  public final TextView tvPoweredBy;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Flow flow5, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar pbInit,
      @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.animation = animation;
    this.flow5 = flow5;
    this.guideline3 = guideline3;
    this.ivLogo = ivLogo;
    this.pbInit = pbInit;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so breaking out of the block leaves id naming the view
    // that failed.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.flow5;
      Flow flow5 = ViewBindings.findChildViewById(rootView, id);
      if (flow5 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_init;
      ProgressBar pbInit = ViewBindings.findChildViewById(rootView, id);
      if (pbInit == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed. Otherwise bind throws
      // ClassCastException after all six views were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, animation, flow5, guideline3,
          ivLogo, pbInit, tvPoweredBy);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
