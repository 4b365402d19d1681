/*
 * Field injector for SelfTestSharedViewModel: injectMembers takes a PGWebReceptor from the
 * provider it was built with and writes it into the instance's pgwebReceptor field.
 */
package br.com.lanranex.viewmodel;

import br.com.velmeno.payment.interfaces.PGWebReceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfTestSharedViewModel_MembersInjector implements MembersInjector<SelfTestSharedViewModel> {
  private final Provider<PGWebReceptor> pgwebReceptorProvider;

  public SelfTestSharedViewModel_MembersInjector(Provider<PGWebReceptor> pgwebReceptorProvider) {
    this.pgwebReceptorProvider = pgwebReceptorProvider;
  }

  public static MembersInjector<SelfTestSharedViewModel> create(
      Provider<PGWebReceptor> pgwebReceptorProvider) {
    return new SelfTestSharedViewModel_MembersInjector(pgwebReceptorProvider);
  }

  @Override
  public void injectMembers(SelfTestSharedViewModel instance) {
    // get() is called on each injection, so whether view models share one receptor depends on how
    // the provider is scoped.
    injectPgwebReceptor(instance, pgwebReceptorProvider.get());
  }

  public static void injectPgwebReceptor(SelfTestSharedViewModel instance,
      PGWebReceptor pgwebReceptor) {
    // Plain field write, so pgwebReceptor cannot be private, and it stays unset until injection
    // runs after construction.
    instance.pgwebReceptor = pgwebReceptor;
  }
}
