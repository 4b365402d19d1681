/*
 * Wraps an inflated key-overlay layout (a ConstraintLayout root holding one ImageView and fifteen
 * plain Views) in an object whose public fields point straight at those children. Both inflate
 * overloads end in bind. bind looks up each child by ID once, then either builds the object
 * through the private constructor or throws an exception naming the first absent ID, so every
 * field of a returned instance is non-null. Callers read the fields instead of calling
 * findViewById, and getRoot hands back the root to place in a parent.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class InnerLayoutKeybuttonTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePOS;

  /**
   * The overlay fields are resolved in bind in the same order they are declared here, 0 through 9
   * and then the named keys, so the first one missing from the layout is the one reported.
   */
  @NonNull
  public final View keybuttonOverlay0;

  @NonNull
  public final View keybuttonOverlay1;

  @NonNull
  public final View keybuttonOverlay2;

  @NonNull
  public final View keybuttonOverlay3;

  @NonNull
  public final View keybuttonOverlay4;

  @NonNull
  public final View keybuttonOverlay5;

  @NonNull
  public final View keybuttonOverlay6;

  @NonNull
  public final View keybuttonOverlay7;

  @NonNull
  public final View keybuttonOverlay8;

  @NonNull
  public final View keybuttonOverlay9;

  @NonNull
  public final View keybuttonOverlayCancel;

  @NonNull
  public final View keybuttonOverlayDelete;

  @NonNull
  public final View keybuttonOverlayDown;

  @NonNull
  public final View keybuttonOverlayEnter;

  @NonNull
  public final View keybuttonOverlayUp;

  /**
   * Private, so bind is the only route to an instance; it stores references and checks nothing,
   * relying on bind having rejected every null.
   */
  private InnerLayoutKeybuttonTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePOS, @NonNull View keybuttonOverlay0, @NonNull View keybuttonOverlay1,
      @NonNull View keybuttonOverlay2, @NonNull View keybuttonOverlay3,
      @NonNull View keybuttonOverlay4, @NonNull View keybuttonOverlay5,
      @NonNull View keybuttonOverlay6, @NonNull View keybuttonOverlay7,
      @NonNull View keybuttonOverlay8, @NonNull View keybuttonOverlay9,
      @NonNull View keybuttonOverlayCancel, @NonNull View keybuttonOverlayDelete,
      @NonNull View keybuttonOverlayDown, @NonNull View keybuttonOverlayEnter,
      @NonNull View keybuttonOverlayUp) {
    this.rootView = rootView;
    this.imagePOS = imagePOS;
    this.keybuttonOverlay0 = keybuttonOverlay0;
    this.keybuttonOverlay1 = keybuttonOverlay1;
    this.keybuttonOverlay2 = keybuttonOverlay2;
    this.keybuttonOverlay3 = keybuttonOverlay3;
    this.keybuttonOverlay4 = keybuttonOverlay4;
    this.keybuttonOverlay5 = keybuttonOverlay5;
    this.keybuttonOverlay6 = keybuttonOverlay6;
    this.keybuttonOverlay7 = keybuttonOverlay7;
    this.keybuttonOverlay8 = keybuttonOverlay8;
    this.keybuttonOverlay9 = keybuttonOverlay9;
    this.keybuttonOverlayCancel = keybuttonOverlayCancel;
    this.keybuttonOverlayDelete = keybuttonOverlayDelete;
    this.keybuttonOverlayDown = keybuttonOverlayDown;
    this.keybuttonOverlayEnter = keybuttonOverlayEnter;
    this.keybuttonOverlayUp = keybuttonOverlayUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerLayoutKeybuttonTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerLayoutKeybuttonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below, so inflate returns the layout root rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.inner_layout_keybutton_test, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException, since
    // parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerLayoutKeybuttonTestBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before searching, so when a step breaks out, id still holds the
    // view that failed.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; only a full run reaches the return inside.
    missingId: {
      id = R.id.imagePOS;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing carries the ID or rootView is not a ViewGroup.
      ImageView imagePOS = ViewBindings.findChildViewById(rootView, id);
      if (imagePOS == null) {
        break missingId;
      }

      // Example: if imagePOS is found but nothing has keybutton_overlay0, id is set to that ID
      // here, the check breaks, and the later overlays are never searched.
      id = R.id.keybutton_overlay0;
      View keybuttonOverlay0 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay0 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay1;
      View keybuttonOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay1 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay2;
      View keybuttonOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay2 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay3;
      View keybuttonOverlay3 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay3 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay4;
      View keybuttonOverlay4 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay4 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay5;
      View keybuttonOverlay5 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay5 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay6;
      View keybuttonOverlay6 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay6 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay7;
      View keybuttonOverlay7 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay7 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay8;
      View keybuttonOverlay8 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay8 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay9;
      View keybuttonOverlay9 = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlay9 == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay_cancel;
      View keybuttonOverlayCancel = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlayCancel == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay_delete;
      View keybuttonOverlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlayDelete == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay_down;
      View keybuttonOverlayDown = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlayDown == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay_enter;
      View keybuttonOverlayEnter = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlayEnter == null) {
        break missingId;
      }

      id = R.id.keybutton_overlay_up;
      View keybuttonOverlayUp = ViewBindings.findChildViewById(rootView, id);
      if (keybuttonOverlayUp == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InnerLayoutKeybuttonTestBinding((ConstraintLayout) rootView, imagePOS,
          keybuttonOverlay0, keybuttonOverlay1, keybuttonOverlay2, keybuttonOverlay3,
          keybuttonOverlay4, keybuttonOverlay5, keybuttonOverlay6, keybuttonOverlay7,
          keybuttonOverlay8, keybuttonOverlay9, keybuttonOverlayCancel, keybuttonOverlayDelete,
          keybuttonOverlayDown, keybuttonOverlayEnter, keybuttonOverlayUp);
    }
    // getResourceName gives package:type/entry, e.g. "Missing required view with ID:
    // br.com.lanranex:id/keybutton_overlay5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
