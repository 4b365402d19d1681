/*
 * Builds fully wired CardEventListenerImpl objects for Dagger. get() first creates a bare instance
 * through the no-argument constructor. It then takes one value from each of five providers and
 * hands it to the matching static setter in CardEventListenerImpl_MembersInjector, which writes it
 * straight into the instance's field. The providers are fixed at construction and shared by every
 * get() call, and each call asks every provider again.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.features.itens.battery.Battery;
import br.com.velmeno.features.itens.connection.Connection;
import br.com.velmeno.payment.interfaces.PDC;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.TransactionMaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardEventListenerImpl_Factory implements Factory<CardEventListenerImpl> {
  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Battery> batteryProvider;

  private final Provider<Connection> connectionProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so a provider that cannot yet
   * supply a value does no harm here.
   */
  public CardEventListenerImpl_Factory(Provider<TransactionMaker> transactionMakerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PDC> pdcProvider,
      Provider<Battery> batteryProvider, Provider<Connection> connectionProvider) {
    this.transactionMakerProvider = transactionMakerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pdcProvider = pdcProvider;
    this.batteryProvider = batteryProvider;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public CardEventListenerImpl get() {
    // The instance starts with all five dependency fields null and stays that way until the setter
    // calls below finish, so its constructor cannot use any of them.
    CardEventListenerImpl instance = newInstance();
    // Providers are called in a fixed order: transaction maker, receptor, PDC, battery,
    // connection. If one throws, the exception propagates and the half-filled instance is never
    // returned.
    CardEventListenerImpl_MembersInjector.injectTransactionMaker(instance, transactionMakerProvider.get());
    CardEventListenerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    CardEventListenerImpl_MembersInjector.injectPdc(instance, pdcProvider.get());
    CardEventListenerImpl_MembersInjector.injectBattery(instance, batteryProvider.get());
    CardEventListenerImpl_MembersInjector.injectConnection(instance, connectionProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static CardEventListenerImpl_Factory create(
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PDC> pdcProvider,
      Provider<Battery> batteryProvider, Provider<Connection> connectionProvider) {
    return new CardEventListenerImpl_Factory(transactionMakerProvider, pgwebReceptorProvider, pdcProvider, batteryProvider, connectionProvider);
  }

  /**
   * Returns an instance with no fields set; a caller that uses this directly must inject the
   * members itself, for example through CardEventListenerImpl_MembersInjector.
   */
  public static CardEventListenerImpl newInstance() {
    return new CardEventListenerImpl();
  }
}
