/*
 * Builds AboutViewModel instances through constructor injection. The factory keeps four providers:
 * app configuration, a library version string, the asset manager and the user data. get resolves
 * all four and passes them, in that order, to newInstance, which calls the constructor.
 */
package br.com.lanranex.viewmodel;

import android.content.res.AssetManager;

import br.com.lanranex.AppConfig;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<String> libVersionProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public AboutViewModel_Factory(Provider<AppConfig> appConfigProvider,
      Provider<String> libVersionProvider, Provider<AssetManager> assetManagerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.appConfigProvider = appConfigProvider;
    this.libVersionProvider = libVersionProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  /**
   * This keeps no cache. Two get() calls give two separate view models, each built from fresh
   * provider lookups.
   */
  @Override
  public AboutViewModel get() {
    return newInstance(appConfigProvider.get(), libVersionProvider.get(), assetManagerProvider.get(), controlPayUserDataProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<String> libVersionProvider, Provider<AssetManager> assetManagerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new AboutViewModel_Factory(appConfigProvider, libVersionProvider, assetManagerProvider, controlPayUserDataProvider);
  }

  /**
   * The argument order must match the AboutViewModel constructor. The two string-like inputs are
   * told apart only by position.
   */
  public static AboutViewModel newInstance(AppConfig appConfig, String libVersion,
      AssetManager assetManager, ControlPayUserData controlPayUserData) {
    return new AboutViewModel(appConfig, libVersion, assetManager, controlPayUserData);
  }
}
