/*
 * Supplies InfoAppViewModel's key string as a Dagger Factory. create always returns the single
 * instance held by the nested holder class. get delegates to provide, which checks that KeyModule
 * did not return null.
 */
package br.com.lanranex.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InfoAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
