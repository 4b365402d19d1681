/*
 * Fills the eleven dependency fields of a TransactionListenerImpl from stored Providers, either
 * all at once in injectMembers or one field per public static method. These are the same static
 * methods TransactionListenerImpl_Factory calls right after construction. Every setter is a single
 * field assignment, so the fields must be reachable from this package, and none checks for null or
 * for an earlier value. Apart from its providers the injector holds no state, so one instance can
 * wire any number of listeners, with each call fetching values from the providers again.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class TransactionListenerImpl_MembersInjector implements MembersInjector<TransactionListenerImpl> {
  /**
   * Held unresolved and consulted only inside injectMembers.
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
   * Only stores the providers; nothing is fetched, so constructing the injector builds no
   * dependency.
   */
  public TransactionListenerImpl_MembersInjector(Provider<Channel<String>> channelProvider,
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

  /**
   * Returns the injector typed as MembersInjector, which limits callers to the injectMembers
   * contract.
   */
  public static MembersInjector<TransactionListenerImpl> create(
      Provider<Channel<String>> channelProvider, Provider<ConfigSerial> configSerialProvider,
      Provider<Logs> logsProvider, Provider<PinpadListenerBase> pinpadListenerProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<PGWebLib> pgwebProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<TransactionOutput> transactionOutputProvider,
      Provider<ReadGetData> readGetDataProvider, Provider<Context> contextProvider,
      Provider<ReturnCode> returnCodeProvider) {
    return new TransactionListenerImpl_MembersInjector(channelProvider, configSerialProvider, logsProvider, pinpadListenerProvider, pgwebReceptorProvider, pgwebProvider, transactionConfirmProvider, transactionOutputProvider, readGetDataProvider, contextProvider, returnCodeProvider);
  }

  @Override
  public void injectMembers(TransactionListenerImpl instance) {
    // Order follows the field declarations and the factory. If a provider throws partway, earlier
    // fields are already overwritten and later ones keep their previous values.
    injectChannel(instance, channelProvider.get());
    injectConfigSerial(instance, configSerialProvider.get());
    injectLogs(instance, logsProvider.get());
    injectPinpadListener(instance, pinpadListenerProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPgweb(instance, pgwebProvider.get());
    injectTransactionConfirm(instance, transactionConfirmProvider.get());
    injectTransactionOutput(instance, transactionOutputProvider.get());
    injectReadGetData(instance, readGetDataProvider.get());
    injectContext(instance, contextProvider.get());
    // After this line all eleven fields hold the values fetched during this call.
    injectReturnCode(instance, returnCodeProvider.get());
  }

  /**
   * Stores the channel reference itself, so this listener and every other holder of the same
   * Channel object share its sends and receives.
   */
  public static void injectChannel(TransactionListenerImpl instance, Channel<String> channel) {
    instance.channel = channel;
  }

  /**
   * Takes the ConfigSerial object as is; this method only stores it.
   */
  public static void injectConfigSerial(TransactionListenerImpl instance,
      ConfigSerial configSerial) {
    instance.configSerial = configSerial;
  }

  /**
   * Plain write; a null Logs is stored without complaint.
   */
  public static void injectLogs(TransactionListenerImpl instance, Logs logs) {
    instance.logs = logs;
  }

  public static void injectPinpadListener(TransactionListenerImpl instance,
      PinpadListenerBase pinpadListener) {
    // Typed as the base interface, so any PinpadListenerBase binding can fill it.
    instance.pinpadListener = pinpadListener;
  }

  public static void injectPgwebReceptor(TransactionListenerImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  /**
   * Stores the PGWebLib reference; whether it is the same object that TransactionConfirmImpl and
   * ReadGetDataImpl receive depends on how the binding is scoped.
   */
  public static void injectPgweb(TransactionListenerImpl instance, PGWebLib pgweb) {
    instance.pgweb = pgweb;
  }

  public static void injectTransactionConfirm(TransactionListenerImpl instance,
      TransactionConfirm transactionConfirm) {
    instance.transactionConfirm = transactionConfirm;
  }

  public static void injectTransactionOutput(TransactionListenerImpl instance,
      TransactionOutput transactionOutput) {
    instance.transactionOutput = transactionOutput;
  }

  public static void injectReadGetData(TransactionListenerImpl instance,
      ReadGetData readGetData) {
    // Writes the ReadGetData interface reference; which implementation it holds depends on the
    // binding behind the provider.
    instance.readGetData = readGetData;
  }

  /**
   * The Context is stored as given, with no conversion to another Context.
   */
  public static void injectContext(TransactionListenerImpl instance, Context context) {
    instance.context = context;
  }

  /**
   * Last field injected; as with the others, a later call replaces any earlier value.
   */
  public static void injectReturnCode(TransactionListenerImpl instance, ReturnCode returnCode) {
    instance.returnCode = returnCode;
  }
}
