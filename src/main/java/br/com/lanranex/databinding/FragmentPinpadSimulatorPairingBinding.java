/*
 * Declares the data-binding base for the fragment_pinpad_simulator_pairing layout. It has ten
 * public view fields: a title, a device chip group with two chips, IP and port inputs with their
 * layouts, a Flow helper and a save ProgressButton. Concrete subclasses fill these fields through
 * the protected constructor. The static inflate and bind methods do no view lookup themselves;
 * each non-deprecated overload forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(), which then delegates to ViewDataBinding for this layout
 * id.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.R;
import br.com.lanranex.ui.button.ProgressButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPinpadSimulatorPairingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton btnSave;

  @NonNull
  public final ChipGroup cgDevice;

  @NonNull
  public final Chip chipEmulator;

  @NonNull
  public final Chip chipSmartphone;

  @NonNull
  public final TextInputEditText edtIp;

  @NonNull
  public final TextInputEditText edtPort;

  @NonNull
  public final Flow flow4;

  @NonNull
  public final TextInputLayout tilIp;

  @NonNull
  public final TextInputLayout tilPort;

  @NonNull
  public final TextView tvPpcTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already cast by the subclass, so this constructor only stores them.
   */
  protected FragmentPinpadSimulatorPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressButton btnSave, ChipGroup cgDevice, Chip chipEmulator,
      Chip chipSmartphone, TextInputEditText edtIp, TextInputEditText edtPort, Flow flow4,
      TextInputLayout tilIp, TextInputLayout tilPort, TextView tvPpcTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cgDevice = cgDevice;
    this.chipEmulator = chipEmulator;
    this.chipSmartphone = chipSmartphone;
    this.edtIp = edtIp;
    this.edtPort = edtPort;
    this.flow4 = flow4;
    this.tilIp = tilIp;
    this.tilPort = tilPort;
    this.tvPpcTitle = tvPpcTitle;
  }

  @NonNull
  public static FragmentPinpadSimulatorPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinpadSimulatorPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. When attachToRoot is true the new view is added
    // to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentPinpadSimulatorPairingBinding>inflateInternal(inflater, R.layout.fragment_pinpad_simulator_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinpadSimulatorPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinpadSimulatorPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPinpadSimulatorPairingBinding>inflateInternal(inflater, R.layout.fragment_pinpad_simulator_pairing, null, false, component);
  }

  public static FragmentPinpadSimulatorPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinpadSimulatorPairingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding made for this layout id. A view
    // from another layout would yield a different type and fail here.
    return (FragmentPinpadSimulatorPairingBinding)bind(component, view, R.layout.fragment_pinpad_simulator_pairing);
  }
}
