/*
 * Produces PGWebInteractorImpl objects wired with eleven dependencies, from card events and
 * transaction state through pinpad configuration, logs, Android context and ControlPay user data.
 * get() first builds the object through its no-argument constructor, then assigns each dependency
 * with the matching static setter of PGWebInteractorImpl_MembersInjector. create and the
 * constructor take the providers in one fixed order. newInstance alone gives an interactor with
 * every injected field unset.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.payment.di.TransactionCoreState;
import br.com.velmeno.payment.domain.PGWebParams;
import br.com.velmeno.payment.interfaces.CardEventListenerBase;
import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadConfig;
import br.com.velmeno.payment.interfaces.TransactionMaker;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.velmeno.payment.interfaces.TransactionStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebInteractorImpl_Factory implements Factory<PGWebInteractorImpl> {
  /**
   * Providers are held rather than values, so dependencies are resolved at each get() and not when
   * the factory is built.
   */
  private final Provider<CardEventListenerBase> cardEventListenerBaseProvider;

  private final Provider<TransactionMaker> transactionMakerProvider;

  private final Provider<TransactionCoreState> transactionCoreStateProvider;

  private final Provider<TransactionStatus> transactionStatusProvider;

  private final Provider<PGWebParams> pgwebParamsProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PinpadConfig> pinpadConfigProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ControlPayUserData> controlPayUserDataProvider;

  /**
   * The eleven provider types all differ, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public PGWebInteractorImpl_Factory(Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider, Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider, Provider<Logs> logsProvider,
      Provider<Context> contextProvider, Provider<ControlPayUserData> controlPayUserDataProvider) {
    this.cardEventListenerBaseProvider = cardEventListenerBaseProvider;
    this.transactionMakerProvider = transactionMakerProvider;
    this.transactionCoreStateProvider = transactionCoreStateProvider;
    this.transactionStatusProvider = transactionStatusProvider;
    this.pgwebParamsProvider = pgwebParamsProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.transactionOutputProvider = transactionOutputProvider;
    this.pinpadConfigProvider = pinpadConfigProvider;
    this.logsProvider = logsProvider;
    this.contextProvider = contextProvider;
    this.controlPayUserDataProvider = controlPayUserDataProvider;
  }

  @Override
  public PGWebInteractorImpl get() {
    // Construction comes before every injection, so the interactor's constructor sees all eleven
    // fields unset, and logic that needs them must run later.
    PGWebInteractorImpl instance = newInstance();
    // Each provider is called once per get(), in this order. Whether two interactors share a
    // dependency depends on what each provider returns.
    PGWebInteractorImpl_MembersInjector.injectCardEventListenerBase(instance, cardEventListenerBaseProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionMaker(instance, transactionMakerProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionCoreState(instance, transactionCoreStateProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionStatus(instance, transactionStatusProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPgwebParams(instance, pgwebParamsProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    PGWebInteractorImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    PGWebInteractorImpl_MembersInjector.injectPinpadConfig(instance, pinpadConfigProvider.get());
    PGWebInteractorImpl_MembersInjector.injectLogs(instance, logsProvider.get());
    PGWebInteractorImpl_MembersInjector.injectContext(instance, contextProvider.get());
    // The last setter runs just before return. If any provider above throws, the partly filled
    // interactor is discarded and the exception reaches the caller.
    PGWebInteractorImpl_MembersInjector.injectControlPayUserData(instance, controlPayUserDataProvider.get());
    return instance;
  }

  public static PGWebInteractorImpl_Factory create(
      Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider, Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider, Provider<Logs> logsProvider,
      Provider<Context> contextProvider, Provider<ControlPayUserData> controlPayUserDataProvider) {
    // Returns a new factory on every call, so a caller that wants one shared factory must keep
    // this result.
    return new PGWebInteractorImpl_Factory(cardEventListenerBaseProvider, transactionMakerProvider, transactionCoreStateProvider, transactionStatusProvider, pgwebParamsProvider, pgwebReceptorProvider, transactionOutputProvider, pinpadConfigProvider, logsProvider, contextProvider, controlPayUserDataProvider);
  }

  public static PGWebInteractorImpl newInstance() {
    // Returns an interactor with no fields injected, which
    // PGWebInteractorImpl_MembersInjector.injectMembers can fill afterwards.
    return new PGWebInteractorImpl();
  }
}
