/*
 * Abstract Hilt module that maps each payment interface to its implementation class. Dagger
 * generates the @Binds methods, so they have no body. Each implementation must be constructible by
 * the graph, for example through an @Inject constructor. Every binding is scoped @Singleton, so
 * all consumers of an interface share one instance per component. Injecting an implementation
 * class directly gives a separate object unless that class is itself scoped.
 */
package br.com.velmeno.payment.di

import br.com.velmeno.payment.domain.CardEventListenerImpl
import br.com.velmeno.payment.domain.InputValidationImpl
import br.com.velmeno.payment.domain.LogsImpl
import br.com.velmeno.payment.domain.PDCImpl
import br.com.velmeno.payment.domain.PinpadConfigImpl
import br.com.velmeno.payment.domain.PinpadListenerImpl
import br.com.velmeno.payment.domain.ReadGetDataImpl
import br.com.velmeno.payment.domain.ReturnCodeImpl
import br.com.velmeno.payment.domain.TestKeyListenerImpl
import br.com.velmeno.payment.domain.TransactionConfirmImpl
import br.com.velmeno.payment.domain.TransactionListenerImpl
import br.com.velmeno.payment.domain.TransactionMakerImpl
import br.com.velmeno.payment.domain.TransactionOutputImpl
import br.com.velmeno.payment.domain.TransactionStatusImpl
import br.com.velmeno.payment.interfaces.CardEventListenerBase
import br.com.velmeno.payment.interfaces.InputValidation
import br.com.velmeno.payment.interfaces.Logs
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.interfaces.PGWebListener
import br.com.velmeno.payment.interfaces.PinpadConfig
import br.com.velmeno.payment.interfaces.PinpadListenerBase
import br.com.velmeno.payment.interfaces.ReadGetData
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.interfaces.TransactionStatus
import br.com.talrezo.pgweblib.PGWebLib
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class TransactionModule {

    /**
     * Requests for TransactionOutput receive the TransactionOutputImpl singleton.
     */
    @Singleton
    @Binds
    abstract fun bindBuildSaidaTransacao(
        transactionOutput: TransactionOutputImpl
    ): TransactionOutput

    @Singleton
    @Binds
    abstract fun bindPDC(
        pdcImpl: PDCImpl
    ): PDC

    @Singleton
    @Binds
    abstract fun bindInputValidation(
        inputValidation: InputValidationImpl
    ): InputValidation

    @Singleton
    @Binds
    abstract fun bindLogs(
        logsImpl: LogsImpl
    ): Logs

    @Singleton
    @Binds
    abstract fun bindPinpadConfig(
        pinpadConfig: PinpadConfigImpl
    ): PinpadConfig

    /**
     * The pinpad and card listeners are exposed through their Base interfaces, so consumers depend
     * only on those types.
     */
    @Singleton
    @Binds
    abstract fun bindPinpadListener(
        ppListener: PinpadListenerImpl
    ): PinpadListenerBase

    @Singleton
    @Binds
    abstract fun bindCardEventListener(
        cardEventListener: CardEventListenerImpl
    ): CardEventListenerBase

    /**
     * Binds a nested callback interface of the PGWebLib library, which lets the library's
     * TestKeyListener type be injected.
     */
    @Singleton
    @Binds
    abstract fun bindTestKeyListener(
        testKeyListenerImpl: TestKeyListenerImpl
    ): PGWebLib.TestKeyListener

    @Singleton
    @Binds
    abstract fun bindReturnCode(
        returnCode: ReturnCodeImpl
    ): ReturnCode

    @Singleton
    @Binds
    abstract fun bindTransactionMaker(
        transactionMaker: TransactionMakerImpl
    ): TransactionMaker

    @Singleton
    @Binds
    abstract fun bindTransactionConfirm(
        transactionConfirm: TransactionConfirmImpl
    ): TransactionConfirm

    @Singleton
    @Binds
    abstract fun bindTransactionStatus(
        transactionStatus: TransactionStatusImpl
    ): TransactionStatus

    @Singleton
    @Binds
    abstract fun bindReadGetData(
        readGetData: ReadGetDataImpl
    ): ReadGetData

    /**
     * Consumers asking for PGWebListener get the TransactionListenerImpl singleton.
     */
    @Singleton
    @Binds
    abstract fun bindTransactionListener(
        transactionListener: TransactionListenerImpl
    ): PGWebListener

}
