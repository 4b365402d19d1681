/*
 * Sets the three dependencies of an existing HardwareTestListenerImpl. injectMembers pulls a
 * receptor, a string channel and a context from its providers and hands each to a static setter
 * that assigns the matching field. HardwareTestListenerImpl_Factory.get calls the same setters, so
 * both paths write the fields the same way.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class HardwareTestListenerImpl_MembersInjector implements MembersInjector<HardwareTestListenerImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<Channel<String>> channelProvider;

  private final Provider<Context> contextProvider;

  public HardwareTestListenerImpl_MembersInjector(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<Channel<String>> channelProvider, Provider<Context> contextProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.channelProvider = channelProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HardwareTestListenerImpl> create(
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<Channel<String>> channelProvider,
      Provider<Context> contextProvider) {
    return new HardwareTestListenerImpl_MembersInjector(pgwebReceptorProvider, channelProvider, contextProvider);
  }

  @Override
  public void injectMembers(HardwareTestListenerImpl instance) {
    // Providers are queried in this order, and a throw from a later one leaves the earlier fields
    // already set on the caller's object.
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectChannel(instance, channelProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectPgwebReceptor(HardwareTestListenerImpl instance,
      PGWebReceptor pgwebReceptor) {
    // A direct field write like this needs the field to be visible within the package, not
    // private, and any null from the provider is stored as is.
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectChannel(HardwareTestListenerImpl instance, Channel<String> channel) {
    instance.channel = channel;
  }

  public static void injectContext(HardwareTestListenerImpl instance, Context context) {
    instance.context = context;
  }
}
