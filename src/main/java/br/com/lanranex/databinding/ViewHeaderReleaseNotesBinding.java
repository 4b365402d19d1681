/*
 * Binds the view_header_release_notes layout, whose root is itself the only bound view: a TextView
 * exposed both through getRoot and as header. bind performs no id lookups, so its only checks are
 * for null and for the root's type.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

public final class ViewHeaderReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView header;

  private ViewHeaderReleaseNotesBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderReleaseNotesBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check stops a binding with null fields from
    // being built and reports the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a TextView.
    TextView header = (TextView) rootView;

    return new ViewHeaderReleaseNotesBinding((TextView) rootView, header);
  }
}
