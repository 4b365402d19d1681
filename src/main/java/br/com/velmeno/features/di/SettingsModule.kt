package br.com.velmeno.features.di

import br.com.velmeno.features.itens.selftest.sdk.SDKInitializer
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializerImpl
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettingsImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class SettingsModule {


//@Binds: Vincula cada interface à sua implementação, que o Hilt usará sempre que a interface for necessária.

//@Singleton: Garante que a mesma instância do objeto será utilizada em todo o ciclo de vida da aplicação.

    @Binds
    @Singleton
    abstract fun providesSDKInitializer(
        sdk: SDKInitializerImpl
    ): SDKInitializer

    /**
     * Both implementations are scoped, so the SDK initializer and the global settings are created
     * once and shared by every consumer.
     */
    @Binds
    @Singleton
    abstract fun providesTestDeviceGlobalSettings(
        settings: TestDeviceGlobalSettingsImpl
    ): TestDeviceGlobalSettings

}
