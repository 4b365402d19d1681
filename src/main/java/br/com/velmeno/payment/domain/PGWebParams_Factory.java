/*
 * Creates PGWebParams objects by handing the Context from its provider to the constructor. Nothing
 * else is injected, so the constructor receives all the object's input.
 */
package br.com.velmeno.payment.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebParams_Factory implements Factory<PGWebParams> {
  private final Provider<Context> contextProvider;

  public PGWebParams_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebParams get() {
    // Each call resolves the Context and builds a fresh PGWebParams.
    return newInstance(contextProvider.get());
  }

  public static PGWebParams_Factory create(Provider<Context> contextProvider) {
    return new PGWebParams_Factory(contextProvider);
  }

  public static PGWebParams newInstance(Context context) {
    return new PGWebParams(context);
  }
}
