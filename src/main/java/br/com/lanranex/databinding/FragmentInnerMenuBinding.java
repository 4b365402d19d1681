/*
 * Binds the fragment_inner_menu layout, whose root is itself a RecyclerView, so the binding has no
 * child fields and getRoot returns the list. bind only checks for null and casts.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

public final class FragmentInnerMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentInnerMenuBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerMenuBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored; the check makes
    // bind fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view whose type is not RecyclerView throws ClassCastException here.
    return new FragmentInnerMenuBinding((RecyclerView) rootView);
  }
}
