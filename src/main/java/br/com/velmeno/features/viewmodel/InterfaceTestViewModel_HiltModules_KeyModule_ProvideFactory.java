/*
 * Supplies the InterfaceTestViewModel key string through a null check from Preconditions. The
 * factory has no fields, so create always returns the same shared instance.
 */
package br.com.velmeno.features.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterfaceTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when the JVM initializes this holder on the first create call.
   */
  private static final class InstanceHolder {
    private static final InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
