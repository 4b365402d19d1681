/*
 * Builds InterfaceTestViewModel with its TestDeviceGlobalSettings passed straight to the
 * constructor, so unlike field injection the dependency is present from the constructor's first
 * line. get asks the stored provider for the settings on each call and returns a new view model.
 */
package br.com.velmeno.features.viewmodel;

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfaceTestViewModel_Factory implements Factory<InterfaceTestViewModel> {
  private final Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider;

  public InterfaceTestViewModel_Factory(
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
  }

  @Override
  public InterfaceTestViewModel get() {
    return newInstance(deviceGlobalSettingsProvider.get());
  }

  public static InterfaceTestViewModel_Factory create(
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    return new InterfaceTestViewModel_Factory(deviceGlobalSettingsProvider);
  }

  public static InterfaceTestViewModel newInstance(
      TestDeviceGlobalSettings deviceGlobalSettings) {
    return new InterfaceTestViewModel(deviceGlobalSettings);
  }
}
