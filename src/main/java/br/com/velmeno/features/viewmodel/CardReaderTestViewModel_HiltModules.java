/*
 * Registers CardReaderTestViewModel with Dagger. BindsModule puts it into a ViewModel map under
 * its fully qualified class name, and KeyModule puts that same name into a string set.
 */
package br.com.velmeno.features.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardReaderTestViewModel_HiltModules {
  private CardReaderTestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must stay identical, so that each set
     * entry matches a map key.
     */
    @Binds
    @IntoMap
    @StringKey("br.com.velmeno.features.viewmodel.CardReaderTestViewModel")
    public abstract ViewModel binds(CardReaderTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.com.velmeno.features.viewmodel.CardReaderTestViewModel";
    }
  }
}
