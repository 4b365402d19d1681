/*
 * Builds a ReadGetDataImpl for Dagger by field injection. The object is created with its
 * no-argument constructor, and then each of its seven dependencies is fetched from a Provider and
 * written into it through the static setters of ReadGetDataImpl_MembersInjector. The providers are
 * only stored at construction and are asked for values when get runs, so each get call asks every
 * provider exactly once.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.InputValidation;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.PGWebLib;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class ReadGetDataImpl_Factory implements Factory<ReadGetDataImpl> {
  /**
   * Providers are held unresolved, so creating the factory never builds any dependency.
   */
  private final Provider<InputValidation> inputValidationProvider;

  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<PGWebLib> pgwebProvider;

  private final Provider<PGWPinpad> pgwPinpadProvider;

  private final Provider<TransactionConfirm> transactionConfirmProvider;

  private final Provider<Channel<String>> channelProvider;

  private final Provider<Context> contextProvider;

  public ReadGetDataImpl_Factory(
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

  @Override
  public ReadGetDataImpl get() {
    // The object exists from here on, but its fields stay null until the inject calls below run,
    // so ReadGetDataImpl's constructor cannot use any injected field.
    ReadGetDataImpl instance = newInstance();
    // Uses the injector's static helpers rather than an injector instance, setting the fields in
    // the same order as injectMembers without allocating an injector.
    ReadGetDataImpl_MembersInjector.injectInputValidation(instance, inputValidationProvider.get());
    ReadGetDataImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    ReadGetDataImpl_MembersInjector.injectPgweb(instance, pgwebProvider.get());
    ReadGetDataImpl_MembersInjector.injectPgwPinpad(instance, pgwPinpadProvider.get());
    ReadGetDataImpl_MembersInjector.injectTransactionConfirm(instance, transactionConfirmProvider.get());
    ReadGetDataImpl_MembersInjector.injectChannel(instance, channelProvider.get());
    ReadGetDataImpl_MembersInjector.injectContext(instance, contextProvider.get());
    // All seven fields are set by this point, so callers receive a fully wired object; an
    // exception from any provider means nothing is returned.
    return instance;
  }

  /**
   * Static entry point that only wraps the providers, the same as calling the constructor.
   */
  public static ReadGetDataImpl_Factory create(
      Provider<InputValidation> inputValidationProvider,
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<PGWebLib> pgwebProvider,
      Provider<PGWPinpad> pgwPinpadProvider,
      Provider<TransactionConfirm> transactionConfirmProvider,
      Provider<Channel<String>> channelProvider,
      Provider<Context> contextProvider) {
    return new ReadGetDataImpl_Factory(inputValidationProvider, pgwebReceptorProvider, pgwebProvider, pgwPinpadProvider, transactionConfirmProvider, channelProvider, contextProvider);
  }

  /**
   * Returns a bare instance with no field set, for callers that inject the fields themselves, for
   * example through ReadGetDataImpl_MembersInjector.
   */
  public static ReadGetDataImpl newInstance() {
    return new ReadGetDataImpl();
  }
}
