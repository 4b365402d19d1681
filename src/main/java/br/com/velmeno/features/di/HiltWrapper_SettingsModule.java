/*
 * Empty module whose only role is to include SettingsModule, so installing it brings in
 * SettingsModule's bindings.
 */
package br.com.velmeno.features.di;

import dagger.Module;

@Module(
    includes = SettingsModule.class
)
public final class HiltWrapper_SettingsModule {
}
