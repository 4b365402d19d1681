/*
 * Creates ConnectionImpl objects on demand for Dagger, reading one Context from the stored
 * provider on each get call.
 */
package br.com.velmeno.features.itens.connection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionImpl_Factory implements Factory<ConnectionImpl> {
  private final Provider<Context> contextProvider;

  public ConnectionImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionImpl get() {
    // Nothing is cached here, so two get calls yield two distinct ConnectionImpl objects even when
    // the provider returns the same Context.
    return newInstance(contextProvider.get());
  }

  public static ConnectionImpl_Factory create(Provider<Context> contextProvider) {
    return new ConnectionImpl_Factory(contextProvider);
  }

  public static ConnectionImpl newInstance(Context context) {
    return new ConnectionImpl(context);
  }
}
