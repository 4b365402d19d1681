/*
 * Registers ReleaseNotesViewModel with Hilt. BindsModule adds it to the ViewModel map keyed by its
 * class name, and KeyModule adds that name to a set of keys.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReleaseNotesViewModel_HiltModules {
  private ReleaseNotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal the string that KeyModule provides, so that both entries describe one
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.lanranex.viewmodel.ReleaseNotesViewModel")
    public abstract ViewModel binds(ReleaseNotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.lanranex.viewmodel.ReleaseNotesViewModel";
    }
  }
}
