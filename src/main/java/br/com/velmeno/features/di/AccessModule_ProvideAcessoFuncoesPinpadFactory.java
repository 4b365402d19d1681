/*
 * Supplies AcessoFuncoesPinpad from AccessModule.INSTANCE with no inputs. The factory holds no
 * state, so create hands out one shared instance.
 */
package br.com.velmeno.features.di;

import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessModule_ProvideAcessoFuncoesPinpadFactory implements Factory<AcessoFuncoesPinpad> {
  @Override
  public AcessoFuncoesPinpad get() {
    return provideAcessoFuncoesPinpad();
  }

  public static AccessModule_ProvideAcessoFuncoesPinpadFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcessoFuncoesPinpad provideAcessoFuncoesPinpad() {
    return Preconditions.checkNotNullFromProvides(AccessModule.INSTANCE.provideAcessoFuncoesPinpad());
  }

  /**
   * The shared factory is created when create first touches this holder, and JVM class
   * initialization runs that setup once.
   */
  private static final class InstanceHolder {
    private static final AccessModule_ProvideAcessoFuncoesPinpadFactory INSTANCE = new AccessModule_ProvideAcessoFuncoesPinpadFactory();
  }
}
