/*
 * Produces InterfaceUsuario for Dagger. The factory holds only a Context provider and resolves it
 * inside get, then passes the Context to newInstance, which calls the one-argument constructor and
 * returns a new object each time.
 */
package br.com.velmeno.features.itens.selftest.pinpad;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfaceUsuario_Factory implements Factory<InterfaceUsuario> {
  private final Provider<Context> contextProvider;

  public InterfaceUsuario_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterfaceUsuario get() {
    return newInstance(contextProvider.get());
  }

  public static InterfaceUsuario_Factory create(Provider<Context> contextProvider) {
    return new InterfaceUsuario_Factory(contextProvider);
  }

  public static InterfaceUsuario newInstance(Context context) {
    return new InterfaceUsuario(context);
  }
}
