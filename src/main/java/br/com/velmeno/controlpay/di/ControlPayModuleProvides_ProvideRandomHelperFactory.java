/*
 * Dagger factory that supplies a RandomHelper from the module's shared INSTANCE and fails with
 * NullPointerException if the module returns null.
 */
package br.com.velmeno.controlpay.di;

import br.com.velmeno.controlpay.interfaces.RandomHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlPayModuleProvides_ProvideRandomHelperFactory implements Factory<RandomHelper> {
  @Override
  public RandomHelper get() {
    return provideRandomHelper();
  }

  public static ControlPayModuleProvides_ProvideRandomHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomHelper provideRandomHelper() {
    // Each call asks the module again, so whether callers share one RandomHelper depends on the
    // module or on scoping.
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideRandomHelper());
  }

  private static final class InstanceHolder {
    private static final ControlPayModuleProvides_ProvideRandomHelperFactory INSTANCE = new ControlPayModuleProvides_ProvideRandomHelperFactory();
  }
}
