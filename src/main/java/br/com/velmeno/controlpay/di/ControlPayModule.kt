/*
 * Binds each ControlPay interface to its implementation class, so injection sites that ask for an
 * interface receive the concrete type, which is created once and then shared.
 */
package br.com.velmeno.controlpay.di

import br.com.velmeno.controlpay.domain.ControlPayReceptorImpl
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl
import br.com.velmeno.controlpay.domain.PGWebTransactionImpl
import br.com.velmeno.controlpay.domain.SDKControlPayImpl
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.interfaces.PGWebTransaction
import br.com.velmeno.controlpay.interfaces.SDKControlPay

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class ControlPayModule {

    @Binds
    @Singleton
    abstract fun bindLogin(controlPayUserDataImpl: ControlPayUserDataImpl): ControlPayUserData

    @Binds
    @Singleton
    abstract fun bindControlPayReceptor(controlPayReceptorImpl: ControlPayReceptorImpl): ControlPayReceptor

    @Binds
    @Singleton
    abstract fun bindPGWebTransaction(pgWebTransaction: PGWebTransactionImpl): PGWebTransaction

    @Binds
    @Singleton
    abstract fun bindSDKControlPay(sdkControlPay: SDKControlPayImpl): SDKControlPay
}
