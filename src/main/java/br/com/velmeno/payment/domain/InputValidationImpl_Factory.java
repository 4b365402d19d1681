/*
 * Produces InputValidationImpl objects for Dagger. It calls the no-argument constructor, then sets
 * three fields through the static setters of InputValidationImpl_MembersInjector: the receptor,
 * the Android Context and a PasswordCheck. The providers are kept from construction and consulted
 * again on every get().
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputValidationImpl_Factory implements Factory<InputValidationImpl> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PasswordCheck> passwordCheckProvider;

  /**
   * Stores the providers without calling them.
   */
  public InputValidationImpl_Factory(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<Context> contextProvider, Provider<PasswordCheck> passwordCheckProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.contextProvider = contextProvider;
    this.passwordCheckProvider = passwordCheckProvider;
  }

  @Override
  public InputValidationImpl get() {
    // All three fields are null until the setter calls below run, so the constructor cannot use
    // them.
    InputValidationImpl instance = newInstance();
    // The order is receptor, then Context, then PasswordCheck; an exception from any provider
    // aborts get() before the instance is returned.
    InputValidationImpl_MembersInjector.injectPgwebReceptor(instance, pgwebReceptorProvider.get());
    InputValidationImpl_MembersInjector.injectContext(instance, contextProvider.get());
    InputValidationImpl_MembersInjector.injectPasswordCheck(instance, passwordCheckProvider.get());
    return instance;
  }

  public static InputValidationImpl_Factory create(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<Context> contextProvider, Provider<PasswordCheck> passwordCheckProvider) {
    return new InputValidationImpl_Factory(pgwebReceptorProvider, contextProvider, passwordCheckProvider);
  }

  /**
   * Leaves every field unset; a direct caller must inject them itself.
   */
  public static InputValidationImpl newInstance() {
    return new InputValidationImpl();
  }
}
