/*
 * Supplies TermService by handing the Retrofit from its provider to
 * NetworkServiceModule.INSTANCE.providesTermService. A null result throws NullPointerException.
 */
package br.com.velmeno.features.di;

import br.com.velmeno.features.itens.service.TermService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkServiceModule_ProvidesTermServiceFactory implements Factory<TermService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceModule_ProvidesTermServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermService get() {
    // The Retrofit is resolved on every get, so each TermService is built from whatever the
    // Retrofit provider returns at that moment.
    return providesTermService(retrofitProvider.get());
  }

  public static NetworkServiceModule_ProvidesTermServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceModule_ProvidesTermServiceFactory(retrofitProvider);
  }

  public static TermService providesTermService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.providesTermService(retrofit));
  }
}
