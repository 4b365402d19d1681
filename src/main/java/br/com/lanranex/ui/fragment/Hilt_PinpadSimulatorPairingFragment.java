package br.com.lanranex.ui.fragment;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Inserted by Hilt between PinpadSimulatorPairingFragment and PPGoFragment: Hilt_BaseFragment calls
 * this inject() when the fragment attaches.
 */
public abstract class Hilt_PinpadSimulatorPairingFragment extends PPGoFragment {
  private boolean injected = false;

  Hilt_PinpadSimulatorPairingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      EntryPointAccessors.fromApplication(requireContext(), PinpadSimulatorPairingFragment_GeneratedInjector.class).injectPinpadSimulatorPairingFragment((PinpadSimulatorPairingFragment) this);
    }
  }
}
