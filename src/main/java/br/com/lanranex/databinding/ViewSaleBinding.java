/*
 * Binds the sale layout: inflate builds the view tree, and bind collects the guideline, the
 * NumericKeyboardView, the error, sign and visor text views, and the root itself into final
 * fields. The root is exposed twice, through getRoot() and through the public sale field, and both
 * refer to the same ConstraintLayout, so changes made through either act on one view.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.keyboard.NumericKeyboardView;

public final class ViewSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final NumericKeyboardView keyboardSale;

  @NonNull
  public final ConstraintLayout sale;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvSignSale;

  @NonNull
  public final AppCompatTextView tvVisorValue;

  private ViewSaleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull NumericKeyboardView keyboardSale, @NonNull ConstraintLayout sale,
      @NonNull TextView tvErrorValue, @NonNull TextView tvSignSale,
      @NonNull AppCompatTextView tvVisorValue) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.keyboardSale = keyboardSale;
    this.sale = sale;
    this.tvErrorValue = tvErrorValue;
    this.tvSignSale = tvSignSale;
    this.tvVisorValue = tvVisorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; a parent, when given, still
    // provides layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the code after this block, while success returns from inside it, so
    // the throw is reached only on a miss.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.keyboard_sale;
      NumericKeyboardView keyboardSale = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSale == null) {
        break missingId;
      }

      // No lookup is needed because sale is the root view itself; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException before tv_error_value is checked.
      ConstraintLayout sale = (ConstraintLayout) rootView;

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_sign_sale;
      TextView tvSignSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSale == null) {
        break missingId;
      }

      id = R.id.tv_visor_value;
      AppCompatTextView tvVisorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisorValue == null) {
        break missingId;
      }

      return new ViewSaleBinding((ConstraintLayout) rootView, guideline2, keyboardSale, sale,
          tvErrorValue, tvSignSale, tvVisorValue);
    }
    // For a missing keyboard_sale the message reads Missing required view with ID:
    // br.com.lanranex:id/keyboard_sale; only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
