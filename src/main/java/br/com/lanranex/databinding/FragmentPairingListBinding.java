/*
 * Binds the fragment_pairing_list layout, a LinearLayout holding a ListView, an included
 * empty-state view and a circular progress indicator. It can be used on its own through inflate,
 * and FragmentPairingBinding also passes its bottom_sheet view to bind here. bind resolves the
 * children in the order list, list_empty, progress and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPairingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ViewDevicesBluetoothEmptyBinding listEmpty;

  @NonNull
  public final CircularProgressIndicator progress;

  private FragmentPairingListBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull ViewDevicesBluetoothEmptyBinding listEmpty,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.list = list;
    this.listEmpty = listEmpty;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      // This child is looked up as a plain View because it is an included layout. It is then
      // wrapped by ViewDevicesBluetoothEmptyBinding.bind, so listEmpty exposes that binding
      // instead of the view.
      View listEmpty = ViewBindings.findChildViewById(rootView, R.id.list_empty);
      if (listEmpty == null) {
        id = R.id.list_empty;
        break missingId;
      }
      ViewDevicesBluetoothEmptyBinding binding_listEmpty = ViewDevicesBluetoothEmptyBinding.bind(listEmpty);

      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. A different root type fails with a
      // ClassCastException, but only after all three children have been found.
      return new FragmentPairingListBinding((LinearLayout) rootView, list, binding_listEmpty,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
