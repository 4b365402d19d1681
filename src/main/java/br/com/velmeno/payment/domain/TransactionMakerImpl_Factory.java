/*
 * Builds a TransactionMakerImpl for Dagger in two stages. Five dependencies go through the
 * constructor, then six more are written straight into its fields through the static helpers of
 * TransactionMakerImpl_MembersInjector. Each of the eleven dependencies comes from its own
 * Provider, and none is resolved until get() is called, so building the factory itself resolves
 * nothing. create() and the public constructor give the same factory, while newInstance() performs
 * only the constructor stage.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.di.TransactionCoreState;
import br.com.velmeno.payment.interfaces.PGWebListener;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMakerImpl_Factory implements Factory<TransactionMakerImpl> {
  /**
   * Providers for the five constructor arguments, held in the order newInstance() takes them:
   * library, pinpad, confirmation, listener and Android context.
   */
  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  private final Provider<PGWebListener> pgwebListenerProvider;

  private final Provider<Context> contextProvider;

  /**
   * This and the providers below feed field injection rather than the constructor, and they match
   * the six providers of TransactionMakerImpl_MembersInjector in the same order.
   */
  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PGWebLib.TestKeyListener> testKeyListenerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerBaseProvider;

  private final Provider<TesteHardwareListener> hardwareTestListenerProvider;

  private final Provider<TransactionCoreState> transactionCoreStateProvider;

  public TransactionMakerImpl_Factory(
      Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<PGWebListener> pgwebListenerProvider,
      Provider<Context> contextProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    // Only stores the providers and calls none of them, so a dependency that cannot be built does
    // not fail until get().
    this.pgwebProvider = pgwebProvider;
    this.pgwPinpadProvider = pgwPinpadProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
    this.pgwebListenerProvider = pgwebListenerProvider;
    this.contextProvider = contextProvider;
    this.transactionOutputProvider = transactionOutputProvider;
    this.testKeyListenerProvider = testKeyListenerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerBaseProvider = pinpadListenerBaseProvider;
    this.hardwareTestListenerProvider = hardwareTestListenerProvider;
    this.transactionCoreStateProvider = transactionCoreStateProvider;
  }

  @Override
  public TransactionMakerImpl get() {
    // Asks each constructor provider once per call, left to right, so whether two
    // TransactionMakerImpl instances share a PGWebLib or Context depends on how those providers
    // are scoped.
    TransactionMakerImpl instance = newInstance(pgwebProvider.get(), pgwPinpadProvider.get(), transactionConfirmProvider.get(), pgwebListenerProvider.get(), contextProvider.get());
    // Field injection runs only after the constructor returns, so the constructor cannot rely on
    // transactionOutput or the other five injected fields. The static injectors are called
    // directly instead of through injectMembers(), so a newly injected field must be added both
    // here and in TransactionMakerImpl_MembersInjector.
    TransactionMakerImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    TransactionMakerImpl_MembersInjector.injectTestKeyListener(instance, testKeyListenerProvider.get());
    TransactionMakerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    TransactionMakerImpl_MembersInjector.injectPinpadListenerBase(instance, pinpadListenerBaseProvider.get());
    TransactionMakerImpl_MembersInjector.injectHardwareTestListener(instance, hardwareTestListenerProvider.get());
    TransactionMakerImpl_MembersInjector.injectTransactionCoreState(instance, transactionCoreStateProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component; it does no work beyond the constructor and keeps the
   * same eleven-argument order.
   */
  public static TransactionMakerImpl_Factory create(
      Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<PGWebListener> pgwebListenerProvider,
      Provider<Context> contextProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    return new TransactionMakerImpl_Factory(pgwebProvider, pgwPinpadProvider, transactionConfirmProvider, pgwebListenerProvider, contextProvider, transactionOutputProvider, testKeyListenerProvider, pgwebReceptorProvider, pinpadListenerBaseProvider, hardwareTestListenerProvider, transactionCoreStateProvider);
  }

  /**
   * Runs only the constructor stage, so a caller using this alone gets an instance whose six
   * injected fields this factory has not set.
   */
  public static TransactionMakerImpl newInstance(PGWebLib pgweb, PGWPinpad pgwpinpad,
      TransactionConfirm transactionConfirm, PGWebListener pgwebListener, Context context) {
    return new TransactionMakerImpl(pgweb, pgwpinpad, transactionConfirm, pgwebListener, context);
  }
}
