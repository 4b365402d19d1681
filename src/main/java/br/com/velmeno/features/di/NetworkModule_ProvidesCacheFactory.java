/*
 * Supplies the OkHttp Cache by taking a Context from its provider and passing it to
 * NetworkModule.INSTANCE.providesCache. A null result throws NullPointerException. Each get
 * repeats both steps and keeps nothing.
 */
package br.com.velmeno.features.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return providesCache(contextProvider.get());
  }

  public static NetworkModule_ProvidesCacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesCacheFactory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the Cache without a provider.
   */
  public static Cache providesCache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCache(context));
  }
}
