/*
 * Binds a menu row: a ConstraintLayout root with two ImageViews, two TextViews and a plain View,
 * found by ID in bind after inflate builds the tree. The root is exposed twice, through getRoot
 * and through the itemMenuLine field. Any absent child stops bind with a NullPointerException
 * naming its ID, so a returned binding has every field set.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ItemMenuLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvItemArrow;

  @NonNull
  public final ImageView imgvItemMenuLine;

  /**
   * Same object as rootView; bind fills it by a cast, never by a search.
   */
  @NonNull
  public final ConstraintLayout itemMenuLine;

  @NonNull
  public final TextView tvDetailsItemMenuLine;

  @NonNull
  public final TextView tvItemMenuLine;

  @NonNull
  public final View viewLine;

  private ItemMenuLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvItemArrow, @NonNull ImageView imgvItemMenuLine,
      @NonNull ConstraintLayout itemMenuLine, @NonNull TextView tvDetailsItemMenuLine,
      @NonNull TextView tvItemMenuLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgvItemArrow = imgvItemArrow;
    this.imgvItemMenuLine = imgvItemMenuLine;
    this.itemMenuLine = itemMenuLine;
    this.tvDetailsItemMenuLine = tvDetailsItemMenuLine;
    this.tvItemMenuLine = tvItemMenuLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual, so the inflater returns the row root, which is what bind must
    // receive; a non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_menu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the reported ID: with the arrow image and the details text both absent,
    // the arrow is named because it is checked first.
    missingId: {
      id = R.id.imgv_item_arrow;
      ImageView imgvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgvItemArrow == null) {
        break missingId;
      }

      id = R.id.imgv_item_menu_line;
      ImageView imgvItemMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (imgvItemMenuLine == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below the root, so this
      // step cannot break out. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the text lookups run.
      ConstraintLayout itemMenuLine = (ConstraintLayout) rootView;

      id = R.id.tv_details_item_menu_line;
      TextView tvDetailsItemMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsItemMenuLine == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_line;
      TextView tvItemMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMenuLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Both rootView and itemMenuLine receive the same cast root, so either reference reaches the
      // same view.
      return new ItemMenuLineBinding((ConstraintLayout) rootView, imgvItemArrow, imgvItemMenuLine,
          itemMenuLine, tvDetailsItemMenuLine, tvItemMenuLine, viewLine);
    }
    // A missing details text gives "Missing required view with ID:
    // br.com.lanranex:id/tv_details_item_menu_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
