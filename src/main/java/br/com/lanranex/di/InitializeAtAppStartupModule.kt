/*
 * Binds InitializeAtAppStartup to DefaultInitializeAtAppStartup so injectors ask for the interface
 * instead of the concrete class.
 */
package br.com.lanranex.di

import br.com.lanranex.DefaultInitializeAtAppStartup
import br.com.lanranex.InitializeAtAppStartup
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface InitializeAtAppStartupModule {
    @Binds
    fun providesInitializeAtAppStartup(
        startup: DefaultInitializeAtAppStartup
     ): InitializeAtAppStartup
}
