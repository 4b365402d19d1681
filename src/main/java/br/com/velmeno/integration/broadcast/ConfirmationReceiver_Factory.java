/*
 * Builds a ConfirmationReceiver for Dagger from an Android Context. Each get() asks the stored
 * provider for a Context and hands it to the static newInstance. That method calls the constructor
 * directly, so this factory makes a new receiver on every call and caches nothing.
 */
package br.com.velmeno.integration.broadcast;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationReceiver_Factory implements Factory<ConfirmationReceiver> {
  private final Provider<Context> contextProvider;

  public ConfirmationReceiver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmationReceiver get() {
    return newInstance(contextProvider.get());
  }

  public static ConfirmationReceiver_Factory create(Provider<Context> contextProvider) {
    return new ConfirmationReceiver_Factory(contextProvider);
  }

  public static ConfirmationReceiver newInstance(Context context) {
    return new ConfirmationReceiver(context);
  }
}
