/*
 * Builds ComandoDireto by passing its constructor the AcessoDiretoPinpad obtained from the stored
 * provider, once per get call. newInstance lets callers that already hold an AcessoDiretoPinpad
 * build one without any provider.
 */
package br.com.velmeno.features.itens.selftest.pinpad;

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComandoDireto_Factory implements Factory<ComandoDireto> {
  private final Provider<AcessoDiretoPinpad> acessoDiretoProvider;

  public ComandoDireto_Factory(Provider<AcessoDiretoPinpad> acessoDiretoProvider) {
    this.acessoDiretoProvider = acessoDiretoProvider;
  }

  @Override
  public ComandoDireto get() {
    // Every call yields a new ComandoDireto.
    return newInstance(acessoDiretoProvider.get());
  }

  public static ComandoDireto_Factory create(Provider<AcessoDiretoPinpad> acessoDiretoProvider) {
    return new ComandoDireto_Factory(acessoDiretoProvider);
  }

  public static ComandoDireto newInstance(AcessoDiretoPinpad acessoDiretoPinpad) {
    return new ComandoDireto(acessoDiretoPinpad);
  }
}
