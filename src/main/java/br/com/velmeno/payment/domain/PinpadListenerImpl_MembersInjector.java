/*
 * Fills the five dependency fields of an existing PinpadListenerImpl. injectMembers() takes a
 * value from each provider in turn and passes it to a static setter that writes the field
 * directly. PinpadListenerImpl_Factory calls the same setters after construction, so both paths
 * produce the same field state. Because the fields are assigned from this class, they must remain
 * accessible within the package.
 */
package br.com.velmeno.payment.domain;

import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.ReturnCode;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinpadListenerImpl_MembersInjector implements MembersInjector<PinpadListenerImpl> {
  private final Provider<Logs> logsProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<ReturnCode> returnCodeProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  /**
   * Holds the providers unresolved until injectMembers() runs.
   */
  public PinpadListenerImpl_MembersInjector(Provider<Logs> logsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<ReturnCode> returnCodeProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    this.logsProvider = logsProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pgwebProvider = pgwebProvider;
    this.returnCodeProvider = returnCodeProvider;
    this.transactionOutputProvider = transactionOutputProvider;
  }

  /**
   * Exposes the injector only through the MembersInjector interface.
   */
  public static MembersInjector<PinpadListenerImpl> create(Provider<Logs> logsProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<ReturnCode> returnCodeProvider,
      Provider<TransactionOutput> transactionOutputProvider) {
    return new PinpadListenerImpl_MembersInjector(logsProvider, pgwebReceptorProvider, pgwebProvider, returnCodeProvider, transactionOutputProvider);
  }

  @Override
  public void injectMembers(PinpadListenerImpl instance) {
    // Each call asks every provider again. Calling injectMembers() twice on one listener
    // overwrites all five fields, and an exception midway leaves the earlier fields already
    // replaced and the later ones unchanged.
    injectLogs(instance, logsProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPgweb(instance, pgwebProvider.get());
    injectReturnCode(instance, returnCodeProvider.get());
    injectTransactionOutput(instance, transactionOutputProvider.get());
  }

  public static void injectLogs(PinpadListenerImpl instance, Logs logs) {
    // Plain field assignment with no null check; the four setters below work the same way.
    instance.logs = logs;
  }

  public static void injectPgwebReceptor(PinpadListenerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectPgweb(PinpadListenerImpl instance, PGWebLib pgweb) {
    // The PGWebLib reference goes into the field named pgweb, not one matching the type name.
    instance.pgweb = pgweb;
  }

  public static void injectReturnCode(PinpadListenerImpl instance, ReturnCode returnCode) {
    instance.returnCode = returnCode;
  }

  public static void injectTransactionOutput(PinpadListenerImpl instance,
      TransactionOutput transactionOutput) {
    // The last field filled, both here and in the factory's get().
    instance.transactionOutput = transactionOutput;
  }
}
