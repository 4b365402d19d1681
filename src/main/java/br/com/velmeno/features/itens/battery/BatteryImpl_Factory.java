/*
 * Supplies BatteryImpl objects to the Dagger graph. Each get call asks the held Context provider
 * for a Context and constructs a fresh BatteryImpl with it, while the static newInstance does the
 * construction alone for callers that already hold a Context.
 */
package br.com.velmeno.features.itens.battery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryImpl_Factory implements Factory<BatteryImpl> {
  private final Provider<Context> contextProvider;

  public BatteryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BatteryImpl_Factory create(Provider<Context> contextProvider) {
    return new BatteryImpl_Factory(contextProvider);
  }

  public static BatteryImpl newInstance(Context context) {
    return new BatteryImpl(context);
  }
}
