package br.com.velmeno.core.interfaces

import android.content.Intent
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.Machine
import br.com.velmeno.payment.model.MerchantInfo
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.pgweblib.entidades.ConfigListener
import java.util.ArrayList
import java.util.HashMap

/**
 * Suspend members must run in a coroutine, but abort and the other plain members can be called
 * directly, for example while a suspend call is still pending.
 */
interface PGWebInteractor {
    /**
     * Method to init the lib.
     * @param app [PGWInfoApp] Object with application info
     * @param configListener [ConfigListener] configuration listener
     */
    suspend fun dropInit(app: PGWInfoApp, configListener: ConfigListener)

    /**
     * SendT5 Action
     */
    suspend fun sendT5()

    /**
     * Transaction Action
     * @param pwoper [PWOPER] with transaction object
     * @param params [HashMap] with additional info
     */
    suspend fun transaction(pwoper: PWOPER, params: HashMap<Short, String>)

    /**
     * Transaction request Action
     * @param pgwTransaction [PGWTransactionModel] with all transaction info
     */
    suspend fun invoke(pgwTransaction: PGWTransactionModel)

    /**
     * Keyboard Action
     * @param data [String] with the entered data
     * @param typedCard [Boolean] flag for typed card entry
     */
    suspend fun addParam(
        data: String,
        typedCard: Boolean
    )

    /**
     * Use to abort pending operations
     */
    fun abort()

    /**
     * Confirm Action
     * @param confirmacoes [Confirmacoes] object
     */
    fun confirmationOld(confirmacoes: Confirmacoes)

    /**
     * Confirm Action
     */
    fun confirmTransaction(isPendingTransaction: Boolean, phoneNumber: String)

    /**
     * Logs Action
     */
    fun exportLogs(): Intent?

    /**
     * Action to remove card
     * @return (RemoveCard) Int
     */
    fun removeCard(): Int

    /**
     * Action to test pinpad
     * @return (TestePinpad) Int
     */
    fun pinpadTest(): Int

    /**
     * Action to send logs URI
     */
    fun sendLogsURI(): Intent?

    /**
     * Action to set configuration listener
     */
    fun setConfigListener(configListener: ConfigListener)

    /**
     * Action to pair the pinpad
     */
    fun pinpadPairing(machine: Machine)

    /**
     * Action to set the pinpad menu
     */
    fun pinpadMenu(posMenu: Int)

    /**
     * Typed Action
     */
    suspend fun typedTransaction(): Capture

    fun getMerchantInfo(): MerchantInfo

    /**
     * Because of the out projection, callers can read entries but cannot add to the list through
     * this type.
     */
    fun getOperations(): ArrayList<out String>

    /**
     * The result is nullable, so callers must handle null before using it as a Byte.
     */
    fun getCurrentOperation(): Byte?

    var isIntegration: Boolean
}
