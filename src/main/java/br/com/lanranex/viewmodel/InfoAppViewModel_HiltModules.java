/*
 * Registers InfoAppViewModel with Hilt. BindsModule maps the class-name key to the instance as a
 * ViewModel, and KeyModule contributes the same name to a string set.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoAppViewModel_HiltModules {
  private InfoAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If this key changes, KeyModule's string must change with it.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.lanranex.viewmodel.InfoAppViewModel")
    public abstract ViewModel binds(InfoAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.lanranex.viewmodel.InfoAppViewModel";
    }
  }
}
