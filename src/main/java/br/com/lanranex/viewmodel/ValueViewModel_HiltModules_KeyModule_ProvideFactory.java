/*
 * Dagger factory that supplies the ValueViewModel key string from KeyModule.provide and checks it
 * for null.
 */
package br.com.lanranex.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ValueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ValueViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the one stateless instance is built on the first create() call and shared after
   * that.
   */
  private static final class InstanceHolder {
    private static final ValueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
