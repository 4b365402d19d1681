/*
 * Registers AppViewModel with Hilt. BindsModule puts it into the ViewModel map under its full
 * class name, and KeyModule adds that same name to a string set. The enclosing class only groups
 * the two modules.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's returned string refer to the same view model and must stay
     * equal.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.lanranex.viewmodel.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.lanranex.viewmodel.AppViewModel";
    }
  }
}
