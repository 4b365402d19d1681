package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

/**
 * Binding for fragment_apps, the automation apps sheet.
 */
public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMenuCancel;

  @NonNull
  public final RecyclerView rvMenuApps;

  private FragmentAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMenuCancel, @NonNull RecyclerView rvMenuApps) {
    this.rootView = rootView;
    this.btnMenuCancel = btnMenuCancel;
    this.rvMenuApps = rvMenuApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_menu_cancel;
      AppCompatButton btnMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCancel == null) {
        break missingId;
      }

      id = R.id.rv_menu_apps;
      RecyclerView rvMenuApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuApps == null) {
        break missingId;
      }

      return new FragmentAppsBinding((ConstraintLayout) rootView, btnMenuCancel, rvMenuApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
