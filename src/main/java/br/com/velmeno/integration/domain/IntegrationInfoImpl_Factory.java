/*
 * Builds an IntegrationInfoImpl for Dagger from an Android Context. Each get() takes a Context
 * from the provider given at construction and passes it to newInstance. That method constructs a
 * fresh IntegrationInfoImpl on every call and caches nothing here.
 */
package br.com.velmeno.integration.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrationInfoImpl_Factory implements Factory<IntegrationInfoImpl> {
  private final Provider<Context> contextProvider;

  public IntegrationInfoImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrationInfoImpl get() {
    return newInstance(contextProvider.get());
  }

  public static IntegrationInfoImpl_Factory create(Provider<Context> contextProvider) {
    return new IntegrationInfoImpl_Factory(contextProvider);
  }

  public static IntegrationInfoImpl newInstance(Context context) {
    return new IntegrationInfoImpl(context);
  }
}
