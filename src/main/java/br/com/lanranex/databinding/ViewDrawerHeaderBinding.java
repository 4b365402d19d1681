/*
 * Binds the view_drawer_header layout, exposing two text views and an image view under a
 * LinearLayout root. bind resolves the three children by id in a fixed order and returns a binding
 * only when all three exist. inflate inflates the layout and passes the result to bind.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ViewDrawerHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers that need the root's concrete type avoid
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerHeaderEmail;

  @NonNull
  public final TextView drawerHeaderName;

  @NonNull
  public final ImageView headerUserImage;

  private ViewDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerHeaderEmail, @NonNull TextView drawerHeaderName,
      @NonNull ImageView headerUserImage) {
    this.rootView = rootView;
    this.drawerHeaderEmail = drawerHeaderEmail;
    this.drawerHeaderName = drawerHeaderName;
    this.headerUserImage = headerUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.drawerHeaderEmail;
      TextView drawerHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderEmail == null) {
        break missingId;
      }

      id = R.id.drawerHeaderName;
      TextView drawerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderName == null) {
        break missingId;
      }

      id = R.id.header_user_image;
      ImageView headerUserImage = ViewBindings.findChildViewById(rootView, id);
      if (headerUserImage == null) {
        break missingId;
      }

      return new ViewDrawerHeaderBinding((LinearLayout) rootView, drawerHeaderEmail,
          drawerHeaderName, headerUserImage);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
