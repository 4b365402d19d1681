/*
 * Fills the injected fields of a LoginFragment from three Dagger providers. The constructor or
 * create stores them. Each injectMembers call takes one value from each provider, in a fixed
 * order. The base fragment's view model field is set first, then the device settings, then the
 * user data. The static inject methods assign one field each, so callers can set a single
 * dependency without a MembersInjector.
 */
package br.com.lanranex.ui.fragment.loginconfig;

import br.com.lanranex.DeviceGlobalSettings;
import br.com.lanranex.ui.fragment.BaseFragment_MembersInjector;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;

  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public LoginFragment_MembersInjector(Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.controlPayViewModelProvider = controlPayViewModelProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ControlPayViewModel> controlPayViewModelProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new LoginFragment_MembersInjector(controlPayViewModelProvider, deviceGlobalSettingsProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The inherited view model field goes through the base fragment's injector, so the logic for
    // that field lives in one place for every subclass.
    BaseFragment_MembersInjector.injectControlPayViewModel(instance, controlPayViewModelProvider.get());
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * This is a plain assignment with no null check. Whatever the provider returned, including null,
   * ends up in the field.
   */
  public static void injectDeviceGlobalSettings(LoginFragment instance,
      DeviceGlobalSettings deviceGlobalSettings) {
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }

  public static void injectControlPayUserData(LoginFragment instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
