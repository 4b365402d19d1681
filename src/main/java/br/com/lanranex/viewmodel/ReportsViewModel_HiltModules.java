/*
 * Registers ReportsViewModel with Hilt. BindsModule maps its class-name key to the instance as a
 * ViewModel, and KeyModule adds the same name to a set of strings. Both module classes have
 * private constructors.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportsViewModel_HiltModules {
  private ReportsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay in step with the string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.lanranex.viewmodel.ReportsViewModel")
    public abstract ViewModel binds(ReportsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.lanranex.viewmodel.ReportsViewModel";
    }
  }
}
