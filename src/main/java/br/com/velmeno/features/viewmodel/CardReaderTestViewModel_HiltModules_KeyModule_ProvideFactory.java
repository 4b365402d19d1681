/*
 * Hands out the string that KeyModule contributes for CardReaderTestViewModel, checking it for
 * null through Preconditions. The factory holds no state, so create returns one shared instance.
 */
package br.com.velmeno.features.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardReaderTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when this class is first initialized, on the first
   * create call, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
