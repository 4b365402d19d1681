/*
 * Hands Dagger the Integer Channel returned by PGWebLibModule.provideIntChannel. create() always
 * returns the single factory held in InstanceHolder, which is built on first use. A null channel
 * from the module is rejected by checkNotNullFromProvides.
 */
package br.com.velmeno.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.channels.Channel;

public final class PGWebLibModule_ProvideIntChannelFactory implements Factory<Channel<Integer>> {
  @Override
  public Channel<Integer> get() {
    return provideIntChannel();
  }

  public static PGWebLibModule_ProvideIntChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Channel<Integer> provideIntChannel() {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.provideIntChannel());
  }

  private static final class InstanceHolder {
    private static final PGWebLibModule_ProvideIntChannelFactory INSTANCE = new PGWebLibModule_ProvideIntChannelFactory();
  }
}
