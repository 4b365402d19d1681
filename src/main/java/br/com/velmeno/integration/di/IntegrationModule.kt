/*
 * Dagger binding that makes IntegrationInfoImpl the single, singleton-scoped implementation
 * injected wherever IntegrationInfo is requested.
 */
package br.com.velmeno.integration.di

import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.integration.domain.IntegrationInfoImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class IntegrationModule {

    @Binds
    @Singleton
    abstract fun bindIntegrationInteractor(
        integrationInfo: IntegrationInfoImpl
    ): IntegrationInfo

}
