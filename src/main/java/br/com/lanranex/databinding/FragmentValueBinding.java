/*
 * Declares the typed view references and the ViewModel slot for the fragment_value layout. It also
 * provides static entry points that build a binding either by inflating that layout or by wrapping
 * a view that is already inflated. Every inflate and bind overload ends in a ViewDataBinding
 * helper given R.layout.fragment_value, and that helper returns the concrete subclass instance.
 * The subclass fills these final fields once, through the protected constructor. The ViewModel
 * lives in mViewModel: getViewModel reads it, and only the subclass's setViewModel changes it,
 * which also schedules the rebind.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import br.com.lanranex.R;
import br.com.lanranex.viewmodel.ValueViewModel;
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentValueBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundColorHelper;

  @NonNull
  public final View blockRecyclerView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clValueContainer;

  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final View divisorLine;

  @NonNull
  public final Guideline guideline;

  /**
   * Nullable because one form of the layout has no such guideline: FragmentValueBindingImpl passes
   * null here, so check before use.
   */
  @Nullable
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVerticalValue;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space space;

  /**
   * Binding for the included PIN layout; it is null when no view was found in its slot, so callers
   * must check it.
   */
  @Nullable
  public final LayoutPpcompPinBinding teclado;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountCurrencyLabel;

  @NonNull
  public final TextView tvFormPayment;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvMsgTotal;

  @NonNull
  public final TextView tvSubtitleDefault;

  @NonNull
  public final TextView tvTitleDefault;

  /**
   * FragmentValueBindingLandImpl always passes null here, since its layout has no view with this
   * id.
   */
  @Nullable
  public final LinearLayout virtualKeyboardViewport;

  /**
   * Written by setViewModel in the subclasses, which also mark it dirty so the next
   * executeBindings rereads its title and subtitle.
   */
  @Bindable
  protected ValueViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; both subclasses pass 2,
   * for the title and subtitle LiveData. The views arrive already looked up and cast by the
   * subclass.
   */
  protected FragmentValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundColorHelper, View blockRecyclerView, AppCompatButton btnCancel,
      ImageButton btnInfo, ConstraintLayout clInfo, ConstraintLayout clValueContainer,
      ConstraintLayout containerConstraint, FragmentContainerView containerView,
      MaterialCardView contentCardView, View divisorLine, Guideline guideline,
      Guideline guidelineHorizontal, Guideline guidelineVerticalValue, ImageView ivLogo,
      Space space, LayoutPpcompPinBinding teclado, TextView tvAmount,
      TextView tvAmountCurrencyLabel, TextView tvFormPayment, TextView tvInstallment,
      TextView tvMsgTotal, TextView tvSubtitleDefault, TextView tvTitleDefault,
      LinearLayout virtualKeyboardViewport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorHelper = backgroundColorHelper;
    this.blockRecyclerView = blockRecyclerView;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.clInfo = clInfo;
    this.clValueContainer = clValueContainer;
    this.containerConstraint = containerConstraint;
    this.containerView = containerView;
    this.contentCardView = contentCardView;
    this.divisorLine = divisorLine;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVerticalValue = guidelineVerticalValue;
    this.ivLogo = ivLogo;
    this.space = space;
    this.teclado = teclado;
    this.tvAmount = tvAmount;
    this.tvAmountCurrencyLabel = tvAmountCurrencyLabel;
    this.tvFormPayment = tvFormPayment;
    this.tvInstallment = tvInstallment;
    this.tvMsgTotal = tvMsgTotal;
    this.tvSubtitleDefault = tvSubtitleDefault;
    this.tvTitleDefault = tvTitleDefault;
    this.virtualKeyboardViewport = virtualKeyboardViewport;
  }

  /**
   * Implementations store the model, set the ViewModel dirty bit and request a rebind. Passing
   * null makes the next rebind write null to both the title and the subtitle.
   */
  public abstract void setViewModel(@Nullable ValueViewModel viewModel);

  @Nullable
  public ValueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true the inflated tree is
    // also added to root.
    return ViewDataBinding.<FragmentValueBinding>inflateInternal(inflater, R.layout.fragment_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the top view gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<FragmentValueBinding>inflateInternal(inflater, R.layout.fragment_value, null, false, component);
  }

  @NonNull
  public static FragmentValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_value layout; the cast relies on the
    // helper returning a FragmentValueBinding subclass for that layout id.
    return (FragmentValueBinding)bind(component, view, R.layout.fragment_value);
  }
}
