/*
 * Fills the eleven dependency fields of an already constructed PGWebInteractorImpl. injectMembers
 * reads each provider once, in a fixed order, and passes the value to a static setter that writes
 * the matching field directly. PGWebInteractorImpl_Factory.get calls the same setters one by one,
 * so both paths assign the same fields. Nothing here creates the interactor, so it must be built
 * first, for example by PGWebInteractorImpl_Factory.newInstance.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PGWebInteractorImpl_MembersInjector implements MembersInjector<PGWebInteractorImpl> {
  /**
   * Providers are stored rather than resolved values, so each injectMembers call fetches its
   * dependencies afresh.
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
   * The constructor and create take providers in the same positional order as the fields. Because
   * all eleven types differ, a misordered argument is a compile error.
   */
  public PGWebInteractorImpl_MembersInjector(Provider<CardEventListenerBase> cardEventListenerBaseProvider,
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

  public static MembersInjector<PGWebInteractorImpl> create(
      Provider<CardEventListenerBase> cardEventListenerBaseProvider,
      Provider<TransactionMaker> transactionMakerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider,
      Provider<TransactionStatus> transactionStatusProvider,
      Provider<PGWebParams> pgwebParamsProvider, Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PinpadConfig> pinpadConfigProvider, Provider<Logs> logsProvider,
      Provider<Context> contextProvider, Provider<ControlPayUserData> controlPayUserDataProvider) {
    // create returns the injector typed as the MembersInjector interface, so callers see only
    // injectMembers.
    return new PGWebInteractorImpl_MembersInjector(cardEventListenerBaseProvider, transactionMakerProvider, transactionCoreStateProvider, transactionStatusProvider, pgwebParamsProvider, pgwebReceptorProvider, transactionOutputProvider, pinpadConfigProvider, logsProvider, contextProvider, controlPayUserDataProvider);
  }

  @Override
  public void injectMembers(PGWebInteractorImpl instance) {
    // Injection runs in field declaration order. If a provider throws midway, the caller's
    // interactor keeps the fields already set and the rest stay as they were.
    injectCardEventListenerBase(instance, cardEventListenerBaseProvider.get());
    injectTransactionMaker(instance, transactionMakerProvider.get());
    injectTransactionCoreState(instance, transactionCoreStateProvider.get());
    injectTransactionStatus(instance, transactionStatusProvider.get());
    injectPgwebParams(instance, pgwebParamsProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectTransactionOutput(instance, transactionOutputProvider.get());
    injectPinpadConfig(instance, pinpadConfigProvider.get());
    injectLogs(instance, logsProvider.get());
    injectContext(instance, contextProvider.get());
    // A second call on the same instance overwrites every field with freshly fetched values
    // instead of skipping the ones already set.
    injectControlPayUserData(instance, controlPayUserDataProvider.get());
  }

  public static void injectCardEventListenerBase(PGWebInteractorImpl instance,
      CardEventListenerBase cardEventListenerBase) {
    // Plain field assignment: the field must be non-private and in this package, and there is no
    // null check, so a null from a provider is stored as is.
    instance.cardEventListenerBase = cardEventListenerBase;
  }

  public static void injectTransactionMaker(PGWebInteractorImpl instance,
      TransactionMaker transactionMaker) {
    instance.transactionMaker = transactionMaker;
  }

  public static void injectTransactionCoreState(PGWebInteractorImpl instance,
      TransactionCoreState transactionCoreState) {
    instance.transactionCoreState = transactionCoreState;
  }

  public static void injectTransactionStatus(PGWebInteractorImpl instance,
      TransactionStatus transactionStatus) {
    instance.transactionStatus = transactionStatus;
  }

  public static void injectPgwebParams(PGWebInteractorImpl instance, PGWebParams pgwebParams) {
    // Same direct write as the other setters. The factory calls these setters individually, so
    // renaming a field or making it private breaks both this class and
    // PGWebInteractorImpl_Factory.
    instance.pgwebParams = pgwebParams;
  }

  public static void injectPgwebReceptor(PGWebInteractorImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectTransactionOutput(PGWebInteractorImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }

  public static void injectPinpadConfig(PGWebInteractorImpl instance, PinpadConfig pinpadConfig) {
    instance.pinpadConfig = pinpadConfig;
  }

  public static void injectLogs(PGWebInteractorImpl instance, Logs logs) {
    instance.logs = logs;
  }

  public static void injectContext(PGWebInteractorImpl instance, Context context) {
    // The Context stored is whatever the provider returns, and this setter does not convert it to
    // any other kind of context.
    instance.context = context;
  }

  public static void injectControlPayUserData(PGWebInteractorImpl instance,
      ControlPayUserData controlPayUserData) {
    // This is the last field written by injectMembers, so code in the interactor that runs before
    // injection completes sees it unset.
    instance.controlPayUserData = controlPayUserData;
  }
}
