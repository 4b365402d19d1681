/*
 * Binds DeviceGlobalSettings to DeviceGlobalSettingsImpl for the singleton component, so injectors
 * depend only on the interface.
 */
package br.com.lanranex.di

import br.com.lanranex.DeviceGlobalSettings
import br.com.lanranex.DeviceGlobalSettingsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DeviceGlobalSettingsModule {
    /**
     * This binding is unscoped, so any sharing of instances comes from the implementation's own
     * scope.
     */
    @Binds
    abstract fun providesDeviceGlobalSettings(
        settings: DeviceGlobalSettingsImpl
     ): DeviceGlobalSettings
}
