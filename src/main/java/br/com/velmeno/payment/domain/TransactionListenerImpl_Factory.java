/*
 * Builds a TransactionListenerImpl, the class with the most dependencies here, by creating it with
 * its no-argument constructor and then writing eleven fields through the static methods of
 * TransactionListenerImpl_MembersInjector. Several dependencies are interfaces, such as
 * ReadGetData, TransactionConfirm and ReturnCode, so which implementation arrives depends on the
 * bindings behind these providers. The Channel of strings, PGWebLib and Context are the same types
 * that ReadGetDataImpl receives; whether both objects get the same instances depends on how those
 * bindings are scoped.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.ReadGetData;
import br.com.velmeno.payment.interfaces.ReturnCode;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.posplug.serial.ConfigSerial;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class TransactionListenerImpl_Factory implements Factory<TransactionListenerImpl> {
  /**
   * Stored unresolved; get fetches from it once for each object it builds.
   */
  private final Provider<Channel<String>> channelProvider;

  private final Provider<ConfigSerial> configSerialProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<PinpadListenerBase> pinpadListenerProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  private final Provider<TransactionOutput> transactionOutputProvider;

  private final Provider<ReadGetData> readGetDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReturnCode> returnCodeProvider;

  /**
   * Each argument only fills a field and none is dereferenced here, so a null provider shows up
   * only when get runs.
   */
  public TransactionListenerImpl_Factory(Provider<Channel<String>> channelProvider,
      Provider<ConfigSerial> configSerialProvider, Provider<Logs> logsProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<ReadGetData> readGetDataProvider, Provider<Context> contextProvider,
      Provider<ReturnCode> returnCodeProvider) {
    this.channelProvider = channelProvider;
    this.configSerialProvider = configSerialProvider;
    this.logsProvider = logsProvider;
    this.pinpadListenerProvider = pinpadListenerProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pgwebProvider = pgwebProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
    this.transactionOutputProvider = transactionOutputProvider;
    this.readGetDataProvider = readGetDataProvider;
    this.contextProvider = contextProvider;
    this.returnCodeProvider = returnCodeProvider;
  }

  @Override
  public TransactionListenerImpl get() {
    // From here until the last inject call the fields hold null, so the constructor of
    // TransactionListenerImpl cannot use them.
    TransactionListenerImpl instance = newInstance();
    // Fields are set in declaration order, matching injectMembers, and each provider is asked
    // exactly once.
    TransactionListenerImpl_MembersInjector.injectChannel(instance, channelProvider.get());
    TransactionListenerImpl_MembersInjector.injectConfigSerial(instance, configSerialProvider.get());
    TransactionListenerImpl_MembersInjector.injectLogs(instance, logsProvider.get());
    TransactionListenerImpl_MembersInjector.injectPinpadListener(instance, pinpadListenerProvider.get());
    TransactionListenerImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    TransactionListenerImpl_MembersInjector.injectPgweb(instance, pgwebProvider.get());
    TransactionListenerImpl_MembersInjector.injectTransactionConfirm(instance, transactionConfirmProvider.get());
    TransactionListenerImpl_MembersInjector.injectTransactionOutput(instance, transactionOutputProvider.get());
    // The ReadGetData value is fetched while this object is being wired, so if its provider builds
    // a new object on each request, every TransactionListenerImpl gets its own.
    TransactionListenerImpl_MembersInjector.injectReadGetData(instance, readGetDataProvider.get());
    TransactionListenerImpl_MembersInjector.injectContext(instance, contextProvider.get());
    TransactionListenerImpl_MembersInjector.injectReturnCode(instance, returnCodeProvider.get());
    // All eleven fields are set before the object reaches the caller.
    return instance;
  }

  /**
   * Static wrapper over the constructor, taking the same eleven providers in the same order.
   */
  public static TransactionListenerImpl_Factory create(Provider<Channel<String>> channelProvider,
      Provider<ConfigSerial> configSerialProvider, Provider<Logs> logsProvider,
      Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<ReadGetData> readGetDataProvider, Provider<Context> contextProvider,
      Provider<ReturnCode> returnCodeProvider) {
    return new TransactionListenerImpl_Factory(channelProvider, configSerialProvider, logsProvider, pinpadListenerProvider, pgwebReceptorProvider, pgwebProvider, transactionConfirmProvider, transactionOutputProvider, readGetDataProvider, contextProvider, returnCodeProvider);
  }

  /**
   * Bare instance with no field set, for callers that inject it themselves.
   */
  public static TransactionListenerImpl newInstance() {
    return new TransactionListenerImpl();
  }
}
