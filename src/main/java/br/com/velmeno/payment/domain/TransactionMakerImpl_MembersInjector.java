/*
 * Fills the six field-injected dependencies of an already constructed TransactionMakerImpl, each
 * taken from its own Provider. injectMembers() resolves all six and assigns them in a fixed order.
 * Each static inject method does a single assignment, and TransactionMakerImpl_Factory also calls
 * them directly. Every assignment is a plain write to a TransactionMakerImpl field, so those
 * fields must stay visible from this package.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.di.TransactionCoreState;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMakerImpl_MembersInjector implements MembersInjector<TransactionMakerImpl> {
  /**
   * Providers are held here, not called, until injectMembers() runs, and each call to
   * injectMembers() asks every provider again.
   */
  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<PGWebLib.TestKeyListener> testKeyListenerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerBaseProvider;

  private final Provider<TesteHardwareListener> hardwareTestListenerProvider;

  private final Provider<TransactionCoreState> transactionCoreStateProvider;

  public TransactionMakerImpl_MembersInjector(
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    this.transactionOutputProvider = transactionOutputProvider;
    this.testKeyListenerProvider = testKeyListenerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerBaseProvider = pinpadListenerBaseProvider;
    this.hardwareTestListenerProvider = hardwareTestListenerProvider;
    this.transactionCoreStateProvider = transactionCoreStateProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on injectMembers()
   * alone.
   */
  public static MembersInjector<TransactionMakerImpl> create(
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<PGWebLib.TestKeyListener> testKeyListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerBaseProvider,
      Provider<TesteHardwareListener> hardwareTestListenerProvider,
      Provider<TransactionCoreState> transactionCoreStateProvider) {
    return new TransactionMakerImpl_MembersInjector(transactionOutputProvider, testKeyListenerProvider, pgwebReceptorProvider, pinpadListenerBaseProvider, hardwareTestListenerProvider, transactionCoreStateProvider);
  }

  @Override
  public void injectMembers(TransactionMakerImpl instance) {
    // Same order as TransactionMakerImpl_Factory.get(). If one provider throws, the fields before
    // it are already set and the ones after it are left as they were.
    injectTransactionOutput(instance, transactionOutputProvider.get());
    injectTestKeyListener(instance, testKeyListenerProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPinpadListenerBase(instance, pinpadListenerBaseProvider.get());
    injectHardwareTestListener(instance, hardwareTestListenerProvider.get());
    injectTransactionCoreState(instance, transactionCoreStateProvider.get());
  }

  /**
   * Overwrites whatever the field already holds, so calling injectMembers() twice replaces all six
   * dependencies with fresh provider results.
   */
  public static void injectTransactionOutput(TransactionMakerImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }

  public static void injectTestKeyListener(TransactionMakerImpl instance,
      PGWebLib.TestKeyListener testKeyListener) {
    instance.testKeyListener = testKeyListener;
  }

  public static void injectPgwebReceptor(TransactionMakerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectPinpadListenerBase(TransactionMakerImpl instance,
      PinpadListenerBase pinpadListenerBase) {
    instance.pinpadListenerBase = pinpadListenerBase;
  }

  public static void injectHardwareTestListener(TransactionMakerImpl instance,
      TesteHardwareListener hardwareTestListener) {
    instance.hardwareTestListener = hardwareTestListener;
  }

  /**
   * Like the other setters, this does no null check, so a null returned by the provider is stored
   * as is.
   */
  public static void injectTransactionCoreState(TransactionMakerImpl instance,
      TransactionCoreState transactionCoreState) {
    instance.transactionCoreState = transactionCoreState;
  }
}
