/*
 * Supplies the OkHttpClient by combining an Interceptor and a Cache, each drawn from its own
 * provider, in NetworkModule.INSTANCE.providesHttpClient. Every get draws both dependencies again
 * and calls the module again. A null result throws NullPointerException.
 */
package br.com.velmeno.features.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidesHttpClientFactory(Provider<Interceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor is resolved before the cache. If
    // both providers fail, the interceptor's exception is the one seen.
    return providesHttpClient(interceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(interceptorProvider, cacheProvider);
  }

  public static OkHttpClient providesHttpClient(Interceptor interceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClient(interceptor, cache));
  }
}
