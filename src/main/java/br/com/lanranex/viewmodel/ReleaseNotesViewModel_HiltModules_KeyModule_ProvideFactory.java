/*
 * Exposes ReleaseNotesViewModel's key string as a Dagger Factory. create returns one shared
 * instance, built by the JVM when the nested holder is first touched. provide rejects a null key
 * from KeyModule by throwing.
 */
package br.com.lanranex.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReleaseNotesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
