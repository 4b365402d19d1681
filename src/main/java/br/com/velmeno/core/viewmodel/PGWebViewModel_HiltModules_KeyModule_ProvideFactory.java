/*
 * Exposes PGWebViewModel's key string as a Factory backed by one shared instance from
 * InstanceHolder. Both get() and the static provide() delegate to KeyModule.provide() and throw if
 * it returns null rather than passing null on.
 */
package br.com.velmeno.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PGWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PGWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PGWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PGWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PGWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
