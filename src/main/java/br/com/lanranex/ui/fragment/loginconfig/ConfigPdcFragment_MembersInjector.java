/*
 * Fills the injected fields of a ConfigPdcFragment from three Dagger providers. The constructor or
 * create keeps the providers. Each injectMembers call then takes one value from each provider and
 * writes it into the fragment: first the view model field that the base fragment owns, then the
 * fragment's own serial configuration and user data fields. The static inject methods each write
 * one field and can be called on their own.
 */
package br.com.lanranex.ui.fragment.loginconfig;

import br.com.lanranex.ui.fragment.BaseFragment_MembersInjector;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigPdcFragment_MembersInjector implements MembersInjector<ConfigPdcFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<ConfigSerial> configSerialProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public ConfigPdcFragment_MembersInjector(Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configSerialProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.configSerialProvider = configSerialProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<ConfigPdcFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<ConfigSerial> configSerialProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new ConfigPdcFragment_MembersInjector(controlPayViewModelProvider, configSerialProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(ConfigPdcFragment instance) {
    // The inherited field is set through the base fragment's own injector, before the subclass
    // fields.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectConfigSerial(instance, configSerialProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * This is a direct field write. It compiles only while the field is visible from this package,
   * so the field must not be private.
   */
  public static void injectConfigSerial(ConfigPdcFragment instance, ConfigSerial configSerial) {
    instance.configSerial = configSerial;
  }

  public static void injectControlPayUserData(ConfigPdcFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
