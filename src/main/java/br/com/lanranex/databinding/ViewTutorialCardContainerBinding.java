/*
 * Binds the tutorial card container layout, keeping its CardView index holder, an inner
 * ConstraintLayout, and the index and title TextViews beside the ConstraintLayout root. inflate
 * builds the tree and defers to bind, which looks up the four views in order and throws a
 * NullPointerException naming the first one missing.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ViewTutorialCardContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardIndexHolder;

  /**
   * Obtained by an id lookup under the root, so it is a different ConstraintLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  private ViewTutorialCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardIndexHolder, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvIndex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardIndexHolder = cardIndexHolder;
    this.clContainer = clContainer;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's root; a given parent supplies layout
    // params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_tutorial_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialCardContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_index_holder;
      CardView cardIndexHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardIndexHolder == null) {
        break missingId;
      }

      // With card_index_holder found and cl_container absent, the block exits here and the message
      // names br.com.lanranex:id/cl_container; the later tv_index and tv_title lookups are
      // skipped.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and this
      // happens only after all four lookups have succeeded.
      return new ViewTutorialCardContainerBinding((ConstraintLayout) rootView, cardIndexHolder,
          clContainer, tvIndex, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
