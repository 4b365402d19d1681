/*
 * Supplies Retrofit by passing a builder and a lazily resolved OkHttpClient to
 * NetworkModule.INSTANCE.providesRetrofit. The builder is taken from its provider right away. The
 * client provider is wrapped, so no client is requested until the module calls get on the Lazy.
 */
package br.com.velmeno.features.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.builderProvider = builderProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy keeps the first client it obtains. A new Lazy is made on each get call, so
    // that reuse covers only one Retrofit.
    return providesRetrofit(builderProvider.get(), DoubleCheck.lazy(httpClientProvider));
  }

  public static NetworkModule_ProvidesRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(builderProvider, httpClientProvider);
  }

  public static Retrofit providesRetrofit(Retrofit.Builder builder, Lazy<OkHttpClient> httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(builder, httpClient));
  }
}
