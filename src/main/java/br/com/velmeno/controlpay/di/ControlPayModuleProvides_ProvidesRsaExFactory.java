/*
 * Dagger factory that supplies an RsaEx from the module's shared INSTANCE and rejects a null
 * result with NullPointerException.
 */
package br.com.velmeno.controlpay.di;

import br.com.velmeno.controlpay.interfaces.RsaEx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlPayModuleProvides_ProvidesRsaExFactory implements Factory<RsaEx> {
  @Override
  public RsaEx get() {
    return providesRsaEx();
  }

  public static ControlPayModuleProvides_ProvidesRsaExFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called on each get() with no caching here, so whether RsaEx instances are shared is decided by
   * the module or by scoping.
   */
  public static RsaEx providesRsaEx() {
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.providesRsaEx());
  }

  private static final class InstanceHolder {
    private static final ControlPayModuleProvides_ProvidesRsaExFactory INSTANCE = new ControlPayModuleProvides_ProvidesRsaExFactory();
  }
}
