/*
 * Dagger factory for Keyboard that keeps the Context provider unresolved at construction and
 * queries it only when get runs; get then delegates to newInstance to build a new Keyboard.
 */
package br.com.velmeno.features.itens.keyboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Keyboard_Factory implements Factory<Keyboard> {
  private final Provider<Context> contextProvider;

  public Keyboard_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Keyboard get() {
    return newInstance(contextProvider.get());
  }

  public static Keyboard_Factory create(Provider<Context> contextProvider) {
    return new Keyboard_Factory(contextProvider);
  }

  public static Keyboard newInstance(Context context) {
    return new Keyboard(context);
  }
}
