/*
 * Wraps the part_printer_status layout: a RelativeLayout root holding a card, two image views and
 * a message text view. The inflate overloads build the tree from the layout and hand the root to
 * bind. bind finds each of the four children by id and passes them to the private constructor,
 * whose final fields make the binding unchangeable afterwards. A missing child makes bind throw a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.card.MaterialCardView;

public final class PartPrinterStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvPrinterStatus;

  @NonNull
  public final ImageView ivPrinterAction;

  @NonNull
  public final ImageView ivPrinterStatus;

  @NonNull
  public final TextView tvPrinterMessage;

  private PartPrinterStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvPrinterStatus, @NonNull ImageView ivPrinterAction,
      @NonNull ImageView ivPrinterStatus, @NonNull TextView tvPrinterMessage) {
    this.rootView = rootView;
    this.cvPrinterStatus = cvPrinterStatus;
    this.ivPrinterAction = ivPrinterAction;
    this.ivPrinterStatus = ivPrinterStatus;
    this.tvPrinterMessage = tvPrinterMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPrinterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPrinterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false, so parent only shapes the root's layout
    // params. Attaching happens through the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.part_printer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPrinterStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cv_printer_status, iv_printer_action, iv_printer_status,
    // tv_printer_message. id is assigned before each one, so on a break it holds the first id that
    // was not found.
    missingId: {
      id = R.id.cv_printer_status;
      MaterialCardView cvPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvPrinterStatus == null) {
        break missingId;
      }

      id = R.id.iv_printer_action;
      ImageView ivPrinterAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterAction == null) {
        break missingId;
      }

      id = R.id.iv_printer_status;
      ImageView ivPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterStatus == null) {
        break missingId;
      }

      id = R.id.tv_printer_message;
      TextView tvPrinterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed. A root of another
      // type with every id present causes a ClassCastException here.
      return new PartPrinterStatusBinding((RelativeLayout) rootView, cvPrinterStatus,
          ivPrinterAction, ivPrinterStatus, tvPrinterMessage);
    }
    // This is reached only through a break. For example, a missing iv_printer_status gives a
    // message ending in a name of the form package:id/iv_printer_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
