/*
 * Registers IntegrationViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel entries keyed by a string. KeyModule adds
 * the same string to a set of keys. Both use the class's fully qualified name, so moving or
 * renaming the class means updating both strings.
 */
package br.com.velmeno.integration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegrationViewModel_HiltModules {
  private IntegrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.com.velmeno.integration.viewmodel.IntegrationViewModel")
    public abstract ViewModel binds(IntegrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.velmeno.integration.viewmodel.IntegrationViewModel";
    }
  }
}
