/*
 * Dagger module whose only role is to include DeviceGlobalSettingsModule's bindings.
 */
package br.com.lanranex.di;

@dagger.Module(
    includes = {
        DeviceGlobalSettingsModule.class
    }
)
public final class HiltWrapper_DeviceGlobalSettingsModule {
}
