/*
 * Builds AppViewModel from a PackageManager and the app configuration. get resolves both providers
 * on every call and hands the values to newInstance, which calls the constructor directly.
 */
package br.com.lanranex.viewmodel;

import android.content.pm.PackageManager;

import br.com.lanranex.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<PackageManager> packageManagerProvider;

  /**
   * The field is named appInfo but holds the AppConfig provider. It becomes the constructor's
   * second argument.
   */
  private final Provider<AppConfig> appInfoProvider;

  public AppViewModel_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<AppConfig> appInfoProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AppViewModel get() {
    return newInstance(packageManagerProvider.get(), appInfoProvider.get());
  }

  public static AppViewModel_Factory create(Provider<PackageManager> packageManagerProvider,
      Provider<AppConfig> appInfoProvider) {
    return new AppViewModel_Factory(packageManagerProvider, appInfoProvider);
  }

  public static AppViewModel newInstance(PackageManager packageManager, AppConfig appInfo) {
    return new AppViewModel(packageManager, appInfo);
  }
}
