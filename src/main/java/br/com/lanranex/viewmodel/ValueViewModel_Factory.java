/*
 * Dagger factory that builds ValueViewModel from an IntegrationInfo and a PGWebInteractor. get()
 * resolves both providers and hands the results to newInstance, which calls the constructor
 * directly. create returns a new factory around the given providers.
 */
package br.com.lanranex.viewmodel;

import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueViewModel_Factory implements Factory<ValueViewModel> {
  private final Provider<IntegrationInfo> integrationInfoProvider;

  private final Provider<PGWebInteractor> pgWebInteractorProvider;

  public ValueViewModel_Factory(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgWebInteractorProvider) {
    this.integrationInfoProvider = integrationInfoProvider;
    this.pgWebInteractorProvider = pgWebInteractorProvider;
  }

  @Override
  public ValueViewModel get() {
    // No caching: each get() resolves both providers again and returns a new ValueViewModel.
    return newInstance(integrationInfoProvider.get(), pgWebInteractorProvider.get());
  }

  public static ValueViewModel_Factory create(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgWebInteractorProvider) {
    return new ValueViewModel_Factory(integrationInfoProvider, pgWebInteractorProvider);
  }

  public static ValueViewModel newInstance(IntegrationInfo integrationInfo,
      PGWebInteractor pgWebInteractor) {
    // Arguments go to the constructor in the order IntegrationInfo, then PGWebInteractor.
    return new ValueViewModel(integrationInfo, pgWebInteractor);
  }
}
