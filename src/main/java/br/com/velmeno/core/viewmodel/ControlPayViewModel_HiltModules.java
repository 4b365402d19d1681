/*
 * Registers ControlPayViewModel with Dagger multibindings in two halves. KeyModule adds the fully
 * qualified class name to a set of strings, and BindsModule binds the view model into a ViewModel
 * map under that same name, so the two literals must stay identical.
 */
package br.com.velmeno.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ControlPayViewModel_HiltModules {
  private ControlPayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.velmeno.core.viewmodel.ControlPayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.com.velmeno.core.viewmodel.ControlPayViewModel")
    public abstract ViewModel binds(ControlPayViewModel vm);
  }
}
