/*
 * Binds two interfaces to concrete classes in the singleton component: ConfigListener to
 * ConfigPlatf and Apn to PGWebDadosApnImpl.
 */
package br.com.lanranex.di

import br.com.lanranex.ConfigPlatf
import br.com.velmeno.core.domain.PGWebDadosApnImpl
import br.com.velmeno.core.interfaces.Apn
import br.com.talrezo.pgweblib.entidades.ConfigListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ConfigPlatfModule {

    /**
     * This binding has no scope, so whether injectors share one ConfigPlatf depends on that
     * class's own annotations.
     */
    @Binds
    abstract fun providesConfigPlatf(configPlatf: ConfigPlatf): ConfigListener

    /**
     * The scope here makes every Apn injection share one PGWebDadosApnImpl.
     */
    @Binds
    @Singleton
    abstract fun bindConfigPlatfApn(pgWebDadosApnImpl: PGWebDadosApnImpl): Apn
}
