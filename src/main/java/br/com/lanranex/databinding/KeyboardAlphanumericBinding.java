/*
 * Inflates or wraps the keyboard_alphanumeric layout and holds typed, final references to the
 * views bound from it, so callers can wire key handlers without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order, keeping them in locals until every lookup has succeeded, and only then calls the
 * private constructor. Any missing child ends the lookups and raises an exception naming that id,
 * so a binding is never built with only some of its views. getRoot and keyboardAlpha both return
 * the same outer ConstraintLayout.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding commits the class to getRoot. Instances come only from the static
 * inflate and bind factories, because the constructor is private.
 */
public final class KeyboardAlphanumericBinding implements ViewBinding {
  /**
   * The outer layout of the bound tree. It is kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six Flow helpers come first because fields are ordered by name, not by position on screen.
   * Names such as akFl1 and alFlSpcecial mirror the resource ids exactly, so renaming one in the
   * layout renames the field here.
   */
  @NonNull
  public final Flow akFl1;

  @NonNull
  public final Flow alFl2;

  @NonNull
  public final Flow alFl3;

  @NonNull
  public final Flow alFlActions;

  @NonNull
  public final Flow alFlCaps;

  @NonNull
  public final Flow alFlSpcecial;

  /**
   * Digit keys btn0 through btn9. Each field holds whatever view bind found under the matching
   * btn_N id.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  /**
   * Letter keys are mixed in with symbol and action keys because all fields are sorted
   * alphabetically by name. Do not read this order as keyboard layout order.
   */
  @NonNull
  public final MaterialButton btnA;

  @NonNull
  public final MaterialButton btnAsterisk;

  @NonNull
  public final MaterialButton btnB;

  @NonNull
  public final MaterialButton btnC;

  /**
   * Cancel, clear and enter are typed as ImageButton, not MaterialButton. If the layout changes a
   * view's class, the generic lookup's unchecked cast fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final MaterialButton btnCaps;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final MaterialButton btnComma;

  @NonNull
  public final MaterialButton btnD;

  @NonNull
  public final MaterialButton btnDoubleQuotes;

  @NonNull
  public final MaterialButton btnE;

  @NonNull
  public final ImageButton btnEnter;

  @NonNull
  public final MaterialButton btnF;

  @NonNull
  public final MaterialButton btnG;

  @NonNull
  public final MaterialButton btnH;

  @NonNull
  public final MaterialButton btnHash;

  @NonNull
  public final MaterialButton btnHifen;

  @NonNull
  public final MaterialButton btnI;

  @NonNull
  public final MaterialButton btnJ;

  @NonNull
  public final MaterialButton btnK;

  @NonNull
  public final MaterialButton btnL;

  @NonNull
  public final MaterialButton btnM;

  @NonNull
  public final MaterialButton btnN;

  @NonNull
  public final MaterialButton btnO;

  @NonNull
  public final MaterialButton btnP;

  @NonNull
  public final MaterialButton btnPoint;

  @NonNull
  public final MaterialButton btnQ;

  @NonNull
  public final MaterialButton btnR;

  @NonNull
  public final MaterialButton btnS;

  @NonNull
  public final MaterialButton btnSemicolon;

  @NonNull
  public final MaterialButton btnSpace;

  @NonNull
  public final MaterialButton btnT;

  @NonNull
  public final MaterialButton btnTwoPoints;

  @NonNull
  public final MaterialButton btnU;

  @NonNull
  public final MaterialButton btnV;

  @NonNull
  public final MaterialButton btnW;

  @NonNull
  public final MaterialButton btnX;

  @NonNull
  public final MaterialButton btnY;

  @NonNull
  public final MaterialButton btnZ;

  /**
   * Image views for the caps and space icons, found by id like the buttons.
   */
  @NonNull
  public final ImageView imgIcCaps;

  @NonNull
  public final ImageView imgIcSpace;

  /**
   * Not a separate child. bind sets it by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout keyboardAlpha;

  /**
   * Space views from androidx.legacy, bound only so the layout's spacers can be referenced.
   */
  @NonNull
  public final Space spacing1;

  @NonNull
  public final Space spacing2;

  private KeyboardAlphanumericBinding(@NonNull ConstraintLayout rootView, @NonNull Flow akFl1,
      @NonNull Flow alFl2, @NonNull Flow alFl3, @NonNull Flow alFlActions,
      @NonNull Flow alFlCaps, @NonNull Flow alFlSpcecial, @NonNull MaterialButton btn0,
      @NonNull MaterialButton btn1, @NonNull MaterialButton btn2, @NonNull MaterialButton btn3,
      @NonNull MaterialButton btn4, @NonNull MaterialButton btn5, @NonNull MaterialButton btn6,
      @NonNull MaterialButton btn7, @NonNull MaterialButton btn8, @NonNull MaterialButton btn9,
      @NonNull MaterialButton btnA, @NonNull MaterialButton btnAsterisk,
      @NonNull MaterialButton btnB, @NonNull MaterialButton btnC, @NonNull ImageButton btnCancel,
      @NonNull MaterialButton btnCaps, @NonNull ImageButton btnClear,
      @NonNull MaterialButton btnComma, @NonNull MaterialButton btnD,
      @NonNull MaterialButton btnDoubleQuotes, @NonNull MaterialButton btnE,
      @NonNull ImageButton btnEnter, @NonNull MaterialButton btnF, @NonNull MaterialButton btnG,
      @NonNull MaterialButton btnH, @NonNull MaterialButton btnHash,
      @NonNull MaterialButton btnHifen, @NonNull MaterialButton btnI,
      @NonNull MaterialButton btnJ, @NonNull MaterialButton btnK, @NonNull MaterialButton btnL,
      @NonNull MaterialButton btnM, @NonNull MaterialButton btnN, @NonNull MaterialButton btnO,
      @NonNull MaterialButton btnP, @NonNull MaterialButton btnPoint,
      @NonNull MaterialButton btnQ, @NonNull MaterialButton btnR, @NonNull MaterialButton btnS,
      @NonNull MaterialButton btnSemicolon, @NonNull MaterialButton btnSpace,
      @NonNull MaterialButton btnT, @NonNull MaterialButton btnTwoPoints,
      @NonNull MaterialButton btnU, @NonNull MaterialButton btnV, @NonNull MaterialButton btnW,
      @NonNull MaterialButton btnX, @NonNull MaterialButton btnY, @NonNull MaterialButton btnZ,
      @NonNull ImageView imgIcCaps, @NonNull ImageView imgIcSpace,
      @NonNull ConstraintLayout keyboardAlpha, @NonNull Space spacing1, @NonNull Space spacing2) {
    // Plain one-to-one assignments. The order has no effect, because nothing is read until
    // construction finishes.
    this.rootView = rootView;
    this.akFl1 = akFl1;
    this.alFl2 = alFl2;
    this.alFl3 = alFl3;
    this.alFlActions = alFlActions;
    this.alFlCaps = alFlCaps;
    this.alFlSpcecial = alFlSpcecial;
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
    this.btnA = btnA;
    this.btnAsterisk = btnAsterisk;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnCancel = btnCancel;
    this.btnCaps = btnCaps;
    this.btnClear = btnClear;
    this.btnComma = btnComma;
    this.btnD = btnD;
    this.btnDoubleQuotes = btnDoubleQuotes;
    this.btnE = btnE;
    this.btnEnter = btnEnter;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnHash = btnHash;
    this.btnHifen = btnHifen;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnPoint = btnPoint;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSemicolon = btnSemicolon;
    this.btnSpace = btnSpace;
    this.btnT = btnT;
    this.btnTwoPoints = btnTwoPoints;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
    this.imgIcCaps = imgIcCaps;
    this.imgIcSpace = imgIcSpace;
    this.keyboardAlpha = keyboardAlpha;
    this.spacing1 = spacing1;
    this.spacing2 = spacing2;
  }

  /**
   * Returns the view that was passed to bind, so it is non-null and is also the value stored in
   * keyboardAlpha.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout params from, so the root's layout attributes are not applied until a caller adds it to
   * a container.
   */
  @NonNull
  public static KeyboardAlphanumericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass a parent but attachToParent false get layout params sized for that parent
   * without the view being added. The caller still has to add it.
   */
  @NonNull
  public static KeyboardAlphanumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.keyboard_alphanumeric, parent, false);
    // parent must be non-null when attachToParent is true. Otherwise addView is called on null and
    // throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-view failure can leave the inflated root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree the caller inflated, such as an included layout. rootView must be a
   * ConstraintLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static KeyboardAlphanumericBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names the one that was not found.
    int id;
    // A labeled block used as a jump target. Any break skips the return and lands on the error
    // path after the block, with id still holding the last id assigned.
    missingId: {
      // id is set before each lookup so that it names the view being searched for when the null
      // check breaks out. For example, if btn_c is absent, the message reports btn_c, and the
      // views already found are discarded.
      id = R.id.ak_fl_1;
      // ViewBindings.findChildViewById searches only the children of rootView, not rootView
      // itself. That is why the root is obtained by a cast further down instead of by a lookup.
      Flow akFl1 = ViewBindings.findChildViewById(rootView, R.id.ak_fl_1);
      if (akFl1 == null) {
        break missingId;
      }

      id = R.id.al_fl_2;
      Flow alFl2 = ViewBindings.findChildViewById(rootView, R.id.al_fl_2);
      if (alFl2 == null) {
        break missingId;
      }

      id = R.id.al_fl_3;
      Flow alFl3 = ViewBindings.findChildViewById(rootView, R.id.al_fl_3);
      if (alFl3 == null) {
        break missingId;
      }

      id = R.id.al_fl_actions;
      Flow alFlActions = ViewBindings.findChildViewById(rootView, R.id.al_fl_actions);
      if (alFlActions == null) {
        break missingId;
      }

      id = R.id.al_fl_caps;
      Flow alFlCaps = ViewBindings.findChildViewById(rootView, R.id.al_fl_caps);
      if (alFlCaps == null) {
        break missingId;
      }

      id = R.id.al_fl_spcecial;
      Flow alFlSpcecial = ViewBindings.findChildViewById(rootView, R.id.al_fl_spcecial);
      if (alFlSpcecial == null) {
        break missingId;
      }

      // Digits are looked up in ascending order, btn_0 to btn_9. When several ids are missing, the
      // earliest in this sequence is the one reported.
      id = R.id.btn_0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, R.id.btn_0);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, R.id.btn_1);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, R.id.btn_2);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, R.id.btn_3);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, R.id.btn_4);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, R.id.btn_5);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, R.id.btn_6);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, R.id.btn_7);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, R.id.btn_8);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, R.id.btn_9);
      if (btn9 == null) {
        break missingId;
      }

      // Letters and symbols are interleaved in name order here as well. Adding a new key means
      // adding its lookup, field, constructor parameter and assignment in matching positions.
      id = R.id.btn_a;
      MaterialButton btnA = ViewBindings.findChildViewById(rootView, R.id.btn_a);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_asterisk;
      MaterialButton btnAsterisk = ViewBindings.findChildViewById(rootView, R.id.btn_asterisk);
      if (btnAsterisk == null) {
        break missingId;
      }

      id = R.id.btn_b;
      MaterialButton btnB = ViewBindings.findChildViewById(rootView, R.id.btn_b);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_c;
      MaterialButton btnC = ViewBindings.findChildViewById(rootView, R.id.btn_c);
      if (btnC == null) {
        break missingId;
      }

      // The local's declared type decides the cast inside the generic lookup. An ImageButton id
      // bound to a MaterialButton local would fail at this assignment, not in the null check.
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_caps;
      MaterialButton btnCaps = ViewBindings.findChildViewById(rootView, R.id.btn_caps);
      if (btnCaps == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, R.id.btn_clear);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_comma;
      MaterialButton btnComma = ViewBindings.findChildViewById(rootView, R.id.btn_comma);
      if (btnComma == null) {
        break missingId;
      }

      id = R.id.btn_d;
      MaterialButton btnD = ViewBindings.findChildViewById(rootView, R.id.btn_d);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btn_double_quotes;
      MaterialButton btnDoubleQuotes = ViewBindings.findChildViewById(rootView, R.id.btn_double_quotes);
      if (btnDoubleQuotes == null) {
        break missingId;
      }

      id = R.id.btn_e;
      MaterialButton btnE = ViewBindings.findChildViewById(rootView, R.id.btn_e);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      ImageButton btnEnter = ViewBindings.findChildViewById(rootView, R.id.btn_enter);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_f;
      MaterialButton btnF = ViewBindings.findChildViewById(rootView, R.id.btn_f);
      if (btnF == null) {
        break missingId;
      }

      id = R.id.btn_g;
      MaterialButton btnG = ViewBindings.findChildViewById(rootView, R.id.btn_g);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btn_h;
      MaterialButton btnH = ViewBindings.findChildViewById(rootView, R.id.btn_h);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btn_hash;
      MaterialButton btnHash = ViewBindings.findChildViewById(rootView, R.id.btn_hash);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btn_hifen;
      MaterialButton btnHifen = ViewBindings.findChildViewById(rootView, R.id.btn_hifen);
      if (btnHifen == null) {
        break missingId;
      }

      id = R.id.btn_i;
      MaterialButton btnI = ViewBindings.findChildViewById(rootView, R.id.btn_i);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btn_j;
      MaterialButton btnJ = ViewBindings.findChildViewById(rootView, R.id.btn_j);
      if (btnJ == null) {
        break missingId;
      }

      id = R.id.btn_k;
      MaterialButton btnK = ViewBindings.findChildViewById(rootView, R.id.btn_k);
      if (btnK == null) {
        break missingId;
      }

      id = R.id.btn_l;
      MaterialButton btnL = ViewBindings.findChildViewById(rootView, R.id.btn_l);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btn_m;
      MaterialButton btnM = ViewBindings.findChildViewById(rootView, R.id.btn_m);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_n;
      MaterialButton btnN = ViewBindings.findChildViewById(rootView, R.id.btn_n);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_o;
      MaterialButton btnO = ViewBindings.findChildViewById(rootView, R.id.btn_o);
      if (btnO == null) {
        break missingId;
      }

      id = R.id.btn_p;
      MaterialButton btnP = ViewBindings.findChildViewById(rootView, R.id.btn_p);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btn_point;
      MaterialButton btnPoint = ViewBindings.findChildViewById(rootView, R.id.btn_point);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btn_q;
      MaterialButton btnQ = ViewBindings.findChildViewById(rootView, R.id.btn_q);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btn_r;
      MaterialButton btnR = ViewBindings.findChildViewById(rootView, R.id.btn_r);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btn_s;
      MaterialButton btnS = ViewBindings.findChildViewById(rootView, R.id.btn_s);
      if (btnS == null) {
        break missingId;
      }

      id = R.id.btn_semicolon;
      MaterialButton btnSemicolon = ViewBindings.findChildViewById(rootView, R.id.btn_semicolon);
      if (btnSemicolon == null) {
        break missingId;
      }

      id = R.id.btn_space;
      MaterialButton btnSpace = ViewBindings.findChildViewById(rootView, R.id.btn_space);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_t;
      MaterialButton btnT = ViewBindings.findChildViewById(rootView, R.id.btn_t);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btn_two_points;
      MaterialButton btnTwoPoints = ViewBindings.findChildViewById(rootView, R.id.btn_two_points);
      if (btnTwoPoints == null) {
        break missingId;
      }

      id = R.id.btn_u;
      MaterialButton btnU = ViewBindings.findChildViewById(rootView, R.id.btn_u);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btn_v;
      MaterialButton btnV = ViewBindings.findChildViewById(rootView, R.id.btn_v);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.btn_w;
      MaterialButton btnW = ViewBindings.findChildViewById(rootView, R.id.btn_w);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.btn_x;
      MaterialButton btnX = ViewBindings.findChildViewById(rootView, R.id.btn_x);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btn_y;
      MaterialButton btnY = ViewBindings.findChildViewById(rootView, R.id.btn_y);
      if (btnY == null) {
        break missingId;
      }

      id = R.id.btn_z;
      MaterialButton btnZ = ViewBindings.findChildViewById(rootView, R.id.btn_z);
      if (btnZ == null) {
        break missingId;
      }

      id = R.id.img_ic_caps;
      ImageView imgIcCaps = ViewBindings.findChildViewById(rootView, R.id.img_ic_caps);
      if (imgIcCaps == null) {
        break missingId;
      }

      id = R.id.img_ic_space;
      ImageView imgIcSpace = ViewBindings.findChildViewById(rootView, R.id.img_ic_space);
      if (imgIcSpace == null) {
        break missingId;
      }

      // The root has no lookup and does not touch id. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the missing-view exception.
      ConstraintLayout keyboardAlpha = (ConstraintLayout) rootView;

      // The spacer lookups come after the root cast only because of name ordering. They fail the
      // same way as every other missing child.
      id = R.id.spacing1;
      Space spacing1 = ViewBindings.findChildViewById(rootView, R.id.spacing1);
      if (spacing1 == null) {
        break missingId;
      }

      id = R.id.spacing2;
      Space spacing2 = ViewBindings.findChildViewById(rootView, R.id.spacing2);
      if (spacing2 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private rootView field, so rootView and
      // keyboardAlpha end up as the same instance.
      return new KeyboardAlphanumericBinding((ConstraintLayout) rootView, akFl1, alFl2, alFl3,
          alFlActions, alFlCaps, alFlSpcecial, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8,
          btn9, btnA, btnAsterisk, btnB, btnC, btnCancel, btnCaps, btnClear, btnComma, btnD,
          btnDoubleQuotes, btnE, btnEnter, btnF, btnG, btnH, btnHash, btnHifen, btnI, btnJ, btnK,
          btnL, btnM, btnN, btnO, btnP, btnPoint, btnQ, btnR, btnS, btnSemicolon, btnSpace, btnT,
          btnTwoPoints, btnU, btnV, btnW, btnX, btnY, btnZ, imgIcCaps, imgIcSpace, keyboardAlpha,
          spacing1, spacing2);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException to match the @NonNull contract on the fields. Callers catching a
    // missing view should catch this type, not a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
