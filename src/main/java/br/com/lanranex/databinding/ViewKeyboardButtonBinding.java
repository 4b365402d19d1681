/*
 * Binds the view_keyboard_button layout, exposing an icon image and two text views under a
 * ConstraintLayout root. Instances come only from bind, called directly or through inflate, and
 * exist only after all three children are found by id. Otherwise bind throws a
 * NullPointerException naming the first missing child.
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

public final class ViewKeyboardButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView kbIcon;

  @NonNull
  public final TextView kbIconText;

  @NonNull
  public final TextView kbNoniconText;

  /**
   * Private. It is called only from bind, with three references already checked for null.
   */
  private ViewKeyboardButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView kbIcon,
      @NonNull TextView kbIconText, @NonNull TextView kbNoniconText) {
    this.rootView = rootView;
    this.kbIcon = kbIcon;
    this.kbIconText = kbIconText;
    this.kbNoniconText = kbNoniconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboard_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.kb_icon;
      ImageView kbIcon = ViewBindings.findChildViewById(rootView, id);
      if (kbIcon == null) {
        break missingId;
      }

      id = R.id.kb_icon_text;
      TextView kbIconText = ViewBindings.findChildViewById(rootView, id);
      if (kbIconText == null) {
        break missingId;
      }

      id = R.id.kb_nonicon_text;
      TextView kbNoniconText = ViewBindings.findChildViewById(rootView, id);
      if (kbNoniconText == null) {
        break missingId;
      }

      return new ViewKeyboardButtonBinding((ConstraintLayout) rootView, kbIcon, kbIconText,
          kbNoniconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and an incomplete layout fails
    // when binding rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
