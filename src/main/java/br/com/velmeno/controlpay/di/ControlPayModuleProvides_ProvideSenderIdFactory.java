/*
 * Dagger factory that returns the sender id string from the module's shared INSTANCE, with a null
 * check on the result.
 */
package br.com.velmeno.controlpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlPayModuleProvides_ProvideSenderIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSenderId();
  }

  public static ControlPayModuleProvides_ProvideSenderIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSenderId() {
    return Preconditions.checkNotNullFromProvides(ControlPayModuleProvides.INSTANCE.provideSenderId());
  }

  /**
   * Stateless, so a single lazily built instance is returned by every create() call.
   */
  private static final class InstanceHolder {
    private static final ControlPayModuleProvides_ProvideSenderIdFactory INSTANCE = new ControlPayModuleProvides_ProvideSenderIdFactory();
  }
}
