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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for fragment_about: app info, terms text and its loading animation.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final TextView textViewUseTerms;

  @NonNull
  public final ViewAppInfoBinding viewAppInfo;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull TextView textViewUseTerms,
      @NonNull ViewAppInfoBinding viewAppInfo) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.textViewUseTerms = textViewUseTerms;
    this.viewAppInfo = viewAppInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.text_view_use_terms;
      TextView textViewUseTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseTerms == null) {
        break missingId;
      }

      id = R.id.view_app_info;
      View viewAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAppInfo == null) {
        break missingId;
      }
      ViewAppInfoBinding binding_viewAppInfo = ViewAppInfoBinding.bind(viewAppInfo);

      return new FragmentAboutBinding((ConstraintLayout) rootView, animationLoading,
          textViewUseTerms, binding_viewAppInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
