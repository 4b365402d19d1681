/*
 * Declares the data-binding holder for the fragment_inner_reader layout: public view fields, one
 * bindable variable, currPaymentType, and static factories. The factories go through
 * ViewDataBinding's inflate and bind helpers with the layout id, and these produce the concrete
 * subclass that fills the fields and implements setCurrPaymentType. Overloads without a component
 * argument pass DataBindingUtil's default component; the overloads that take one explicitly are
 * deprecated.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentInnerReaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final GifImageView ivCardGif;

  @NonNull
  public final TextView tvCurrentPaymentSelected;

  @NonNull
  public final TextView tvInstructions;

  @Bindable
  protected String mCurrPaymentType;

  protected FragmentInnerReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContent, Flow flow2, ImageView ivCard, GifImageView ivCardGif,
      TextView tvCurrentPaymentSelected, TextView tvInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContent = constraintContent;
    this.flow2 = flow2;
    this.ivCard = ivCard;
    this.ivCardGif = ivCardGif;
    this.tvCurrentPaymentSelected = tvCurrentPaymentSelected;
    this.tvInstructions = tvInstructions;
  }

  /**
   * The concrete binding stores the value and schedules a rebind so the bound views update.
   */
  public abstract void setCurrPaymentType(@Nullable String currPaymentType);

  @Nullable
  public String getCurrPaymentType() {
    return mCurrPaymentType;
  }

  @NonNull
  public static FragmentInnerReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inner_reader and binds the result in one step,
    // honoring attachToRoot for the given root.
    return ViewDataBinding.<FragmentInnerReaderBinding>inflateInternal(inflater, R.layout.fragment_inner_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerReaderBinding>inflateInternal(inflater, R.layout.fragment_inner_reader, null, false, component);
  }

  @NonNull
  public static FragmentInnerReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's static bind resolving this layout id to a subclass of
    // this type.
    return (FragmentInnerReaderBinding)bind(component, view, R.layout.fragment_inner_reader);
  }
}
