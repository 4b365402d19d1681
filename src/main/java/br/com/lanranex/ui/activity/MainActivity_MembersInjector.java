/*
 * Fills eight fields of a MainActivity from providers: one inherited from BaseActivity and seven
 * declared on MainActivity. The constructor and create() only keep the providers. injectMembers
 * then pulls one value from each provider per call and writes it through a static setter. The
 * inherited flowModule is set first by reusing BaseActivity_MembersInjector.injectFlowModule, so
 * that assignment lives in one place. Each static inject method assigns its field directly, so the
 * fields must be visible from this package, and values are stored without a null check.
 */
package br.com.lanranex.ui.activity;

import br.com.lanranex.AppConfig;
import br.com.lanranex.ConfigPlatf;
import br.com.lanranex.DeviceGlobalSettings;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.di.PGWebFlowModule;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializer;
import br.com.velmeno.payment.interfaces.PDC;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PGWebFlowModule> flowModuleProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ConfigPlatf> configPlatfProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Telemetria> telemetriaProvider;

  private final Provider<SDKInitializer> sdkInitializerProvider;

  /**
   * Parameter order matches create() and the field order; every type differs, so a mistaken swap
   * would not compile.
   */
  public MainActivity_MembersInjector(Provider<PGWebFlowModule> flowModuleProvider,
      Provider<AppConfig> appConfigProvider, Provider<ConfigPlatf> configPlatfProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider, Provider<PDC> pdcProvider,
      Provider<Telemetria> telemetriaProvider, Provider<SDKInitializer> sdkInitializerProvider) {
    this.flowModuleProvider = flowModuleProvider;
    this.appConfigProvider = appConfigProvider;
    this.configPlatfProvider = configPlatfProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
    this.deviceGlobalSettingsProvider = deviceGlobalSettingsProvider;
    this.pdcProvider = pdcProvider;
    this.telemetriaProvider = telemetriaProvider;
    this.sdkInitializerProvider = sdkInitializerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PGWebFlowModule> flowModuleProvider, Provider<AppConfig> appConfigProvider,
      Provider<ConfigPlatf> configPlatfProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider, Provider<PDC> pdcProvider,
      Provider<Telemetria> telemetriaProvider,
      Provider<SDKInitializer> sdkInitializerProvider) {
    return new MainActivity_MembersInjector(flowModuleProvider, appConfigProvider, configPlatfProvider, controlPayUserDataProvider, deviceGlobalSettingsProvider, pdcProvider, telemetriaProvider, sdkInitializerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class field goes through the base injector's setter rather than being assigned
    // here. If BaseActivity gains or loses injected fields, this line must change with it.
    BaseActivity_MembersInjector.injectFlowModule(instance, flowModuleProvider.get());
    // Fields are set one provider call at a time. If a provider throws, the fields already written
    // stay set and the later ones stay unset.
    injectAppConfig(instance, appConfigProvider.get());
    injectConfigPlatf(instance, configPlatfProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
    injectDeviceGlobalSettings(instance, deviceGlobalSettingsProvider.get());
    injectPdc(instance, pdcProvider.get());
    injectTelemetria(instance, telemetriaProvider.get());
    injectSdkInitializer(instance, sdkInitializerProvider.get());
  }

  /**
   * These static setters let a caller inject a single field with a ready value, bypassing the
   * providers.
   */
  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectConfigPlatf(MainActivity instance, ConfigPlatf configPlatf) {
    instance.configPlatf = configPlatf;
  }

  public static void injectControlPayUserData(MainActivity instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }

  public static void injectDeviceGlobalSettings(MainActivity instance,
      DeviceGlobalSettings deviceGlobalSettings) {
    instance.deviceGlobalSettings = deviceGlobalSettings;
  }

  public static void injectPdc(MainActivity instance, PDC pdc) {
    instance.pdc = pdc;
  }

  public static void injectTelemetria(MainActivity instance, Telemetria telemetria) {
    instance.telemetria = telemetria;
  }

  public static void injectSdkInitializer(MainActivity instance, SDKInitializer sdkInitializer) {
    instance.sdkInitializer = sdkInitializer;
  }
}
