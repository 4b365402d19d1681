/*
 * Builds a TestKeyListenerImpl with its no-argument constructor and then sets its three dependency
 * fields through the static methods of TestKeyListenerImpl_MembersInjector. Each value is fetched
 * from a stored Provider during get. The same three dependency types also appear among the fields
 * that TransactionListenerImpl receives.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.TransactionOutput;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestKeyListenerImpl_Factory implements Factory<TestKeyListenerImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PinpadListenerBase> pinpadListenerProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  public TestKeyListenerImpl_Factory(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pinpadListenerProvider = pinpadListenerProvider;
    this.transactionOutputProvider = transactionOutputProvider;
  }

  @Override
  public TestKeyListenerImpl get() {
    // Fields are null until the three inject calls finish, so the constructor cannot rely on them.
    TestKeyListenerImpl instance = newInstance();
    TestKeyListenerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    TestKeyListenerImpl_MembersInjector.injectPinpadListener(instance, pinpadListenerProvider.get());
    TestKeyListenerImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    // Returned only after each of the three providers has been asked once; an exception from any
    // provider means no object is returned.
    return instance;
  }

  public static TestKeyListenerImpl_Factory create(
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    return new TestKeyListenerImpl_Factory(pgwebReceptorProvider, pinpadListenerProvider, transactionOutputProvider);
  }

  /**
   * Bare instance with no fields set; callers that use it must inject the fields themselves.
   */
  public static TestKeyListenerImpl newInstance() {
    return new TestKeyListenerImpl();
  }
}
