/*
 * Builds DeviceStatusTestViewModel in two steps. The constructor takes only a Context, and the
 * TestDeviceGlobalSettings dependency is then written into a field through the members injector.
 * Both values come from providers queried inside get, so each call yields a new, fully wired view
 * model.
 */
package br.com.velmeno.features.viewmodel;

import android.content.Context;

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStatusTestViewModel_Factory implements Factory<DeviceStatusTestViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider;

  public DeviceStatusTestViewModel_Factory(Provider<Context> contextProvider,
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    this.contextProvider = contextProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
  }

  @Override
  public DeviceStatusTestViewModel get() {
    // The settings field is still unset while the constructor runs, because injection happens only
    // after newInstance returns.
    DeviceStatusTestViewModel instance = newInstance(contextProvider.get());
    DeviceStatusTestViewModel_MembersInjector.injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
    return instance;
  }

  public static DeviceStatusTestViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TestDeviceGlobalSettings> deviceGlobalSettingsProvider) {
    return new DeviceStatusTestViewModel_Factory(contextProvider, deviceGlobalSettingsProvider);
  }

  /**
   * The view model returned here has no deviceGlobalSettings set by this method, so callers must
   * inject it separately.
   */
  public static DeviceStatusTestViewModel newInstance(Context context) {
    return new DeviceStatusTestViewModel(context);
  }
}
