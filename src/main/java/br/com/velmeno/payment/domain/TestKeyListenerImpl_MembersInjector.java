/*
 * Writes the three dependency fields of a TestKeyListenerImpl, either all together in
 * injectMembers, using values fetched from stored Providers, or one at a time through the public
 * static setters that TestKeyListenerImpl_Factory also calls. The setters assign directly to
 * fields, so those fields must be reachable from this package. No setter checks its argument, and
 * a repeated injectMembers call replaces each field with a newly fetched value.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionOutput;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestKeyListenerImpl_MembersInjector implements MembersInjector<TestKeyListenerImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  public TestKeyListenerImpl_MembersInjector(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerProvider = pinpadListenerProvider;
    this.transactionOutputProvider = transactionOutputProvider;
  }

  public static MembersInjector<TestKeyListenerImpl> create(
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    return new TestKeyListenerImpl_MembersInjector(pgwebReceptorProvider, pinpadListenerProvider, transactionOutputProvider);
  }

  @Override
  public void injectMembers(TestKeyListenerImpl instance) {
    // Fetches and writes one field at a time in a fixed order; a failing provider stops the
    // sequence with the earlier fields already changed.
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPinpadListener(instance, pinpadListenerProvider.get());
    injectTransactionOutput(instance, transactionOutputProvider.get());
  }

  public static void injectPgwebReceptor(TestKeyListenerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  /**
   * The parameter is typed as the base interface, so any PinpadListenerBase binding can fill this
   * field.
   */
  public static void injectPinpadListener(TestKeyListenerImpl instance,
      PinpadListenerBase pinpadListener) {
    instance.pinpadListener = pinpadListener;
  }

  /**
   * Stored by reference with no null check.
   */
  public static void injectTransactionOutput(TestKeyListenerImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }
}
