/*
 * Builds CardReaderTestViewModel from three dependencies, a Context, an AcessoFuncoesPinpad and an
 * AcessoDiretoPinpad, each drawn from its own provider when get runs. Only providers are held, so
 * nothing is resolved until a view model is requested, and each request yields a new view model.
 * The static create and newInstance let callers skip the constructor or supply resolved values
 * directly.
 */
package br.com.velmeno.features.viewmodel;

import android.content.Context;

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderTestViewModel_Factory implements Factory<CardReaderTestViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AcessoFuncoesPinpad> acessoFuncoesProvider;

  private final Provider<AcessoDiretoPinpad> acessoDiretoProvider;

  public CardReaderTestViewModel_Factory(Provider<Context> contextProvider,
      Provider<AcessoFuncoesPinpad> acessoFuncoesProvider,
      Provider<AcessoDiretoPinpad> acessoDiretoProvider) {
    this.contextProvider = contextProvider;
    this.acessoFuncoesProvider = acessoFuncoesProvider;
    this.acessoDiretoProvider = acessoDiretoProvider;
  }

  @Override
  public CardReaderTestViewModel get() {
    // Java evaluates these arguments left to right, so the Context provider is queried first, then
    // the functions provider, then the direct-access provider.
    return newInstance(contextProvider.get(), acessoFuncoesProvider.get(), acessoDiretoProvider.get());
  }

  public static CardReaderTestViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AcessoFuncoesPinpad> acessoFuncoesProvider,
      Provider<AcessoDiretoPinpad> acessoDiretoProvider) {
    return new CardReaderTestViewModel_Factory(contextProvider, acessoFuncoesProvider, acessoDiretoProvider);
  }

  /**
   * The parameter order here must match the view model constructor, since the values are forwarded
   * positionally.
   */
  public static CardReaderTestViewModel newInstance(Context context,
      AcessoFuncoesPinpad acessoFuncoesPinpad, AcessoDiretoPinpad acessoDiretoPinpad) {
    return new CardReaderTestViewModel(context, acessoFuncoesPinpad, acessoDiretoPinpad);
  }
}
