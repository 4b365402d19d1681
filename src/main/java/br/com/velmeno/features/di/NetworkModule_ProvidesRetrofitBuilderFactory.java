/*
 * Supplies a Retrofit.Builder made by NetworkModule.INSTANCE from a Gson taken from its provider.
 * A null result throws NullPointerException.
 */
package br.com.velmeno.features.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesRetrofitBuilderFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The Gson is requested again on each get, so every builder is made from whatever the Gson
    // provider yields at that moment.
    return providesRetrofitBuilder(gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitBuilderFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilder(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofitBuilder(gson));
  }
}
