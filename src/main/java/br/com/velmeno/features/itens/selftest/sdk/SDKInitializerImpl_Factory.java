/*
 * Constructs SDKInitializerImpl from a Context. get resolves the Context provider at each call, so
 * creating this factory through create or its constructor never touches the provider, and each get
 * returns a separate instance.
 */
package br.com.velmeno.features.itens.selftest.sdk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDKInitializerImpl_Factory implements Factory<SDKInitializerImpl> {
  private final Provider<Context> contextProvider;

  public SDKInitializerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SDKInitializerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SDKInitializerImpl_Factory create(Provider<Context> contextProvider) {
    return new SDKInitializerImpl_Factory(contextProvider);
  }

  public static SDKInitializerImpl newInstance(Context context) {
    return new SDKInitializerImpl(context);
  }
}
