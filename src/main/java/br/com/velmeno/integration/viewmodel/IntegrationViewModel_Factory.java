/*
 * Creates an IntegrationViewModel for Dagger in two steps. First the PGWebReceptor is passed to
 * the constructor. Then IntegrationViewModel_MembersInjector writes the IntegrationInfo and
 * PGWebInteractor into the view model's fields. Each of the three providers is kept from
 * construction and asked for a value on every get().
 */
package br.com.velmeno.integration.viewmodel;

import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrationViewModel_Factory implements Factory<IntegrationViewModel> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  private final Provider<IntegrationInfo> integrationInfoProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  public IntegrationViewModel_Factory(Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
    this.integrationInfoProvider = integrationInfoProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
  }

  @Override
  public IntegrationViewModel get() {
    // The constructor receives only the receptor, so the two inject calls below must run before
    // the instance is returned; a caller that uses newInstance on its own gets a view model whose
    // integrationInfo and pgwebInteractor this factory has not set.
    IntegrationViewModel instance = newInstance(pgwebReceptorProvider.get());
    IntegrationViewModel_MembersInjector.injectIntegrationInfo(instance, integrationInfoProvider.get());
    IntegrationViewModel_MembersInjector.injectPgwebInteractor(instance, pgwebInteractorProvider.get());
    return instance;
  }

  public static IntegrationViewModel_Factory create(
      Provider<PGWebReceptor> pgwebReceptorProvider,
      Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    return new IntegrationViewModel_Factory(pgwebReceptorProvider, integrationInfoProvider, pgwebInteractorProvider);
  }

  /**
   * Covers only the constructor step; the field dependencies have to be injected separately
   * afterwards.
   */
  public static IntegrationViewModel newInstance(PGWebReceptor pgwebReceptor) {
    return new IntegrationViewModel(pgwebReceptor);
  }
}
