/*
 * Supplies PGWebTransactionImpl to Dagger by combining a no-argument constructor with field
 * injection. get() first builds the object, then fills its PGWebParams, TransactionMaker and
 * ControlPayUserData fields through the static setters of PGWebTransactionImpl_MembersInjector.
 * Each provider is read once per call, so the object is complete only after get() returns.
 */
package br.com.velmeno.controlpay.domain;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.payment.domain.PGWebParams;
import br.com.velmeno.payment.interfaces.TransactionMaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebTransactionImpl_Factory implements Factory<PGWebTransactionImpl> {
  private final Provider<PGWebParams> pgwebParamsProvider;

  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public PGWebTransactionImpl_Factory(Provider<PGWebParams> pgwebParamsProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.pgwebParamsProvider = pgwebParamsProvider;
    this.transactionMakerProvider = transactionMakerProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  @Override
  public PGWebTransactionImpl get() {
    // The constructor runs before any field is set, so code in it cannot rely on the three
    // injected dependencies.
    PGWebTransactionImpl instance = newInstance();
    PGWebTransactionImpl_MembersInjector.injectPgwebParams(instance, pgwebParamsProvider.get());
    PGWebTransactionImpl_MembersInjector.injectTransactionMaker(instance, transactionMakerProvider.get());
    PGWebTransactionImpl_MembersInjector.injectControlPayUserData(instance, controlPayUserDataProvider.get());
    return instance;
  }

  public static PGWebTransactionImpl_Factory create(Provider<PGWebParams> pgwebParamsProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new PGWebTransactionImpl_Factory(pgwebParamsProvider, transactionMakerProvider, controlPayUserDataProvider);
  }

  /**
   * newInstance returns an object whose injected fields are still unset, so callers that use it
   * directly must inject the members themselves.
   */
  public static PGWebTransactionImpl newInstance() {
    return new PGWebTransactionImpl();
  }
}
