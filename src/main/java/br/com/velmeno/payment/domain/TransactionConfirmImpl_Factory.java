/*
 * Creates TransactionConfirmImpl through its two-argument constructor, fetching a PGWebLib and a
 * Context from stored Providers on every get call. Both values go in through the constructor, so
 * no members injector is involved and the object needs no later wiring.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionConfirmImpl_Factory implements Factory<TransactionConfirmImpl> {
  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<Context> contextProvider;

  public TransactionConfirmImpl_Factory(Provider<PGWebLib> pgwebProvider,
      Provider<Context> contextProvider) {
    this.pgwebProvider = pgwebProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionConfirmImpl get() {
    // Arguments are fetched in constructor order, so the pgweb provider is asked before the
    // context provider.
    return newInstance(pgwebProvider.get(), contextProvider.get());
  }

  public static TransactionConfirmImpl_Factory create(Provider<PGWebLib> pgwebProvider,
      Provider<Context> contextProvider) {
    return new TransactionConfirmImpl_Factory(pgwebProvider, contextProvider);
  }

  /**
   * Lets callers that hold both objects build an instance directly, without providers.
   */
  public static TransactionConfirmImpl newInstance(PGWebLib pgweb, Context context) {
    return new TransactionConfirmImpl(pgweb, context);
  }
}
