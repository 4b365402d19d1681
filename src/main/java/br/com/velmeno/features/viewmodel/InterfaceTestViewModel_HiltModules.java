/*
 * Adds InterfaceTestViewModel to a ViewModel map under its fully qualified class name, and adds
 * the same name to a string set.
 */
package br.com.velmeno.features.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterfaceTestViewModel_HiltModules {
  private InterfaceTestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide, so that the set entry
     * names a key in the map.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.velmeno.features.viewmodel.InterfaceTestViewModel")
    public abstract ViewModel binds(InterfaceTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.velmeno.features.viewmodel.InterfaceTestViewModel";
    }
  }
}
