/*
 * Fills the five dependency fields of a CardEventListenerImpl that already exists. injectMembers()
 * asks each stored provider for a value and passes it to a static setter that assigns the field
 * directly. CardEventListenerImpl_Factory calls the same static setters after construction, so
 * both paths write the same fields in the same order. Because the setters reach the fields
 * directly from this class, those fields must stay visible within the package.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.features.itens.battery.Battery;
import br.com.velmeno.features.itens.connection.Connection;
import br.com.velmeno.payment.interfaces.PDC;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.TransactionMaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardEventListenerImpl_MembersInjector implements MembersInjector<CardEventListenerImpl> {
  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Battery> batteryProvider;

  private final Provider<Connection> connectionProvider;

  /**
   * Keeps the five providers unresolved; they are called only when injectMembers() runs.
   */
  public CardEventListenerImpl_MembersInjector(Provider<TransactionMaker> transactionMakerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PDC> pdcProvider,
      Provider<Battery> batteryProvider, Provider<Connection> connectionProvider) {
    this.transactionMakerProvider = transactionMakerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pdcProvider = pdcProvider;
    this.batteryProvider = batteryProvider;
    this.connectionProvider = connectionProvider;
  }

  /**
   * Returns the injector typed only as the MembersInjector interface, so callers see
   * injectMembers() and not the static setters.
   */
  public static MembersInjector<CardEventListenerImpl> create(
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PDC> pdcProvider,
      Provider<Battery> batteryProvider, Provider<Connection> connectionProvider) {
    return new CardEventListenerImpl_MembersInjector(transactionMakerProvider, pgwebReceptorProvider, pdcProvider, batteryProvider, connectionProvider);
  }

  @Override
  public void injectMembers(CardEventListenerImpl instance) {
    // Every call asks each provider again. Running injectMembers() twice on one instance
    // overwrites all five fields with whatever the providers return the second time.
    injectTransactionMaker(instance, transactionMakerProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPdc(instance, pdcProvider.get());
    injectBattery(instance, batteryProvider.get());
    injectConnection(instance, connectionProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; the other
   * four setters below behave the same way.
   */
  public static void injectTransactionMaker(CardEventListenerImpl instance,
      TransactionMaker transactionMaker) {
    instance.transactionMaker = transactionMaker;
  }

  public static void injectPgwebReceptor(CardEventListenerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectPdc(CardEventListenerImpl instance, PDC pdc) {
    instance.pdc = pdc;
  }

  public static void injectBattery(CardEventListenerImpl instance, Battery battery) {
    instance.battery = battery;
  }

  public static void injectConnection(CardEventListenerImpl instance, Connection connection) {
    instance.connection = connection;
  }
}
