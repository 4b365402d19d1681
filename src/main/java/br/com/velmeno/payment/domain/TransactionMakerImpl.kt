/*
 * Runs payment transactions through the PGWeb library and routes each user answer back to the step
 * that asked for it. A transaction goes through pgNewTransaction, pgAddParams and
 * pgExecuteTransaction, after pgInit has handed the library its listeners. The library then calls
 * back through the shared transaction listener. The menus raised here leave state behind in
 * admMenu, paymentModePending and executeAfterPaymentMode, and pgMoreDataAddParam consumes that
 * state in a fixed order before forwarding anything else.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import br.com.velmeno.payment.R
import br.com.velmeno.payment.di.TransactionCoreState
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.PGWebListener
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.PinpadListenerBase
import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.MenuInfo
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.model.MenuType
import br.com.velmeno.payment.model.MerchantInfo
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWCNF
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.velmeno.payment.pwdata.sameAs
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.pgweblib.PGWPinpad
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfigListener
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Menu item values of the payment mode menu; pgMoreDataAddParam matches the answer against them to
 * choose the PAYMNTTYPE value.
 */
const val PAYMNTMODE_CARD = "CARD_PAYMENT"

const val PAYMNTMODE_QR = "QR_PAYMENT"

/**
 * Drives the PGWeb library for the app: starts, feeds and executes transactions, and shows the
 * menus the app itself offers (administrative operations and payment mode). A menu answer comes
 * back through pgMoreDataAddParam; any other answer goes to the library's pending request.
 */
class TransactionMakerImpl @Inject constructor(
    private val pgweb: PGWebLib,
    private val pgwpinpad: PGWPinpad,
    private val transactionConfirm: TransactionConfirm,
    private val pgwebListener: PGWebListener,
    @ApplicationContext private val context: Context
) : TransactionMaker {

    @Inject
    lateinit var transactionOutput: TransactionOutput

    @Inject
    lateinit var testKeyListener: PGWebLib.TestKeyListener

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var pinpadListenerBase: PinpadListenerBase

    @Inject
    lateinit var hardwareTestListener: TesteHardwareListener

    @Inject
    lateinit var transactionCoreState: TransactionCoreState

    // The library keeps the listener given to init, so one instance serves every transaction.
    private val transactionListener by lazy { pgwebListener.getTransactionListener() }

    /**
     * The last operation passed to pgNewTransaction, ADMIN included; notifyError uses it to flag
     * results of the administrative menu.
     */
    private var operationSelected: Byte? = null
    /**
     * Non-null only while the administrative menu waits for its answer; the first answer clears
     * it, valid or not.
     */
    private var admMenu: List<MenuItem>? = null
    private var paymentModePending = false
    /**
     * Whether the payment mode answer should also execute the transaction, as requested in
     * requestPaymentMethod.
     */
    private var executeAfterPaymentMode = false

    /**
     * Kept on the shared pinpad listener, so every holder of that listener sees the same value.
     */
    override var isIntegration: Boolean
        get() = pinpadListenerBase.isIntegration
        set(value) {
            pinpadListenerBase.isIntegration = value
        }

    /**
     * Values of the operations the library offers for card media; empty when the library returns
     * none.
     */
    override val operation: ArrayList<out String>
        get() = ArrayList(operations().map { it.valor })

    override val currentOperation: Byte?
        get() = operationSelected

    override suspend fun pgNewTransaction(oper: Byte, isCP: Boolean): Int {
        operationSelected = oper
        // Only ADMIN builds a menu; when that menu comes out empty, ADMIN falls through and starts
        // as a plain transaction.
        val itens = if (oper == PWOPER.ADMIN.byte) MenuAdm(operations(), isIntegration).getMenuAdm(isCP) else emptyList()
        if (itens.isNotEmpty()) {
            // The administrative menu is built from the operations the library offers: the chosen
            // one starts later, in pgMoreDataAddParam, with the parameters kept by the caller.
            admMenu = itens
            pgwebReceptor.onMenuReceive(
                Menu(
                    MenuInfo(menuType = MenuType.LINE),
                    context.getString(R.string.selecione),
                    itens.size,
                    itens,
                    false,
                    USR_TIMEOUT,
                    0,
                    false,
                    isAdm = true
                )
            )
            return IN_PROGRESS
        }
        // The key test reports through testKeyListener, not through this return value.
        if (oper == OPER_TESTKEY) {
            withContext(Dispatchers.IO) { pgweb.testKey(testKeyListener) }
            return IN_PROGRESS
        }
        return withContext(Dispatchers.IO) { pgweb.newTransaction(oper) }
    }

    override fun pgAddParams(params: HashMap<Short, String>): Int = pgweb.addParameters(params)

    override suspend fun pgExecuteTransaction() {
        // The shared state is flagged first, so it already reads true while executeTransaction
        // runs.
        transactionCoreState.execTransactionRunning = true
        pgweb.executeTransaction()
    }

    override fun pgGetMerchInfo(): MerchantInfo {
        val info = pgweb.merchantInfo
        return MerchantInfo(info?.namePdc, info?.cnpjCpf, info?.isAutoatendimento ?: false)
    }

    override fun pgGetResult(pwinfo: Short): String? = pgweb.getResult(pwinfo)

    override suspend fun pgTypedTransaction(): Capture {
        // The flag sends the next answer in pgMoreDataAddParam to the typed card branch, which
        // clears it; the returned Capture describes the card number entry screen.
        pinpadListenerBase.typedTransaction = true
        pgwpinpad.typeCardNumber()
        return Capture(
            PWINFO.CARDFULLPAN.short.toInt(), false, 1, false, null, true, null, 19, 13, 0, 0,
            prompt = "Digite o número do cartão", capturaSenha = false, capturaValor = false,
            capturaAlfanumerica = false, capturaAlfabetica = false, caracteresEspeciais = false,
            maskedData = false, typedCard = true
        )
    }

    override fun pgAbort() {
        pgwpinpad.abort()
    }

    override fun pgPinpadMenu(posMenu: Int) {
        transactionListener.pinpadAddMenu(posMenu)
    }

    /**
     * Offers card or QR code; the answer adds PAYMNTTYPE and, when asked, executes the
     * transaction.
     */
    override suspend fun requestPaymentMethod(executeTransaction: Boolean) {
        // These flags stay set until pgMoreDataAddParam reads the answer; an administrative menu
        // still waiting takes that answer first.
        paymentModePending = true
        executeAfterPaymentMode = executeTransaction
        val info = PWINFO.PAYMNTTYPE.short
        val itens = listOf(MenuItem(info, PAYMNTMODE_CARD, "Cartão"), MenuItem(info, PAYMNTMODE_QR, "QR Code"))
        pgwebReceptor.onMenuReceive(
            Menu(
                MenuInfo(info, MenuType.COLUMN),
                context.getString(R.string.selecione),
                itens.size,
                itens,
                false,
                USR_TIMEOUT,
                0,
                false,
                isPaymentMode = true
            )
        )
    }

    override fun pgRemoveCard(): Int = pgweb.removeCard()

    override fun pgRestartCheckEvents() = pgweb.restartCheckEvents()

    /**
     * Branch order matters: an open administrative menu wins, then a pending payment mode, then
     * typed card entry; only then is the answer forwarded to the listener's channel.
     */
    override suspend fun pgMoreDataAddParam(
        data: String,
        params: HashMap<Short, String>?,
        typedCard: Boolean,
        isReport: Boolean,
        isControlPay: Boolean
    ) {
        val menu = admMenu
        when {
            menu != null -> {
                admMenu = null
                // The answer is an index into the menu: with three items, "1" picks the second,
                // while "3", "-1" or non-numeric text give null and cancel.
                val item = data.toIntOrNull()?.let { menu.getOrNull(it) }
                if (item?.id == null) {
                    notifyError(PWRET.CANCEL.int)
                    return
                }
                // The item id is narrowed to a byte and started like any operation; an IN_PROGRESS
                // return, as for a menu or key test, ends the call here.
                val oper = item.id.toInt().toByte()
                var ret = pgNewTransaction(oper, isControlPay)
                if (ret == IN_PROGRESS) return
                // The caller's parameters are added only after a start returning 0, and execution
                // follows only if that also returned 0; any other code is reported.
                if (ret == 0) ret = pgAddParams(params ?: HashMap())
                if (ret == 0) pgExecuteTransaction() else notifyError(ret)
            }
            paymentModePending -> {
                paymentModePending = false
                // The menu values map to the PAYMNTTYPE values "1" and "8"; any other answer
                // cancels.
                val paymentType = when (data) {
                    PAYMNTMODE_CARD -> "1"
                    PAYMNTMODE_QR -> "8"
                    else -> {
                        notifyError(PWRET.CANCEL.int)
                        return
                    }
                }
                val ret = pgAddParams(hashMapOf(PWINFO.PAYMNTTYPE.short to paymentType))
                if (ret != 0) notifyError(ret)
                else if (executeAfterPaymentMode) pgExecuteTransaction()
            }
            typedCard -> {
                pinpadListenerBase.typedTransaction = false
                // An answer equal to one of CANCEL_CODES cancels typing; any other text is passed
                // as the card number.
                if (data in CANCEL_CODES) pgwpinpad.cancelTyping() else pgwpinpad.setCardNumber(data)
            }
            else -> pgwebListener.moreDataAddParam(data)
        }
    }

    override suspend fun pgInit(cardEventListener: PGWebLib.CardEventListener?, configListener: ConfigListener) {
        // init runs on the IO dispatcher with the lazily built transaction listener and the
        // injected pinpad and hardware test listeners.
        withContext(Dispatchers.IO) {
            pgweb.init(
                transactionListener,
                pinpadListenerBase,
                cardEventListener,
                configListener,
                hardwareTestListener,
                false,
                ""
            )
        }
        // Event checking restarts only when a card event listener was given.
        if (cardEventListener != null) pgweb.restartCheckEvents()
    }

    override suspend fun notifyError(iRet: Int) {
        // A missing result message gives an empty text; the reported result never asks for
        // confirmation.
        val message = pgweb.getResult(PWINFO.RESULTMSG.short)?.formattedMessage()?.capitalizeFirst() ?: ""
        val saidaTransacao = transactionOutput.getSaidaTransacao(
            iRet, message, isMenuAdm = PWOPER.ADMIN.sameAs(operationSelected)
        )
        pgwebReceptor.onFinishReceive(TransactionResult(iRet, message, false), saidaTransacao)
    }

    override fun pgConfirmTransaction(isPendingTransaction: Boolean, phoneNumber: String) {
        // Both paths confirm with CNF_AUTO; only the non-pending path passes the phone number.
        if (isPendingTransaction) {
            transactionConfirm.pgConfirmPendingTransaction(PWCNF.CNF_AUTO.int)
        } else {
            transactionConfirm.pgConfirmTransaction(PWCNF.CNF_AUTO.int, phoneNumber)
        }
    }

    override fun pgConfirmationOld(confirmacoes: Confirmacoes?) {
        confirmacoes?.let { transactionConfirm.confirmTransaction(it, null) }
    }

    /**
     * The payment mode is offered for a sale when the library has the operation for QR code
     * payments.
     */
    override suspend fun showPaymentMode(pwoper: PWOPER): Boolean =
        pwoper == PWOPER.SALE && operations(MEDIA_QRCODE).any { it.valor == pwoper.byte.toString() }

    override fun setConfigListener(configListener: ConfigListener) {
        pgweb.setConfigListener(configListener, false)
    }

    /**
     * Defaults to card media; a null array from the library becomes empty.
     */
    private fun operations(media: Byte = MEDIA_CARD) = pgweb.getOperations(media) ?: emptyArray()

    companion object {
        /** Returned by pgNewTransaction when the operation goes on through a later answer. */
        const val IN_PROGRESS = -999
        // Timeout passed to both menus raised here.
        const val USR_TIMEOUT = 30
        private const val OPER_TESTKEY = 0xF0.toByte()
        private const val MEDIA_CARD: Byte = 1
        private const val MEDIA_QRCODE: Byte = 8
        // Compared as strings against typed card answers.
        private val CANCEL_CODES = arrayOf("200", "-209", "-210")
    }
}
