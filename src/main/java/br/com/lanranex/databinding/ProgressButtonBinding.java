/*
 * Wraps the progress_button layout, a FrameLayout that stacks a button and a progress bar. The
 * inflate overloads build the tree and pass its root to bind. bind finds the two children by id
 * and builds the binding, or throws a NullPointerException naming the first id not found.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the root view itself, cast to FrameLayout in bind, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final FrameLayout progressButton;

  private ProgressButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressButton) {
    this.rootView = rootView;
    this.button = button;
    this.progress = progress;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. The addView below attaches
    // when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast follows both lookups, so a missing button or progress is reported by id before a
      // non-FrameLayout root can cause a ClassCastException.
      FrameLayout progressButton = (FrameLayout) rootView;

      return new ProgressButtonBinding((FrameLayout) rootView, button, progress, progressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
