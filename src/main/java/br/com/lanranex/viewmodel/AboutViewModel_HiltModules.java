/*
 * Registers AboutViewModel with Hilt. BindsModule adds it to a map of ViewModels under its
 * class-name key, and KeyModule adds the same string to a set of keys.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule provides, because the two entries
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.lanranex.viewmodel.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.lanranex.viewmodel.AboutViewModel";
    }
  }
}
