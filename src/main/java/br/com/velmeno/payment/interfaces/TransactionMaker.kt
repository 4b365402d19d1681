package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.MerchantInfo
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfigListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Defaults declared here bind all overrides; implementations cannot redeclare them.
 */
interface TransactionMaker {

    /**
     * isCP defaults to false.
     */
    suspend fun pgNewTransaction(oper: Byte, isCP: Boolean = false): Int

    var isIntegration: Boolean
    /**
     * To get the operation codes
     */
    val operation: ArrayList<out String>

    /**
     * To get the current transaction operation
     */
    val currentOperation: Byte?

    // Supply transaction data into VelmeNo layer
    fun pgAddParams(params: HashMap<Short, String>): Int
    suspend fun pgExecuteTransaction()
    fun pgGetMerchInfo(): MerchantInfo

    // Get transaction informations
    fun pgGetResult(pwinfo: Short): String?
    suspend fun pgTypedTransaction(): Capture
    fun pgAbort()

    fun pgPinpadMenu(posMenu: Int)

    suspend fun requestPaymentMethod(executeTransaction: Boolean = false)

    /**
     * Remover Cartão
     */
    fun pgRemoveCard(): Int

    /**
     * Arms the library's card watch again, once a presented card has been taken.
     */
    fun pgRestartCheckEvents()
    /**
     * typedCard and isControlPay have no defaults and must be passed; params defaults to null and
     * isReport to false.
     */
    suspend fun pgMoreDataAddParam(
        data: String,
        params: HashMap<Short, String>? = null,
        typedCard: Boolean,
        isReport: Boolean = false,
        isControlPay: Boolean
    )

    /**
     * cardEventListener may be omitted, but a ConfigListener is always required.
     */
    suspend fun pgInit(cardEventListener: PGWebLib.CardEventListener? = null, configListener: ConfigListener)
    suspend fun notifyError(iRet: Int)
    fun pgConfirmTransaction(isPendingTransaction: Boolean, phoneNumber: String)
    fun pgConfirmationOld(confirmacoes: Confirmacoes?)
    suspend fun showPaymentMode(pwoper: PWOPER): Boolean
    fun setConfigListener(configListener: ConfigListener)
}
