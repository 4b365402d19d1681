/*
 * Creates a TransactionOutputImpl with its no-argument constructor, then sets its PGWebLib and
 * TransactionConfirm fields using the static helpers of TransactionOutputImpl_MembersInjector.
 * Every get() builds a new instance and asks both providers again.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionOutputImpl_Factory implements Factory<TransactionOutputImpl> {
  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  public TransactionOutputImpl_Factory(Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider) {
    this.pgwebProvider = pgwebProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
  }

  @Override
  public TransactionOutputImpl get() {
    // Both fields are set only after the constructor returns, so the constructor cannot use pgweb
    // or transactionConfirm.
    TransactionOutputImpl instance = newInstance();
    TransactionOutputImpl_MembersInjector.injectPgweb(instance, pgwebProvider.get());
    TransactionOutputImpl_MembersInjector.injectTransactionConfirm(instance, transactionConfirmProvider.get());
    return instance;
  }

  public static TransactionOutputImpl_Factory create(Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider) {
    return new TransactionOutputImpl_Factory(pgwebProvider, transactionConfirmProvider);
  }

  /**
   * Skips field injection, so this factory leaves pgweb and transactionConfirm unset on the
   * result.
   */
  public static TransactionOutputImpl newInstance() {
    return new TransactionOutputImpl();
  }
}
