/*
 * Fills a PinpadFragment's inherited view model and its ConfigSerial field from two providers kept
 * since construction. The view model is set through BaseFragment_MembersInjector, and then the
 * serial configuration is set through this class's setter.
 */
package br.com.lanranex.ui.fragment;

import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinpadFragment_MembersInjector implements MembersInjector<PinpadFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<ConfigSerial> configSerialProvider;

  public PinpadFragment_MembersInjector(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configSerialProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.configSerialProvider = configSerialProvider;
  }

  public static MembersInjector<PinpadFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configSerialProvider) {
    return new PinpadFragment_MembersInjector(controlPayViewModelProvider, configSerialProvider);
  }

  @Override
  public void injectMembers(PinpadFragment instance) {
    // Each provider is asked once per call, in this order, so a failing view model provider stops
    // the configuration from being set.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectConfigSerial(instance, configSerialProvider.get());
  }

  /**
   * Stores the given configuration directly, so null is kept as null.
   */
  public static void injectConfigSerial(PinpadFragment instance, ConfigSerial configSerial) {
    instance.configSerial = configSerial;
  }
}
