/*
 * Collects the 21 views of R.layout.fragment_meet_c6_portal, whose root is a CoordinatorLayout,
 * into final fields. Every one of them is found by id below that root, including a
 * ConstraintLayout container and a Flow helper. Lookups run in the same order as the field
 * declarations and stop at the first absent id, which is reported by resource name in a
 * NullPointerException, so a binding that is returned holds every view. The inflate overloads only
 * build the tree and delegate to bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.TutorialCardContainer;

import com.google.android.material.card.MaterialCardView;

public final class FragmentMeetC6PortalBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, which is also the type getRoot returns; the cast in bind enforces
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * cardPt1 to cardPt4 come from ids card_pt_1 to card_pt_4 and must be TutorialCardContainer
   * instances, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final TutorialCardContainer cardPt1;

  @NonNull
  public final TutorialCardContainer cardPt2;

  @NonNull
  public final TutorialCardContainer cardPt3;

  @NonNull
  public final TutorialCardContainer cardPt4;

  @NonNull
  public final MaterialCardView cardWebError;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Flow is a ConstraintLayout helper, but it is looked up and held like any other view.
   */
  @NonNull
  public final Flow flow8;

  @NonNull
  public final ImageView ivPart1;

  @NonNull
  public final ImageView ivPart2;

  /**
   * Bound from iv_part3_1, and ivPart32 from iv_part3_2, so the digit after the underscore becomes
   * a second digit in the field name.
   */
  @NonNull
  public final ImageView ivPart31;

  @NonNull
  public final ImageView ivPart32;

  @NonNull
  public final ImageView ivPart4;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvIntro;

  /**
   * Bound from tv_pt1_1; likewise tvPt12, tvPt21, tvPt31 and tvPt32 come from tv_pt1_2, tv_pt2_1,
   * tv_pt3_1 and tv_pt3_2.
   */
  @NonNull
  public final TextView tvPt11;

  @NonNull
  public final TextView tvPt12;

  @NonNull
  public final TextView tvPt21;

  @NonNull
  public final TextView tvPt31;

  @NonNull
  public final TextView tvPt32;

  @NonNull
  public final TextView tvPt4;

  @NonNull
  public final TextView tvWebError;

  /**
   * Private, so only bind creates instances, and only after all 21 lookups have succeeded.
   */
  private FragmentMeetC6PortalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TutorialCardContainer cardPt1, @NonNull TutorialCardContainer cardPt2,
      @NonNull TutorialCardContainer cardPt3, @NonNull TutorialCardContainer cardPt4,
      @NonNull MaterialCardView cardWebError, @NonNull ConstraintLayout clContainer,
      @NonNull Flow flow8, @NonNull ImageView ivPart1, @NonNull ImageView ivPart2,
      @NonNull ImageView ivPart31, @NonNull ImageView ivPart32, @NonNull ImageView ivPart4,
      @NonNull ImageView ivQr, @NonNull TextView tvIntro, @NonNull TextView tvPt11,
      @NonNull TextView tvPt12, @NonNull TextView tvPt21, @NonNull TextView tvPt31,
      @NonNull TextView tvPt32, @NonNull TextView tvPt4, @NonNull TextView tvWebError) {
    this.rootView = rootView;
    this.cardPt1 = cardPt1;
    this.cardPt2 = cardPt2;
    this.cardPt3 = cardPt3;
    this.cardPt4 = cardPt4;
    this.cardWebError = cardWebError;
    this.clContainer = clContainer;
    this.flow8 = flow8;
    this.ivPart1 = ivPart1;
    this.ivPart2 = ivPart2;
    this.ivPart31 = ivPart31;
    this.ivPart32 = ivPart32;
    this.ivPart4 = ivPart4;
    this.ivQr = ivQr;
    this.tvIntro = tvIntro;
    this.tvPt11 = tvPt11;
    this.tvPt12 = tvPt12;
    this.tvPt21 = tvPt21;
    this.tvPt31 = tvPt31;
    this.tvPt32 = tvPt32;
    this.tvPt4 = tvPt4;
    this.tvWebError = tvWebError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetC6PortalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches it nowhere; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetC6PortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, and false leaves attaching to
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meet_c6_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetC6PortalBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so on a break the id names the view that was missing.
    // For example, if the four cards and card_web_error are found but cl_container is not, the
    // message names cl_container.
    int id;
    missingId: {
      id = R.id.card_pt_1;
      // The result type follows the variable, so a view of another class under this id throws
      // ClassCastException instead of taking the null path.
      TutorialCardContainer cardPt1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPt1 == null) {
        break missingId;
      }

      id = R.id.card_pt_2;
      TutorialCardContainer cardPt2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPt2 == null) {
        break missingId;
      }

      id = R.id.card_pt_3;
      TutorialCardContainer cardPt3 = ViewBindings.findChildViewById(rootView, id);
      if (cardPt3 == null) {
        break missingId;
      }

      id = R.id.card_pt_4;
      TutorialCardContainer cardPt4 = ViewBindings.findChildViewById(rootView, id);
      if (cardPt4 == null) {
        break missingId;
      }

      id = R.id.card_web_error;
      MaterialCardView cardWebError = ViewBindings.findChildViewById(rootView, id);
      if (cardWebError == null) {
        break missingId;
      }

      id = R.id.cl_container;
      // Unlike the root, this ConstraintLayout is a descendant found by id; if the layout declares
      // another type for cl_container, the lookup throws ClassCastException.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.flow8;
      Flow flow8 = ViewBindings.findChildViewById(rootView, id);
      if (flow8 == null) {
        break missingId;
      }

      id = R.id.iv_part1;
      ImageView ivPart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart1 == null) {
        break missingId;
      }

      id = R.id.iv_part2;
      ImageView ivPart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart2 == null) {
        break missingId;
      }

      id = R.id.iv_part3_1;
      ImageView ivPart31 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart31 == null) {
        break missingId;
      }

      id = R.id.iv_part3_2;
      ImageView ivPart32 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart32 == null) {
        break missingId;
      }

      id = R.id.iv_part4;
      ImageView ivPart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart4 == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_pt1_1;
      TextView tvPt11 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt11 == null) {
        break missingId;
      }

      id = R.id.tv_pt1_2;
      TextView tvPt12 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt12 == null) {
        break missingId;
      }

      id = R.id.tv_pt2_1;
      TextView tvPt21 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt21 == null) {
        break missingId;
      }

      id = R.id.tv_pt3_1;
      TextView tvPt31 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt31 == null) {
        break missingId;
      }

      id = R.id.tv_pt3_2;
      TextView tvPt32 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt32 == null) {
        break missingId;
      }

      id = R.id.tv_pt4;
      TextView tvPt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPt4 == null) {
        break missingId;
      }

      id = R.id.tv_web_error;
      TextView tvWebError = ViewBindings.findChildViewById(rootView, id);
      if (tvWebError == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new FragmentMeetC6PortalBinding((CoordinatorLayout) rootView, cardPt1, cardPt2, cardPt3,
          cardPt4, cardWebError, clContainer, flow8, ivPart1, ivPart2, ivPart31, ivPart32, ivPart4,
          ivQr, tvIntro, tvPt11, tvPt12, tvPt21, tvPt31, tvPt32, tvPt4, tvWebError);
    }
    // getResourceName yields a name such as "br.com.lanranex:id/iv_qr" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
