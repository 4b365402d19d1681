/*
 * Declares the data-binding holder for the reader layout. It has fifteen non-null view references,
 * each set once by the constructor, plus one bindable String for the current payment type.
 * Subclasses supply the setter for that String, and the setter is what drives the views to
 * refresh. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * inherited bind with R.layout.fragment_reader. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.R;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentReaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMenuCancel;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final View divisorLine;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Guideline guidelineChoose;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ConstraintLayout menuConstraintContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCurrentPaymentSelected;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTextSubtotal;

  @NonNull
  public final TextView tvTitleDefault;

  /**
   * Backing value for the bindable variable. The getter here only reads it; writes go through
   * setCurrPaymentType in the subclass so the bound text is recomputed.
   */
  @Bindable
  protected String mCurrPaymentType;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
   * are stored exactly as given, in the order the subclass passes them.
   */
  protected FragmentReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMenuCancel, ConstraintLayout clLayout,
      ConstraintLayout constraintContent, MaterialCardView contentCardView, View divisorLine,
      Flow flow2, Guideline guidelineChoose, ImageView ivCard,
      ConstraintLayout menuConstraintContent, TextView tvAmount, TextView tvAmountLabel,
      TextView tvCurrentPaymentSelected, TextView tvInstructions, TextView tvTextSubtotal,
      TextView tvTitleDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuCancel = btnMenuCancel;
    this.clLayout = clLayout;
    this.constraintContent = constraintContent;
    this.contentCardView = contentCardView;
    this.divisorLine = divisorLine;
    this.flow2 = flow2;
    this.guidelineChoose = guidelineChoose;
    this.ivCard = ivCard;
    this.menuConstraintContent = menuConstraintContent;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCurrentPaymentSelected = tvCurrentPaymentSelected;
    this.tvInstructions = tvInstructions;
    this.tvTextSubtotal = tvTextSubtotal;
    this.tvTitleDefault = tvTitleDefault;
  }

  /**
   * FragmentReaderBindingImpl implements this by storing the value, marking it dirty and
   * requesting a rebind. Null is accepted and affects how the payment text is shown.
   */
  public abstract void setCurrPaymentType(@Nullable String currPaymentType);

  @Nullable
  public String getCurrPaymentType() {
    return mCurrPaymentType;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
    // which may be null. The deprecated overload below receives it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_reader into the given root and returns the
    // binding the library creates for that layout, typed as this class.
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attach, so the layout root stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are hard-wired here, so any component passed in is the only thing the
    // caller controls.
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, null, false, component);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from R.layout.fragment_reader, for example by a
    // fragment's own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to R.layout.fragment_reader, so view should be the root of
    // that layout for the cast to hold.
    return (FragmentReaderBinding)bind(component, view, R.layout.fragment_reader);
  }
}
