/*
 * Registers SelfTestSharedViewModel with Dagger multibindings in two parts: BindsModule puts the
 * injected instance into a map of ViewModel keyed by the class's full name, and KeyModule adds
 * that same name to a set of strings.
 */
package br.com.lanranex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelfTestSharedViewModel_HiltModules {
    private SelfTestSharedViewModel_HiltModules() {}

    @Module
    public static abstract class BindsModule {
        private BindsModule() {}

        @Binds
        @IntoMap
        @StringKey("br.com.lanranex.viewmodel.SelfTestSharedViewModel")
        public abstract ViewModel binds(SelfTestSharedViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        public static String provide() {
            // Same text as the StringKey on binds; changing one without the other leaves a set
            // entry with no matching map key.
            return "br.com.lanranex.viewmodel.SelfTestSharedViewModel";
        }
    }
}
