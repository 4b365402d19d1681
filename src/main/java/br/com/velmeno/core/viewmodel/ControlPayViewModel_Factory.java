/*
 * Builds ControlPayViewModel instances for Dagger from seven providers, one per constructor
 * argument. The constructor or create() only stores the providers. get() pulls one value from each
 * provider and passes the seven to newInstance, which calls the view model constructor.
 * Dependencies are therefore resolved each time a view model is requested, not when the factory is
 * built.
 */
package br.com.velmeno.core.viewmodel;

import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl;
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl;
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter;
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.controlpay.interfaces.PGWebTransaction;
import br.com.velmeno.controlpay.interfaces.SDKControlPay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPayViewModel_Factory implements Factory<ControlPayViewModel> {
  /**
   * Each provider field is read exactly once per get() call, and the seven fields line up
   * one-to-one, in the same order, with ControlPayViewModel's constructor parameters.
   */
  private final Provider<ControlPayReceptor> controlPayReceptorProvider;

  private final Provider<ControlPayCryptoImpl> contrlPayCryptoImplProvider;

  private final Provider<PGWebTransaction> pgwebTransactionProvider;

  private final Provider<SDKControlPay> sdkControlPayProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  private final Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider;

  private final Provider<ControlPayNotificationsImpl> controlPayNotificationsImplProvider;

  public ControlPayViewModel_Factory(Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayCryptoImpl> contrlPayCryptoImplProvider,
      Provider<PGWebTransaction> pgwebTransactionProvider,
      Provider<SDKControlPay> sdkControlPayProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider,
      Provider<ControlPayNotificationsImpl> controlPayNotificationsImplProvider) {
    this.controlPayReceptorProvider = controlPayReceptorProvider;
    this.contrlPayCryptoImplProvider = contrlPayCryptoImplProvider;
    this.pgwebTransactionProvider = pgwebTransactionProvider;
    this.sdkControlPayProvider = sdkControlPayProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
    this.controlPaySaidaTransacaoFormatterProvider = controlPaySaidaTransacaoFormatterProvider;
    this.controlPayNotificationsImplProvider = controlPayNotificationsImplProvider;
  }

  @Override
  public ControlPayViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from the receptor to the notifications provider. If one provider throws, the later providers
    // are never asked and no view model is built.
    return newInstance(controlPayReceptorProvider.get(), contrlPayCryptoImplProvider.get(), pgwebTransactionProvider.get(), sdkControlPayProvider.get(), controlPayUserDataProvider.get(), controlPaySaidaTransacaoFormatterProvider.get(), controlPayNotificationsImplProvider.get());
  }

  /**
   * Static equivalent of the constructor; it caches nothing, so two calls return two separate
   * factories wrapping the same providers.
   */
  public static ControlPayViewModel_Factory create(
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayCryptoImpl> contrlPayCryptoImplProvider,
      Provider<PGWebTransaction> pgwebTransactionProvider,
      Provider<SDKControlPay> sdkControlPayProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider,
      Provider<ControlPayNotificationsImpl> controlPayNotificationsImplProvider) {
    return new ControlPayViewModel_Factory(controlPayReceptorProvider, contrlPayCryptoImplProvider, pgwebTransactionProvider, sdkControlPayProvider, controlPayUserDataProvider, controlPaySaidaTransacaoFormatterProvider, controlPayNotificationsImplProvider);
  }

  /**
   * Needs no providers, so a caller that already holds the seven objects can build the view model
   * directly. The values pass straight to the constructor, so this parameter order must match
   * ControlPayViewModel's constructor.
   */
  public static ControlPayViewModel newInstance(ControlPayReceptor controlPayReceptor,
      ControlPayCryptoImpl contrlPayCryptoImpl, PGWebTransaction pgwebTransaction,
      SDKControlPay sdkControlPay, ControlPayUserData controlPayUserData,
      ControlPaySaidaTransacaoFormatter controlPaySaidaTransacaoFormatter,
      ControlPayNotificationsImpl controlPayNotificationsImpl) {
    return new ControlPayViewModel(controlPayReceptor, contrlPayCryptoImpl, pgwebTransaction, sdkControlPay, controlPayUserData, controlPaySaidaTransacaoFormatter, controlPayNotificationsImpl);
  }
}
