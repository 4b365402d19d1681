/*
 * Fills the seven dependency fields of an existing ReadGetDataImpl in one of two ways: all at once
 * through injectMembers, with values fetched from stored Providers, or one at a time through the
 * public static inject methods, which ReadGetDataImpl_Factory also calls. Each static method is a
 * plain field write, so the target fields must be reachable from this package. None of them checks
 * for null or for a field that is already set, and calling injectMembers a second time overwrites
 * every field with whatever the providers return then.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.InputValidation;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class ReadGetDataImpl_MembersInjector implements MembersInjector<ReadGetDataImpl> {
  /**
   * Held until injectMembers runs; nothing is fetched at construction time.
   */
  private final Provider<InputValidation> inputValidationProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  private final Provider<Channel<String>> channelProvider;

  private final Provider<Context> contextProvider;

  public ReadGetDataImpl_MembersInjector(
      Provider<InputValidation> inputValidationProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<Channel<String>> channelProvider,
      Provider<Context> contextProvider) {
    this.inputValidationProvider = inputValidationProvider;
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.pgwebProvider = pgwebProvider;
    this.pgwPinpadProvider = pgwPinpadProvider;
    this.transactionConfirmProvider = transactionConfirmProvider;
    this.channelProvider = channelProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<ReadGetDataImpl> create(
      Provider<InputValidation> inputValidationProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<Channel<String>> channelProvider,
      Provider<Context> contextProvider) {
    return new ReadGetDataImpl_MembersInjector(inputValidationProvider, pgwebReceptorProvider, pgwebProvider, pgwPinpadProvider, transactionConfirmProvider, channelProvider, contextProvider);
  }

  @Override
  public void injectMembers(ReadGetDataImpl instance) {
    // Each provider is asked once per call, and its value is written at once, in the same order
    // the factory uses. If a provider throws, fields set before it keep their new values and later
    // ones stay as they were.
    injectInputValidation(instance, inputValidationProvider.get());
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectPgweb(instance, pgwebProvider.get());
    injectPgwPinpad(instance, pgwPinpadProvider.get());
    injectTransactionConfirm(instance, transactionConfirmProvider.get());
    injectChannel(instance, channelProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Plain assignment with no null or duplicate check; a null argument is stored as is.
   */
  public static void injectInputValidation(ReadGetDataImpl instance,
      InputValidation inputValidation) {
    instance.inputValidation = inputValidation;
  }

  public static void injectPgwebReceptor(ReadGetDataImpl instance, PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  public static void injectPgweb(ReadGetDataImpl instance, PGWebLib pgweb) {
    instance.pgweb = pgweb;
  }

  public static void injectPgwPinpad(ReadGetDataImpl instance, PGWPinpad pgwPinpad) {
    instance.pgwPinpad = pgwPinpad;
  }

  public static void injectTransactionConfirm(ReadGetDataImpl instance,
      TransactionConfirm transactionConfirm) {
    instance.transactionConfirm = transactionConfirm;
  }

  /**
   * Stores the Channel reference itself, so every other holder of the same channel object shares
   * its sends and receives.
   */
  public static void injectChannel(ReadGetDataImpl instance, Channel<String> channel) {
    instance.channel = channel;
  }

  /**
   * Stores the Context reference exactly as given; which Context it is depends on the binding that
   * supplies it.
   */
  public static void injectContext(ReadGetDataImpl instance, Context context) {
    instance.context = context;
  }
}
