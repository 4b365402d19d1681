/*
 * Binds the Bluetooth device row layout, whose root is itself a TextView, so the binding holds
 * only that root and needs no child lookups.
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

public final class ViewRowDeviceBluetoothBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewRowDeviceBluetoothBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowDeviceBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowDeviceBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.view_row_device_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowDeviceBluetoothBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case checked; a root that is
    // not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRowDeviceBluetoothBinding((TextView) rootView);
  }
}
