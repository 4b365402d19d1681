/*
 * Hands Dagger the String Channel returned by PGWebLibModule.provideChannel. The factory itself is
 * a single shared instance, made lazily by InstanceHolder the first time create() runs. Whether
 * each get() yields a new channel depends on the module. A null result fails in
 * checkNotNullFromProvides.
 */
package br.com.velmeno.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.channels.Channel;

public final class PGWebLibModule_ProvideChannelFactory implements Factory<Channel<String>> {
  @Override
  public Channel<String> get() {
    return provideChannel();
  }

  public static PGWebLibModule_ProvideChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Channel<String> provideChannel() {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.provideChannel());
  }

  private static final class InstanceHolder {
    private static final PGWebLibModule_ProvideChannelFactory INSTANCE = new PGWebLibModule_ProvideChannelFactory();
  }
}
