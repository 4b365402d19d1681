/*
 * Supplies PGWebDadosApnImpl objects, each built through its one-argument constructor with the
 * Context taken from the provider at call time. get() and the static newInstance share that
 * construction path.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebDadosApnImpl_Factory implements Factory<PGWebDadosApnImpl> {
  private final Provider<Context> contextProvider;

  public PGWebDadosApnImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebDadosApnImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PGWebDadosApnImpl_Factory create(Provider<Context> contextProvider) {
    return new PGWebDadosApnImpl_Factory(contextProvider);
  }

  public static PGWebDadosApnImpl newInstance(Context context) {
    return new PGWebDadosApnImpl(context);
  }
}
