/*
 * Dagger factory that returns the hub listen connection string from the module's shared INSTANCE,
 * with a null check.
 */
package br.com.velmeno.controlpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlPayModuleProvides_ProvideHubListenConnectionStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideHubListenConnectionString();
  }

  public static ControlPayModuleProvides_ProvideHubListenConnectionStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideHubListenConnectionString() {
    // A null result from the module throws NullPointerException here, before any caller receives
    // an empty connection value.
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideHubListenConnectionString());
  }

  /**
   * The factory has no fields, so one lazily built instance serves every create() call.
   */
  private static final class InstanceHolder {
    private static final ControlPayModuleProvides_ProvideHubListenConnectionStringFactory INSTANCE = new ControlPayModuleProvides_ProvideHubListenConnectionStringFactory();
  }
}
