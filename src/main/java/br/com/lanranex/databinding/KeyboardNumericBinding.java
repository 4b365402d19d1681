/*
 * Turns the keyboard_numeric layout into one object with a typed field for each key. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds every
 * required child by id and hands them all to the private constructor. bind also works on a tree
 * inflated elsewhere, provided the root is a GridLayout and all ids are present. If a child is
 * missing, bind throws a NullPointerException naming that id, so callers get either a fully
 * populated binding or none.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

/**
 * An instance cannot change after it is built: every field is final and is set once in the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class KeyboardNumericBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final AppCompatButton btn0;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatButton btn4;

  @NonNull
  public final AppCompatButton btn5;

  @NonNull
  public final AppCompatButton btn6;

  @NonNull
  public final AppCompatButton btn7;

  @NonNull
  public final AppCompatButton btn8;

  @NonNull
  public final AppCompatButton btn9;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final AppCompatButton btnEnter;

  /**
   * This is the same object as rootView, because bind passes the root cast to GridLayout for both,
   * so this field and getRoot() return one view.
   */
  @NonNull
  public final GridLayout keyboardNumeric;

  private KeyboardNumericBinding(@NonNull GridLayout rootView, @NonNull AppCompatButton btn0,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2, @NonNull AppCompatButton btn3,
      @NonNull AppCompatButton btn4, @NonNull AppCompatButton btn5, @NonNull AppCompatButton btn6,
      @NonNull AppCompatButton btn7, @NonNull AppCompatButton btn8, @NonNull AppCompatButton btn9,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnClear,
      @NonNull AppCompatButton btnEnter, @NonNull GridLayout keyboardNumeric) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnEnter = btnEnter;
    this.keyboardNumeric = keyboardNumeric;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardNumericBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so layout params declared on the root in XML get no
    // container to resolve against; use the three-argument overload when the parent's params
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params here and the attaching
    // is done by addView below. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.keyboard_numeric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks. If a required view is missing, the failure happens after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static KeyboardNumericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the id that failed. Only the first missing view in this order,
    // btn_0 through btn_enter, is reported.
    missingId: {
      id = R.id.btn_0;
      AppCompatButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      AppCompatButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      AppCompatButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      AppCompatButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      AppCompatButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      AppCompatButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      AppCompatButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      AppCompatButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      AppCompatButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // The cast comes after all child lookups. A missing id is therefore reported before a root
      // of the wrong type can cause a ClassCastException.
      GridLayout keyboardNumeric = (GridLayout) rootView;

      return new KeyboardNumericBinding((GridLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnCancel, btnClear, btnEnter, keyboardNumeric);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into a
    // readable name, e.g. a root without btn_clear gives a message ending in a name of the form
    // package:id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
