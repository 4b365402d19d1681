/*
 * Builds InfoAppViewModel from the app configuration alone. get resolves the provider on each
 * call, and newInstance invokes the constructor, so a fresh view model is returned every time.
 */
package br.com.lanranex.viewmodel;

import br.com.lanranex.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAppViewModel_Factory implements Factory<InfoAppViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  public InfoAppViewModel_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public InfoAppViewModel get() {
    return newInstance(appConfigProvider.get());
  }

  public static InfoAppViewModel_Factory create(Provider<AppConfig> appConfigProvider) {
    return new InfoAppViewModel_Factory(appConfigProvider);
  }

  public static InfoAppViewModel newInstance(AppConfig appConfig) {
    return new InfoAppViewModel(appConfig);
  }
}
