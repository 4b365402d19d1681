/*
 * Contributes DeviceStatusTestViewModel to a ViewModel map keyed by its fully qualified class
 * name, and contributes that same name to a set of strings.
 */
package br.com.velmeno.features.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceStatusTestViewModel_HiltModules {
  private DeviceStatusTestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the literal in KeyModule.provide; if either is changed alone, the set
     * entry no longer names a map key.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.velmeno.features.viewmodel.DeviceStatusTestViewModel")
    public abstract ViewModel binds(DeviceStatusTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.velmeno.features.viewmodel.DeviceStatusTestViewModel";
    }
  }
}
