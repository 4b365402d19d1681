/*
 * Gives typed access to the views of the fragment_captura layout: containers, guidelines, an input
 * field with its layout, two custom keyboards and four text views. Both inflate overloads create
 * the root and pass it to bind, the only path to an instance, which searches each required id in a
 * fixed order and stops at the first absent view. Beyond these references and the root, the object
 * keeps no state.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.keyboard.AlphanumericKeyboardView;
import br.com.lanranex.ui.keyboard.NumericKeyboardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCapturaBinding implements ViewBinding {
  /**
   * Returned by getRoot; in this layout it is the same view as clLayout, since bind casts the root
   * itself into that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MaterialCardView contentCardView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View divisorLine;

  @NonNull
  public final TextInputEditText edtCaptura;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guidelineChoose;

  @NonNull
  public final AlphanumericKeyboardView keyboardAlphanumeric;

  @NonNull
  public final NumericKeyboardView keyboardNumeric;

  @NonNull
  public final ConstraintLayout menuConstraintContent;

  @NonNull
  public final TextInputLayout tiCaptura;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvTextSubtotal;

  @NonNull
  public final TextView tvTitleDefault;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * parameter after checking each lookup.
   */
  private FragmentCapturaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull MaterialCardView contentCardView,
      @NonNull ConstraintLayout contentContainer, @NonNull View divisorLine,
      @NonNull TextInputEditText edtCaptura, @NonNull Guideline guideline7,
      @NonNull Guideline guidelineChoose, @NonNull AlphanumericKeyboardView keyboardAlphanumeric,
      @NonNull NumericKeyboardView keyboardNumeric,
      @NonNull ConstraintLayout menuConstraintContent, @NonNull TextInputLayout tiCaptura,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvTextSubtotal, @NonNull TextView tvTitleDefault) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.contentCardView = contentCardView;
    this.contentContainer = contentContainer;
    this.divisorLine = divisorLine;
    this.edtCaptura = edtCaptura;
    this.guideline7 = guideline7;
    this.guidelineChoose = guidelineChoose;
    this.keyboardAlphanumeric = keyboardAlphanumeric;
    this.keyboardNumeric = keyboardNumeric;
    this.menuConstraintContent = menuConstraintContent;
    this.tiCaptura = tiCaptura;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvTextSubtotal = tvTextSubtotal;
    this.tvTitleDefault = tvTitleDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentCapturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false and the root is added by hand below; passing
    // parent still lets the inflater build layout parameters for that container.
    View root = inflater.inflate(R.layout.fragment_captura, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout. Example: if only tv_amount is absent, ten lookups
   * succeed, id stays at R.id.tv_amount, and the method throws naming that id; later ids are never
   * searched.
   */
  @NonNull
  public static FragmentCapturaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, assigned before each search so that a break leaves
    // it naming the view that was not found.
    int id;
    missingId: {
      // No lookup for clLayout: it is the root cast to ConstraintLayout, and a root of any other
      // type throws ClassCastException here before any child is searched.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.content_card_view;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // a view found with an unexpected class fails the implicit cast to the declared type with
      // ClassCastException.
      MaterialCardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divisor_line;
      View divisorLine = ViewBindings.findChildViewById(rootView, id);
      if (divisorLine == null) {
        break missingId;
      }

      id = R.id.edt_captura;
      TextInputEditText edtCaptura = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptura == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline_choose;
      Guideline guidelineChoose = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChoose == null) {
        break missingId;
      }

      id = R.id.keyboard_alphanumeric;
      // Both keyboard views are required, so a layout carrying only one of them fails here or at
      // the next lookup.
      AlphanumericKeyboardView keyboardAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAlphanumeric == null) {
        break missingId;
      }

      id = R.id.keyboard_numeric;
      NumericKeyboardView keyboardNumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumeric == null) {
        break missingId;
      }

      id = R.id.menu_constraint_content;
      ConstraintLayout menuConstraintContent = ViewBindings.findChildViewById(rootView, id);
      if (menuConstraintContent == null) {
        break missingId;
      }

      id = R.id.ti_captura;
      TextInputLayout tiCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tiCaptura == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_text_subtotal;
      TextView tvTextSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_title_default;
      TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      return new FragmentCapturaBinding((ConstraintLayout) rootView, clLayout, contentCardView,
          contentContainer, divisorLine, edtCaptura, guideline7, guidelineChoose,
          keyboardAlphanumeric, keyboardNumeric, menuConstraintContent, tiCaptura, tvAmount,
          tvAmountLabel, tvTextSubtotal, tvTitleDefault);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
