/*
 * Sets PrinterViewModel's pgwebInteractor field after construction. The value comes either from
 * the stored provider, through injectMembers, or from an argument passed to the static
 * injectPgwebInteractor, which is the route PrinterViewModel_Factory uses.
 */
package br.com.velmeno.core.viewmodel;

import br.com.velmeno.core.interfaces.PGWebInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterViewModel_MembersInjector implements MembersInjector<PrinterViewModel> {
  private final Provider<PGWebInteractor> pgwebInteractorProvider;

  public PrinterViewModel_MembersInjector(
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    this.pgwebInteractorProvider = pgwebInteractorProvider;
  }

  public static MembersInjector<PrinterViewModel> create(
      Provider<PGWebInteractor> pgwebInteractorProvider) {
    return new PrinterViewModel_MembersInjector(pgwebInteractorProvider);
  }

  @Override
  public void injectMembers(PrinterViewModel instance) {
    injectPgwebInteractor(instance, pgwebInteractorProvider.get());
  }

  public static void injectPgwebInteractor(PrinterViewModel instance,
      PGWebInteractor pgwebInteractor) {
    // This is a plain field assignment, so the field must stay non-private and reachable from this
    // package. Calling the method twice overwrites the earlier value.
    instance.pgwebInteractor = pgwebInteractor;
  }
}
