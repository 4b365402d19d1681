/*
 * Assigns PGWebTransactionImpl's three dependency fields from providers, for objects built
 * elsewhere. injectMembers reads each provider once and writes the fields in a fixed order through
 * three static helpers: params, then transaction maker, then user data.
 * PGWebTransactionImpl_Factory also calls those helpers directly, so both paths set the fields the
 * same way.
 */
package br.com.velmeno.controlpay.domain;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.payment.domain.PGWebParams;
import br.com.velmeno.payment.interfaces.TransactionMaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PGWebTransactionImpl_MembersInjector implements MembersInjector<PGWebTransactionImpl> {
  private final Provider<PGWebParams> pgwebParamsProvider;

  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  public PGWebTransactionImpl_MembersInjector(Provider<PGWebParams> pgwebParamsProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.pgwebParamsProvider = pgwebParamsProvider;
    this.transactionMakerProvider = transactionMakerProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  /**
   * Returns a new injector on each call; it holds only the providers, not any values drawn from
   * them.
   */
  public static MembersInjector<PGWebTransactionImpl> create(
      Provider<PGWebParams> pgwebParamsProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider) {
    return new PGWebTransactionImpl_MembersInjector(pgwebParamsProvider, transactionMakerProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(PGWebTransactionImpl instance) {
    injectPgwebParams(instance, pgwebParamsProvider.get());
    injectTransactionMaker(instance, transactionMakerProvider.get());
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package. It overwrites
   * any earlier value and stores null if given null.
   */
  public static void injectPgwebParams(PGWebTransactionImpl instance, PGWebParams pgwebParams) {
    instance.pgwebParams = pgwebParams;
  }

  public static void injectTransactionMaker(PGWebTransactionImpl instance,
      TransactionMaker transactionMaker) {
    instance.transactionMaker = transactionMaker;
  }

  public static void injectControlPayUserData(PGWebTransactionImpl instance,
      ControlPayUserData controlPayUserData) {
    instance.controlPayUserData = controlPayUserData;
  }
}
