/*
 * Creates ReturnCodeImpl by constructor injection. On each get call it asks the stored Provider
 * for a Context and passes it straight to the ReturnCodeImpl constructor, so the object is
 * complete on return and needs no later field writes.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnCodeImpl_Factory implements Factory<ReturnCodeImpl> {
  private final Provider<Context> contextProvider;

  public ReturnCodeImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReturnCodeImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ReturnCodeImpl_Factory create(Provider<Context> contextProvider) {
    return new ReturnCodeImpl_Factory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can build one without a provider.
   */
  public static ReturnCodeImpl newInstance(Context context) {
    return new ReturnCodeImpl(context);
  }
}
