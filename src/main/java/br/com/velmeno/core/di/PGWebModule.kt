/*
 * Dagger module that maps four implementation classes onto the interfaces the rest of the code
 * injects. Each binding is singleton-scoped, so all injection points in the component share one
 * instance per interface.
 */
package br.com.velmeno.core.di

import br.com.velmeno.core.domain.HardwareTestListenerImpl
import br.com.velmeno.core.domain.PGWebDadosTelemetriaImpl
import br.com.velmeno.core.domain.PGWebInteractorImpl
import br.com.velmeno.core.domain.PGWebReceptorImpl
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class PGWebModule {

    @Binds
    @Singleton
    abstract fun bindPGWebInteractor(
        pgWebInteractor: PGWebInteractorImpl
    ): PGWebInteractor

    /**
     * Telemetria resolves to the SharedPreferences-backed counter class, so every consumer reads
     * and writes the same stored counters.
     */
    @Binds
    @Singleton
    abstract fun bindPGWebDadosTelemetria(
        pgWebDadosTelemetriaImpl: PGWebDadosTelemetriaImpl
    ): Telemetria

    @Binds
    @Singleton
    abstract fun bindHardwareTestListener(
        hardwareTestListener: HardwareTestListenerImpl
    ): TesteHardwareListener

    /**
     * PGWebFlowModule injects PGWebReceptor, so its flow comes from this single shared
     * PGWebReceptorImpl.
     */
    @Binds
    @Singleton
    abstract fun bindPGWebReceptor(
        pgWebReceptor: PGWebReceptorImpl
    ): PGWebReceptor

}
