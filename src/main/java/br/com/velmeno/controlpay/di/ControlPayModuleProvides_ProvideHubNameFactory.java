/*
 * Dagger factory that returns the hub name from the module's shared INSTANCE, with a null check.
 */
package br.com.velmeno.controlpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlPayModuleProvides_ProvideHubNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideHubName();
  }

  public static ControlPayModuleProvides_ProvideHubNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideHubName() {
    // The module is called again on each get(), with nothing cached here, so its result is not
    // stored by this factory.
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideHubName());
  }

  private static final class InstanceHolder {
    private static final ControlPayModuleProvides_ProvideHubNameFactory INSTANCE = new ControlPayModuleProvides_ProvideHubNameFactory();
  }
}
