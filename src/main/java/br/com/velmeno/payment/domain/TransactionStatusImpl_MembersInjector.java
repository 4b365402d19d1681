/*
 * Assigns the single PGWStatus dependency of an existing TransactionStatusImpl. injectMembers()
 * resolves it from the stored provider, and TransactionStatusImpl_Factory calls the static
 * injectPgwStatus() after construction.
 */
package br.com.velmeno.payment.domain;

import br.com.talrezo.pgweblib.PGWStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionStatusImpl_MembersInjector implements MembersInjector<TransactionStatusImpl> {
  private final Provider<PGWStatus> pgwStatusProvider;

  public TransactionStatusImpl_MembersInjector(Provider<PGWStatus> pgwStatusProvider) {
    this.pgwStatusProvider = pgwStatusProvider;
  }

  public static MembersInjector<TransactionStatusImpl> create(
      Provider<PGWStatus> pgwStatusProvider) {
    return new TransactionStatusImpl_MembersInjector(pgwStatusProvider);
  }

  @Override
  public void injectMembers(TransactionStatusImpl instance) {
    injectPgwStatus(instance, pgwStatusProvider.get());
  }

  /**
   * Replaces any earlier value, so repeated injection swaps in whatever the provider returns next.
   */
  public static void injectPgwStatus(TransactionStatusImpl instance, PGWStatus pgwStatus) {
    instance.pgwStatus = pgwStatus;
  }
}
