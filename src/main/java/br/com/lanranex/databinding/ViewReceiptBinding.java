/*
 * Wraps a layout whose root is a RelativeLayout and which must contain two ImageViews,
 * iv_logo_receipt and receipt_img. inflate creates the tree and bind resolves both ids in that
 * order. bind returns the holder or throws for the first id it lacks.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ViewReceiptBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout, which bind enforces by casting the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogoReceipt;

    @NonNull
    public final ImageView receiptImg;

    private ViewReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoReceipt,
            @NonNull ImageView receiptImg) {
        this.rootView = rootView;
        this.ivLogoReceipt = ivLogoReceipt;
        this.receiptImg = receiptImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReceiptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewReceiptBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, not the parent.
        View root = layoutInflater.inflate(R.layout.view_receipt, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReceiptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv_logo_receipt;
            ImageView ivLogoReceipt = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoReceipt == null) {
                break missingId;
            }

            // Reached only if iv_logo_receipt was found, so a missing receipt_img is reported only
            // after the logo lookup passed.
            id = R.id.receipt_img;
            ImageView receiptImg = ViewBindings.findChildViewById(rootView, id);
            if (receiptImg == null) {
                break missingId;
            }

            return new ViewReceiptBinding((RelativeLayout) rootView, ivLogoReceipt, receiptImg);
        }
        // Example: a missing iv_logo_receipt gives a message with that id's resource name, and
        // receipt_img is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
