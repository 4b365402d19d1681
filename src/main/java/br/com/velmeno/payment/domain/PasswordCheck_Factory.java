/*
 * Creates PasswordCheck objects by passing the Context from its provider to the constructor. No
 * field injection follows, so that Context is the only dependency supplied.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordCheck_Factory implements Factory<PasswordCheck> {
  private final Provider<Context> contextProvider;

  public PasswordCheck_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordCheck get() {
    // A new PasswordCheck is constructed on every call.
    return newInstance(contextProvider.get());
  }

  public static PasswordCheck_Factory create(Provider<Context> contextProvider) {
    return new PasswordCheck_Factory(contextProvider);
  }

  public static PasswordCheck newInstance(Context context) {
    return new PasswordCheck(context);
  }
}
