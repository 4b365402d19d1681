/*
 * Sets the pgweb and transactionConfirm fields of an already built TransactionOutputImpl, taking
 * one value from each provider. injectMembers() applies both. The two static setters are shared
 * with TransactionOutputImpl_Factory, which calls them directly right after construction.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionOutputImpl_MembersInjector implements MembersInjector<TransactionOutputImpl> {
  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  public TransactionOutputImpl_MembersInjector(Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider) {
    this.pgwebProvider = pgwebProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
  }

  public static MembersInjector<TransactionOutputImpl> create(Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider) {
    return new TransactionOutputImpl_MembersInjector(pgwebProvider, transactionConfirmProvider);
  }

  @Override
  public void injectMembers(TransactionOutputImpl instance) {
    // pgweb is assigned first, so if transactionConfirmProvider throws, the instance keeps the new
    // pgweb alongside its previous transactionConfirm.
    injectPgweb(instance, pgwebProvider.get());
    injectTransactionConfirm(instance, transactionConfirmProvider.get());
  }

  /**
   * A plain overwrite with no check: a null from the provider is stored, and any earlier value is
   * replaced.
   */
  public static void injectPgweb(TransactionOutputImpl instance, PGWebLib pgweb) {
    instance.pgweb = pgweb;
  }

  public static void injectTransactionConfirm(TransactionOutputImpl instance,
      TransactionConfirm transactionConfirm) {
    instance.transactionConfirm = transactionConfirm;
  }
}
