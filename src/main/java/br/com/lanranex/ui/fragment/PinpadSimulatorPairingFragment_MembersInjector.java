/*
 * Fills a PinpadSimulatorPairingFragment's inherited view model and a ConfigSerial field named
 * config. The flow is the same as for the other fragments: one get per provider, then a static
 * setter for each field.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinpadSimulatorPairingFragment_MembersInjector implements MembersInjector<PinpadSimulatorPairingFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<ConfigSerial> configProvider;

  public PinpadSimulatorPairingFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<PinpadSimulatorPairingFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configProvider) {
    return new PinpadSimulatorPairingFragment_MembersInjector(controlPayViewModelProvider, configProvider);
  }

  @Override
  public void injectMembers(PinpadSimulatorPairingFragment instance) {
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    // The setter name follows the fragment's field name, config, rather than the type name.
    injectConfig(instance, configProvider.get());
  }

  /**
   * A single assignment that is callable without an injector instance.
   */
  public static void injectConfig(PinpadSimulatorPairingFragment instance, ConfigSerial config) {
    instance.config = config;
  }
}
