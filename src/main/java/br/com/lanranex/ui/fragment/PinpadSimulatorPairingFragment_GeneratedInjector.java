/*
 * Declares one method through which a component hands over a PinpadSimulatorPairingFragment to
 * have its fields filled.
 */
package br.com.lanranex.ui.fragment;

public interface PinpadSimulatorPairingFragment_GeneratedInjector {
  void injectPinpadSimulatorPairingFragment(
      PinpadSimulatorPairingFragment pinpadSimulatorPairingFragment);
}
