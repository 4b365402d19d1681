/*
 * Dagger factory that returns the SelfTestSharedViewModel key string from KeyModule.provide, with
 * a null check on the result.
 */
package br.com.lanranex.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelfTestSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the stateless single instance is built only when create() first touches this
   * class, and every create() call returns that same object.
   */
  private static final class InstanceHolder {
    private static final SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
