/*
 * Returns the DeviceStatusTestViewModel key string from KeyModule. Preconditions throws if that
 * method ever yields null, and a single stateless instance is shared through create.
 */
package br.com.velmeno.features.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeviceStatusTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created lazily when the JVM initializes this nested class, which happens only
   * through create.
   */
  private static final class InstanceHolder {
    private static final DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
