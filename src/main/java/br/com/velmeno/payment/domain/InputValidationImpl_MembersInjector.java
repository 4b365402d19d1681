/*
 * Writes the receptor, Context and PasswordCheck fields into an existing InputValidationImpl.
 * injectMembers() takes one value from each provider in that order and assigns it with the static
 * setters. InputValidationImpl_Factory also calls those setters after construction, so both paths
 * fill the object identically.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputValidationImpl_MembersInjector implements MembersInjector<InputValidationImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PasswordCheck> passwordCheckProvider;

  public InputValidationImpl_MembersInjector(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<Context> contextProvider, Provider<PasswordCheck> passwordCheckProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.contextProvider = contextProvider;
    this.passwordCheckProvider = passwordCheckProvider;
  }

  /**
   * Exposes the injector only through the MembersInjector interface.
   */
  public static MembersInjector<InputValidationImpl> create(
      Provider<PGWebReceptor> pgwebReceptorProvider, Provider<Context> contextProvider,
      Provider<PasswordCheck> passwordCheckProvider) {
    return new InputValidationImpl_MembersInjector(pgwebReceptorProvider, contextProvider, passwordCheckProvider);
  }

  @Override
  public void injectMembers(InputValidationImpl instance) {
    // The providers are consulted afresh on each call, so repeating injection replaces the stored
    // references.
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    injectContext(instance, contextProvider.get());
    injectPasswordCheck(instance, passwordCheckProvider.get());
  }

  public static void injectPgwebReceptor(InputValidationImpl instance,
      PGWebReceptor pgwebReceptor) {
    instance.pgwebReceptor = pgwebReceptor;
  }

  /**
   * Stores the Context reference exactly as given, with no null check.
   */
  public static void injectContext(InputValidationImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectPasswordCheck(InputValidationImpl instance,
      PasswordCheck passwordCheck) {
    // Direct assignment; a null PasswordCheck is stored as null.
    instance.passwordCheck = passwordCheck;
  }
}
