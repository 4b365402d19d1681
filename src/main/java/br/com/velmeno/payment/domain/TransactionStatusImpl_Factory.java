/*
 * Creates a TransactionStatusImpl with its no-argument constructor, then sets its single PGWStatus
 * field from a provider. Each get() builds a new instance and asks the provider again.
 */
package br.com.velmeno.payment.domain;

import br.com.talrezo.pgweblib.PGWStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionStatusImpl_Factory implements Factory<TransactionStatusImpl> {
  private final Provider<PGWStatus> pgwStatusProvider;

  public TransactionStatusImpl_Factory(Provider<PGWStatus> pgwStatusProvider) {
    this.pgwStatusProvider = pgwStatusProvider;
  }

  @Override
  public TransactionStatusImpl get() {
    TransactionStatusImpl instance = newInstance();
    TransactionStatusImpl_MembersInjector.injectPgwStatus(instance, pgwStatusProvider.get());
    return instance;
  }

  public static TransactionStatusImpl_Factory create(Provider<PGWStatus> pgwStatusProvider) {
    return new TransactionStatusImpl_Factory(pgwStatusProvider);
  }

  /**
   * Returns an instance whose pgwStatus this factory has not set.
   */
  public static TransactionStatusImpl newInstance() {
    return new TransactionStatusImpl();
  }
}
