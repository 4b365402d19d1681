/*
 * Builds a ControlPayViewModel for Dagger from seven collaborators, each reached through its own
 * Provider. The constructor and create() only store the providers, so nothing is resolved until
 * get() runs. get() then pulls one value from every provider and hands them to the static
 * provideControlPayViewModel. That method forwards them unchanged to AppModule.INSTANCE and fails
 * if the module returns null. Each get() asks the providers again, so whether instances are shared
 * depends on the providers' own scoping.
 */
package br.com.lanranex.di;

import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl;
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl;
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter;
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.controlpay.interfaces.PGWebTransaction;
import br.com.velmeno.controlpay.interfaces.SDKControlPay;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideControlPayViewModelFactory implements Factory<ControlPayViewModel> {
  private final Provider<ControlPayReceptor> controlPayReceptorProvider;

  private final Provider<ControlPayCryptoImpl> contrlPayCryptoImplProvider;

  private final Provider<PGWebTransaction> pgwebTransactionProvider;

  private final Provider<SDKControlPay> sdkControlPayProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  private final Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider;

  private final Provider<ControlPayNotificationsImpl> controlPayNotificationsImplProvider;

  public AppModule_ProvideControlPayViewModelFactory(
      Provider<ControlPayReceptor> controlPayReceptorProvider,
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
    // Java evaluates arguments left to right, so each provider is called exactly once per get() in
    // this order. A provider that throws stops construction before AppModule is reached.
    return provideControlPayViewModel(controlPayReceptorProvider.get(), contrlPayCryptoImplProvider.get(), pgwebTransactionProvider.get(), sdkControlPayProvider.get(), controlPayUserDataProvider.get(), controlPaySaidaTransacaoFormatterProvider.get(), controlPayNotificationsImplProvider.get());
  }

  /**
   * Only wraps the constructor with no caching, so each call yields a distinct factory, unlike the
   * holder-based single instance used for the library version.
   */
  public static AppModule_ProvideControlPayViewModelFactory create(
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPayCryptoImpl> contrlPayCryptoImplProvider,
      Provider<PGWebTransaction> pgwebTransactionProvider,
      Provider<SDKControlPay> sdkControlPayProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider,
      Provider<ControlPayNotificationsImpl> controlPayNotificationsImplProvider) {
    return new AppModule_ProvideControlPayViewModelFactory(controlPayReceptorProvider, contrlPayCryptoImplProvider, pgwebTransactionProvider, sdkControlPayProvider, controlPayUserDataProvider, controlPaySaidaTransacaoFormatterProvider, controlPayNotificationsImplProvider);
  }

  /**
   * Can be called with ready instances, bypassing the providers entirely; the seven arguments
   * reach AppModule in the same order.
   */
  public static ControlPayViewModel provideControlPayViewModel(
      ControlPayReceptor controlPayReceptor, ControlPayCryptoImpl contrlPayCryptoImpl,
      PGWebTransaction pgwebTransaction, SDKControlPay sdkControlPay,
      ControlPayUserData controlPayUserData,
      ControlPaySaidaTransacaoFormatter controlPaySaidaTransacaoFormatter,
      ControlPayNotificationsImpl controlPayNotificationsImpl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideControlPayViewModel(controlPayReceptor, contrlPayCryptoImpl, pgwebTransaction, sdkControlPay, controlPayUserData, controlPaySaidaTransacaoFormatter, controlPayNotificationsImpl));
  }
}
