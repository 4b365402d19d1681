/*
 * Builds PGWebViewModel instances for Dagger from twelve providers, one per constructor argument
 * and in the constructor's order. Building the factory, whether through its constructor or
 * create(), only stores the providers. get() pulls one value from each provider and hands the
 * twelve to newInstance, which calls the view model constructor. Dependencies are therefore
 * resolved per request, not when the factory is built. Whether a request gets fresh objects or
 * shared ones depends on how each provider is bound, not on this class.
 */
package br.com.velmeno.core.viewmodel;

import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter;
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.core.domain.TermInfo;
import br.com.velmeno.core.interfaces.Apn;
import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.features.itens.connection.Connection;
import br.com.velmeno.payment.di.TransactionCoreState;
import br.com.velmeno.payment.interfaces.PDC;
import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebViewModel_Factory implements Factory<PGWebViewModel> {
  /**
   * These fields hold providers rather than values, so nothing is read from them until get() runs,
   * and each one is read exactly once per get() call.
   */
  private final Provider<IntegrationInfo> integrationInfoProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<TermInfo> termInfoProvider;

  private final Provider<PDC> pdcProvider;

  private final Provider<Connection> connectionProvider;

  private final Provider<Telemetria> telemetriaProvider;

  private final Provider<Apn> apnProvider;

  private final Provider<ControlPayReceptor> controlPayReceptorProvider;

  private final Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  private final Provider<TransactionCoreState> transactionCoreStateProvider;

  /**
   * Stores the twelve providers without calling them or checking them for null. A null provider
   * shows up only later, as a NullPointerException when get() dereferences it.
   */
  public PGWebViewModel_Factory(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<TermInfo> termInfoProvider,
      Provider<PDC> pdcProvider, Provider<Connection> connectionProvider,
      Provider<Telemetria> telemetriaProvider, Provider<Apn> apnProvider,
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    this.integrationInfoProvider = integrationInfoProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.termInfoProvider = termInfoProvider;
    this.pdcProvider = pdcProvider;
    this.connectionProvider = connectionProvider;
    this.telemetriaProvider = telemetriaProvider;
    this.apnProvider = apnProvider;
    this.controlPayReceptorProvider = controlPayReceptorProvider;
    this.controlPaySaidaTransacaoFormatterProvider = controlPaySaidaTransacaoFormatterProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
    this.transactionCoreStateProvider = transactionCoreStateProvider;
  }

  @Override
  public PGWebViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in order from
    // integrationInfo to transactionCoreState. If, for example, the Connection provider throws,
    // the Telemetria, Apn and later providers are never asked and no view model is built.
    return newInstance(integrationInfoProvider.get(), pgwebInteractorProvider.get(), pgwebReceptorProvider.get(), termInfoProvider.get(), pdcProvider.get(), connectionProvider.get(), telemetriaProvider.get(), apnProvider.get(), controlPayReceptorProvider.get(), controlPaySaidaTransacaoFormatterProvider.get(), controlPayUserDataProvider.get(), transactionCoreStateProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory that wraps the given
   * providers.
   */
  public static PGWebViewModel_Factory create(
      Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<TermInfo> termInfoProvider,
      Provider<PDC> pdcProvider, Provider<Connection> connectionProvider,
      Provider<Telemetria> telemetriaProvider, Provider<Apn> apnProvider,
      Provider<ControlPayReceptor> controlPayReceptorProvider,
      Provider<ControlPaySaidaTransacaoFormatter> controlPaySaidaTransacaoFormatterProvider,
      Provider<ControlPayUserData> controlPayUserDataProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    return new PGWebViewModel_Factory(integrationInfoProvider, pgwebInteractorProvider, pgwebReceptorProvider, termInfoProvider, pdcProvider, connectionProvider, telemetriaProvider, apnProvider, controlPayReceptorProvider, controlPaySaidaTransacaoFormatterProvider, controlPayUserDataProvider, transactionCoreStateProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller holding all twelve objects can build the view
   * model directly. The arguments pass straight to the constructor, so any added or reordered
   * PGWebViewModel constructor parameter needs the same change here, in get(), in create() and in
   * the factory constructor.
   */
  public static PGWebViewModel newInstance(IntegrationInfo integrationInfo,
      PGWebInteractor pgwebInteractor, PGWebReceptor pgwebReceptor, TermInfo termInfo, PDC pdc,
      Connection connection, Telemetria telemetria, Apn apn, ControlPayReceptor controlPayReceptor,
      ControlPaySaidaTransacaoFormatter controlPaySaidaTransacaoFormatter,
      ControlPayUserData controlPayUserData, TransactionCoreState transactionCoreState) {
    return new PGWebViewModel(integrationInfo, pgwebInteractor, pgwebReceptor, termInfo, pdc, connection, telemetria, apn, controlPayReceptor, controlPaySaidaTransacaoFormatter, controlPayUserData, transactionCoreState);
  }
}
