/*
 * Binds a ConstraintLayout item holding one ImageView and one TextView. inflate creates the view
 * tree and hands it to bind, which finds both children by ID and returns them in public fields, or
 * throws an exception naming the first one absent.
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

public final class ItemMenuColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvItemMenuColumn;

  @NonNull
  public final TextView tvItemMenuColumn;

  private ItemMenuColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvItemMenuColumn, @NonNull TextView tvItemMenuColumn) {
    this.rootView = rootView;
    this.imgvItemMenuColumn = imgvItemMenuColumn;
    this.tvItemMenuColumn = tvItemMenuColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the item root. The
    // parent only supplies layout params and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuColumnBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are absent the message names
    // imgv_item_menu_column.
    missingId: {
      id = R.id.imgv_item_menu_column;
      ImageView imgvItemMenuColumn = ViewBindings.findChildViewById(rootView, id);
      if (imgvItemMenuColumn == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_column;
      TextView tvItemMenuColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMenuColumn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is anything other than a
      // ConstraintLayout, even when both children were found.
      return new ItemMenuColumnBinding((ConstraintLayout) rootView, imgvItemMenuColumn,
          tvItemMenuColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
