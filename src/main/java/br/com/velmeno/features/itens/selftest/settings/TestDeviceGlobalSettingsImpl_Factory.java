/*
 * Supplies TestDeviceGlobalSettingsImpl by resolving a Context from the held provider and passing
 * it to the one-argument constructor. Every get yields a new object, and newInstance exposes the
 * construction step on its own for callers that already have a Context.
 */
package br.com.velmeno.features.itens.selftest.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestDeviceGlobalSettingsImpl_Factory implements Factory<TestDeviceGlobalSettingsImpl> {
  private final Provider<Context> contextProvider;

  public TestDeviceGlobalSettingsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TestDeviceGlobalSettingsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static TestDeviceGlobalSettingsImpl_Factory create(Provider<Context> contextProvider) {
    return new TestDeviceGlobalSettingsImpl_Factory(contextProvider);
  }

  public static TestDeviceGlobalSettingsImpl newInstance(Context context) {
    return new TestDeviceGlobalSettingsImpl(context);
  }
}
