/*
 * Wraps the menu_line layout, a CardView holding a guideline and two text views. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the three children by id and
 * builds the binding, or throws a NullPointerException naming the first missing id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class MenuLineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView payloadTv;

  @NonNull
  public final TextView topicTv;

  private MenuLineBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull TextView payloadTv, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.payloadTv = payloadTv;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, so parent only supplies layout params. When attachToParent is
    // true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found,
    // checked in the order guideline, payloadTv, topicTv.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.payloadTv;
      TextView payloadTv = ViewBindings.findChildViewById(rootView, id);
      if (payloadTv == null) {
        break missingId;
      }

      id = R.id.topicTv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      // The CardView cast happens only here, after every lookup has succeeded. A root of another
      // type that has all three ids causes a ClassCastException, not the missing-id exception.
      return new MenuLineBinding((CardView) rootView, guideline, payloadTv, topicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
