/*
 * Writes IntegrationInfo and PGWebInteractor straight into IntegrationViewModel's integrationInfo
 * and pgwebInteractor fields, so those fields must be reachable from this package. injectMembers
 * takes one value from each provider and sets both fields. IntegrationViewModel_Factory also calls
 * the static inject methods after constructing the view model.
 */
package br.com.velmeno.integration.viewmodel;

import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationViewModel_MembersInjector implements MembersInjector<IntegrationViewModel> {
  private final Provider<IntegrationInfo> integrationInfoProvider;

  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  public IntegrationViewModel_MembersInjector(Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    this.integrationInfoProvider = integrationInfoProvider;
    this.pgwebInteractorProvider = pgwebInteractorProvider;
  }

  public static MembersInjector<IntegrationViewModel> create(
      Provider<IntegrationInfo> integrationInfoProvider,
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    return new IntegrationViewModel_MembersInjector(integrationInfoProvider, pgwebInteractorProvider);
  }

  @Override
  public void injectMembers(IntegrationViewModel instance) {
    // IntegrationInfo is assigned before PGWebInteractor, and each provider's get() runs once per
    // injectMembers call.
    injectIntegrationInfo(instance, integrationInfoProvider.get());
    injectPgwebInteractor(instance, pgwebInteractorProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectIntegrationInfo(IntegrationViewModel instance,
      IntegrationInfo integrationInfo) {
    instance.integrationInfo = integrationInfo;
  }

  public static void injectPgwebInteractor(IntegrationViewModel instance,
      PGWebInteractor pgwebInteractor) {
    instance.pgwebInteractor = pgwebInteractor;
  }
}
