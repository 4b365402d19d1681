/*
 * Binds the views of the layout_ppcomp_pin layout (a text view, ten digit keys, cancel, confirm
 * and delete keys, and the root LinearLayout) to typed final fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id and builds the
 * object through the private constructor. bind can also be called directly on a view inflated
 * elsewhere. getRoot returns the same view bind received, for use as content or for adding to a
 * hierarchy.
 */
package br.com.velmeno.features.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.velmeno.features.R;

/**
 * All references are fixed at bind time. Inflating the layout again yields a new binding rather
 * than updating this one.
 */
public final class LayoutPpcompPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dspcallback;

  @NonNull
  public final AppCompatButton keyboardBtn0;

  @NonNull
  public final AppCompatButton keyboardBtn1;

  @NonNull
  public final AppCompatButton keyboardBtn2;

  @NonNull
  public final AppCompatButton keyboardBtn3;

  @NonNull
  public final AppCompatButton keyboardBtn4;

  @NonNull
  public final AppCompatButton keyboardBtn5;

  @NonNull
  public final AppCompatButton keyboardBtn6;

  @NonNull
  public final AppCompatButton keyboardBtn7;

  @NonNull
  public final AppCompatButton keyboardBtn8;

  @NonNull
  public final AppCompatButton keyboardBtn9;

  @NonNull
  public final AppCompatButton keyboardBtnCancel;

  @NonNull
  public final AppCompatButton keyboardBtnConfirm;

  @NonNull
  public final AppCompatButton keyboardBtnDelete;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the root view to both
   * fields.
   */
  @NonNull
  public final LinearLayout keyboardLayout1;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up view
   * is non-null.
   */
  private LayoutPpcompPinBinding(@NonNull LinearLayout rootView, @NonNull TextView dspcallback,
      @NonNull AppCompatButton keyboardBtn0, @NonNull AppCompatButton keyboardBtn1,
      @NonNull AppCompatButton keyboardBtn2, @NonNull AppCompatButton keyboardBtn3,
      @NonNull AppCompatButton keyboardBtn4, @NonNull AppCompatButton keyboardBtn5,
      @NonNull AppCompatButton keyboardBtn6, @NonNull AppCompatButton keyboardBtn7,
      @NonNull AppCompatButton keyboardBtn8, @NonNull AppCompatButton keyboardBtn9,
      @NonNull AppCompatButton keyboardBtnCancel, @NonNull AppCompatButton keyboardBtnConfirm,
      @NonNull AppCompatButton keyboardBtnDelete, @NonNull LinearLayout keyboardLayout1) {
    this.rootView = rootView;
    this.dspcallback = dspcallback;
    this.keyboardBtn0 = keyboardBtn0;
    this.keyboardBtn1 = keyboardBtn1;
    this.keyboardBtn2 = keyboardBtn2;
    this.keyboardBtn3 = keyboardBtn3;
    this.keyboardBtn4 = keyboardBtn4;
    this.keyboardBtn5 = keyboardBtn5;
    this.keyboardBtn6 = keyboardBtn6;
    this.keyboardBtn7 = keyboardBtn7;
    this.keyboardBtn8 = keyboardBtn8;
    this.keyboardBtn9 = keyboardBtn9;
    this.keyboardBtnCancel = keyboardBtnCancel;
    this.keyboardBtnConfirm = keyboardBtnConfirm;
    this.keyboardBtnDelete = keyboardBtnDelete;
    this.keyboardLayout1 = keyboardLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPpcompPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpcompPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated from it. Attachment is
    // kept false so that addView below does it instead; with true, inflate would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_ppcomp_pin, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpcompPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, leaving id
    // set to the view that was not found.
    missingId: {
      id = R.id.dspcallback;
      TextView dspcallback = ViewBindings.findChildViewById(rootView, id);
      if (dspcallback == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_0;
      AppCompatButton keyboardBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn0 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_1;
      AppCompatButton keyboardBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn1 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_2;
      AppCompatButton keyboardBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn2 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_3;
      AppCompatButton keyboardBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn3 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_4;
      AppCompatButton keyboardBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn4 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_5;
      AppCompatButton keyboardBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn5 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_6;
      AppCompatButton keyboardBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn6 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_7;
      AppCompatButton keyboardBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn7 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_8;
      AppCompatButton keyboardBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn8 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_9;
      AppCompatButton keyboardBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn9 == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_cancel;
      AppCompatButton keyboardBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtnCancel == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_confirm;
      AppCompatButton keyboardBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtnConfirm == null) {
        break missingId;
      }

      id = R.id.keyboard_btn_delete;
      AppCompatButton keyboardBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtnDelete == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout keyboardLayout1 = (LinearLayout) rootView;

      return new LayoutPpcompPinBinding((LinearLayout) rootView, dspcallback, keyboardBtn0,
          keyboardBtn1, keyboardBtn2, keyboardBtn3, keyboardBtn4, keyboardBtn5, keyboardBtn6,
          keyboardBtn7, keyboardBtn8, keyboardBtn9, keyboardBtnCancel, keyboardBtnConfirm,
          keyboardBtnDelete, keyboardLayout1);
    }
    // Example: if keyboard_btn_3 is absent, id still holds R.id.keyboard_btn_3, and
    // getResourceName turns it into a name of the form package:id/keyboard_btn_3 for the message.
    // Only the first missing view is reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
