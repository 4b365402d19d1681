/*
 * Creates HardwareTestListenerImpl objects with a no-argument constructor, then fills three fields
 * (receptor, string channel and Android context) through the static setters of
 * HardwareTestListenerImpl_MembersInjector. get() chains construction and injection, while
 * newInstance alone returns a listener whose fields are still unset.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class HardwareTestListenerImpl_Factory implements Factory<HardwareTestListenerImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<Channel<String>> channelProvider;

  private final Provider<Context> contextProvider;

  public HardwareTestListenerImpl_Factory(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<Channel<String>> channelProvider, Provider<Context> contextProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.channelProvider = channelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HardwareTestListenerImpl get() {
    // Fields are assigned only after the constructor returns, so the listener's constructor cannot
    // rely on them.
    HardwareTestListenerImpl instance = newInstance();
    // If any provider throws, the half-filled instance is dropped and the exception reaches the
    // caller.
    HardwareTestListenerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    HardwareTestListenerImpl_MembersInjector.injectChannel(instance, channelProvider.get());
    HardwareTestListenerImpl_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static HardwareTestListenerImpl_Factory create(
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<Channel<String>> channelProvider,
      Provider<Context> contextProvider) {
    return new HardwareTestListenerImpl_Factory(pgwebReceptorProvider, channelProvider, contextProvider);
  }

  public static HardwareTestListenerImpl newInstance() {
    return new HardwareTestListenerImpl();
  }
}
