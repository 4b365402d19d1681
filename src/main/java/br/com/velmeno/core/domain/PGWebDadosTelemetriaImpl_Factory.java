/*
 * Supplies PGWebDadosTelemetriaImpl objects by constructor injection: get() fetches a Context from
 * the provider and passes it to newInstance, which calls the constructor, so every call yields a
 * new telemetry object.
 */
package br.com.velmeno.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGWebDadosTelemetriaImpl_Factory implements Factory<PGWebDadosTelemetriaImpl> {
  private final Provider<Context> contextProvider;

  public PGWebDadosTelemetriaImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGWebDadosTelemetriaImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PGWebDadosTelemetriaImpl_Factory create(Provider<Context> contextProvider) {
    return new PGWebDadosTelemetriaImpl_Factory(contextProvider);
  }

  public static PGWebDadosTelemetriaImpl newInstance(Context context) {
    return new PGWebDadosTelemetriaImpl(context);
  }
}
