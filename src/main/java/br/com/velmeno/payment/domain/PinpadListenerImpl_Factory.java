/*
 * Builds PinpadListenerImpl objects with the no-argument constructor, then fills five fields
 * through PinpadListenerImpl_MembersInjector's static setters: logs, receptor, PGWebLib, return
 * code and transaction output. The providers are kept from construction, and each get() asks all
 * five again in a fixed order. Whether two listeners share, say, the same Logs object therefore
 * depends on what the providers return.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.ReturnCode;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinpadListenerImpl_Factory implements Factory<PinpadListenerImpl> {
  private final Provider<Logs> logsProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<ReturnCode> returnCodeProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public PinpadListenerImpl_Factory(Provider<Logs> logsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<ReturnCode> returnCodeProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    this.logsProvider = logsProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pgwebProvider = pgwebProvider;
    this.returnCodeProvider = returnCodeProvider;
    this.transactionOutputProvider = transactionOutputProvider;
  }

  @Override
  public PinpadListenerImpl get() {
    // Every dependency field is null until the setter calls below complete, so the no-argument
    // constructor cannot use them.
    PinpadListenerImpl instance = newInstance();
    // Providers are called in the order logs, receptor, PGWebLib, return code, transaction output.
    // The first one that throws stops get(), and the partly filled instance is discarded.
    PinpadListenerImpl_MembersInjector.injectLogs(instance, logsProvider.get());
    PinpadListenerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    PinpadListenerImpl_MembersInjector.injectPgweb(instance, pgwebProvider.get());
    PinpadListenerImpl_MembersInjector.injectReturnCode(instance, returnCodeProvider.get());
    PinpadListenerImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    return instance;
  }

  public static PinpadListenerImpl_Factory create(Provider<Logs> logsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<ReturnCode> returnCodeProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    return new PinpadListenerImpl_Factory(logsProvider, pgwebReceptorProvider, pgwebProvider, returnCodeProvider, transactionOutputProvider);
  }

  /**
   * Returns an instance with no fields set; a direct caller must inject them, for example with
   * PinpadListenerImpl_MembersInjector.
   */
  public static PinpadListenerImpl newInstance() {
    return new PinpadListenerImpl();
  }
}
