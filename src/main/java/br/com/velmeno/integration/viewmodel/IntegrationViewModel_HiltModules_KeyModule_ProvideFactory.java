/*
 * Supplies the IntegrationViewModel key string to Dagger by calling KeyModule.provide. create()
 * always returns the single instance held in InstanceHolder. The JVM builds that instance the
 * first time the nested class is touched.
 */
package br.com.velmeno.integration.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws at once if the module ever returns null, instead of letting
    // the null reach the key set.
    return Preconditions.checkNotNullFromProvides(IntegrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntegrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
