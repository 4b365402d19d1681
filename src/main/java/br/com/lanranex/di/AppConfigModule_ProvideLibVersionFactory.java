/*
 * Supplies the library version string to Dagger through one shared factory that delegates to
 * AppConfigModule.INSTANCE and rejects a null result.
 */
package br.com.lanranex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideLibVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLibVersion();
  }

  public static AppConfigModule_ProvideLibVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLibVersion() {
    return Preconditions.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideLibVersion());
  }

  /**
   * The holder class delays creating the single instance until create() first reads it, relying on
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final AppConfigModule_ProvideLibVersionFactory INSTANCE = new AppConfigModule_ProvideLibVersionFactory();
  }
}
