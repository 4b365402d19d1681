/*
 * Supplies AcessoDiretoPinpad by resolving an InterfaceUsuarioPinpad from its provider and passing
 * it to AccessModule.INSTANCE. get caches nothing: each call resolves the dependency again and
 * calls the module method again.
 */
package br.com.velmeno.features.di;

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessModule_ProvideAcessoDiretoPinpadFactory implements Factory<AcessoDiretoPinpad> {
  private final Provider<InterfaceUsuarioPinpad> interfaceUsuarioPinpadProvider;

  public AccessModule_ProvideAcessoDiretoPinpadFactory(
      Provider<InterfaceUsuarioPinpad> interfaceUsuarioPinpadProvider) {
    this.interfaceUsuarioPinpadProvider = interfaceUsuarioPinpadProvider;
  }

  @Override
  public AcessoDiretoPinpad get() {
    return provideAcessoDiretoPinpad(interfaceUsuarioPinpadProvider.get());
  }

  public static AccessModule_ProvideAcessoDiretoPinpadFactory create(
      Provider<InterfaceUsuarioPinpad> interfaceUsuarioPinpadProvider) {
    return new AccessModule_ProvideAcessoDiretoPinpadFactory(interfaceUsuarioPinpadProvider);
  }

  public static AcessoDiretoPinpad provideAcessoDiretoPinpad(
      InterfaceUsuarioPinpad interfaceUsuarioPinpad) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(AccessModule.INSTANCE.provideAcessoDiretoPinpad(interfaceUsuarioPinpad));
  }
}
