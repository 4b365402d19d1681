/*
 * Registers SplashViewModel with Dagger multibindings: BindsModule maps its full class name to the
 * injected instance as a ViewModel, and KeyModule adds the same name to a set of strings.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
    private SplashViewModel_HiltModules() {}

    @Module
    public static abstract class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @StringKey("br.com.lanranex.viewmodel.SplashViewModel")
        public abstract ViewModel binds(SplashViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        public static String provide() {
            // Must stay identical to the StringKey on binds, or the name in the set will not find
            // the map entry.
            return "br.com.lanranex.viewmodel.SplashViewModel";
        }
    }
}
