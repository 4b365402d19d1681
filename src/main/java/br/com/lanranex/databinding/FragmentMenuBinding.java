/*
 * Binds R.layout.fragment_menu, exposing its root ConstraintLayout as clLayout along with a
 * toolbar, a RecyclerView, a cancel button, a card and several text views. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the children in field order and takes
 * clLayout from the root by a cast between the first and second lookups. It throws with the
 * resource name of the first absent id, so a binding that is returned holds every view, and
 * getRoot and clLayout are the same object.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an androidx AppCompatButton in the layout, since the lookup's inferred type is cast to
   * it.
   */
  @NonNull
  public final AppCompatButton btnMenuCancel;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MaterialCardView contentCardView;

  /**
   * Typed as plain View, so any widget carrying divisor_line satisfies the lookup.
   */
  @NonNull
  public final View divisorLine;

  @NonNull
  public final Guideline guidelineChoose;

  @NonNull
  public final ConstraintLayout menuConstraintContent;

  @NonNull
  public final RecyclerView rvMenuDefault;

  /**
   * This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar under this id would
   * fail the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvTextSubtotal;

  @NonNull
  public final TextView tvTitleDefault;

  /**
   * Private; bind passes rootView both as the root and as clLayout.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMenuCancel, @NonNull ConstraintLayout clLayout,
      @NonNull MaterialCardView contentCardView, @NonNull View divisorLine,
      @NonNull Guideline guidelineChoose, @NonNull ConstraintLayout menuConstraintContent,
      @NonNull RecyclerView rvMenuDefault, @NonNull Toolbar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvTextSubtotal,
      @NonNull TextView tvTitleDefault) {
    this.rootView = rootView;
    this.btnMenuCancel = btnMenuCancel;
    this.clLayout = clLayout;
    this.contentCardView = contentCardView;
    this.divisorLine = divisorLine;
    this.guidelineChoose = guidelineChoose;
    this.menuConstraintContent = menuConstraintContent;
    this.rvMenuDefault = rvMenuDefault;
    this.toolbar = toolbar;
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

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, and false defers attaching to
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break reports exactly the view that was
    // missing. For example, a layout without tv_amount_label ends with id set to that entry.
    int id;
    missingId: {
      id = R.id.btn_menu_cancel;
      AppCompatButton btnMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCancel == null) {
        break missingId;
      }

      // The root is this view, so it comes from a cast rather than a child lookup. id still holds
      // btn_menu_cancel at this point, which is harmless because a failed cast throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.content_card_view;
      MaterialCardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.divisor_line;
      View divisorLine = ViewBindings.findChildViewById(rootView, id);
      if (divisorLine == null) {
        break missingId;
      }

      id = R.id.guideline_choose;
      Guideline guidelineChoose = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChoose == null) {
        break missingId;
      }

      id = R.id.menu_constraint_content;
      // A second ConstraintLayout, nested below the root and found by id, distinct from clLayout.
      ConstraintLayout menuConstraintContent = ViewBindings.findChildViewById(rootView, id);
      if (menuConstraintContent == null) {
        break missingId;
      }

      id = R.id.rv_menu_default;
      RecyclerView rvMenuDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // rootView appears twice, once as the private root and once as clLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, btnMenuCancel, clLayout,
          contentCardView, divisorLine, guidelineChoose, menuConstraintContent, rvMenuDefault,
          toolbar, tvAmount, tvAmountLabel, tvTextSubtotal, tvTitleDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the first absent id, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
