/*
 * Fills the deviceGlobalSettings field of an existing DeviceStatusTestViewModel. The value comes
 * either from the stored provider through injectMembers or, through the static helper, from a
 * factory such as DeviceStatusTestViewModel_Factory.
 */
package br.com.velmeno.features.viewmodel;

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceStatusTestViewModel_MembersInjector implements MembersInjector<DeviceStatusTestViewModel> {
  private final Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider;

  public DeviceStatusTestViewModel_MembersInjector(
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
  }

  public static MembersInjector<DeviceStatusTestViewModel> create(
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    return new DeviceStatusTestViewModel_MembersInjector(deviceGlobalSettingsProvider);
  }

  @Override
  public void injectMembers(DeviceStatusTestViewModel instance) {
    // A fresh value is taken from the provider on every call.
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
  }

  public static void injectDeviceGlobalSettings(DeviceStatusTestViewModel instance,
      TestDeviceGlobalSettings deviceGlobalSettings) {
    // This is a plain field assignment, so the field must remain reachable from this package for
    // the line to compile.
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }
}
