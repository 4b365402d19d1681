package br.com.velmeno.core.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.core.domain.TermInfo
import br.com.velmeno.core.enums.OperType
import br.com.velmeno.core.interfaces.Apn
import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.core.interfaces.TelaManterLigada
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.core.model.PinConfig
import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.di.TransactionCoreState
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Machine
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.model.Receipt
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.velmeno.payment.pwdata.sameAs
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Compile-time constant, so this flag cannot change at runtime.
 */
private const val timeoutEnabled = true

/**
 * A result screen returns home after this time unless the timer is renewed or removed.
 */
private const val HOME_TIMEOUT = 30_000L

/**
 * Drives the transaction screens: each item of pgwebReceptor.flow becomes a PGWStage in pgwStage,
 * and the screens' answers go back to the library through pgwebInteractor.
 */
class PGWebViewModel @Inject constructor(
    internal val integrationInfo: IntegrationInfo,
    internal val pgwebInteractor: PGWebInteractor,
    private val pgwebReceptor: PGWebReceptor,
    private val termInfo: TermInfo,
    internal val pdc: PDC,
    private val connection: Connection,
    private val telemetria: Telemetria,
    private val apn: Apn,
    private val controlPayReceptor: ControlPayReceptor,
    private val controlPaySaidaTransacaoFormatter: ControlPaySaidaTransacaoFormatter,
    internal val controlPayUserData: ControlPayUserData,
    internal val transactionCoreState: TransactionCoreState
) : ViewModel(), TelaManterLigada {

    val TAG = PGWebViewModel::class.qualifiedName

    /**
     * Every posted stage is kept in lastStage at once, before observers receive it.
     */
    var lastStage: PGWStage? = null
        private set
    val pgwStage: MutableLiveData<PGWStage> = object : MutableLiveData<PGWStage>() {
        override fun postValue(value: PGWStage) {
            lastStage = value
            super.postValue(value)
        }
    }

    internal val _mutableOperType = MutableLiveData<OperType>()
    val mutableOperType: LiveData<OperType> get() = _mutableOperType

    /**
     * Reply to a legacy integration, to be returned to the calling app as the activity result.
     */
    internal val _mutableSaidaTransacao = MutableLiveData<Intent>()
    val mutableSaidaTransacao: LiveData<Intent> get() = _mutableSaidaTransacao

    private val _mutablePersonalizacao = MutableLiveData<Personalizacao?>()
    val mutablePersonalizacao: LiveData<Personalizacao?> get() = _mutablePersonalizacao

    @get:JvmName("personalizacaoValue")
    var personalizacao: Personalizacao? = null
        set(value) {
            field = value
            // Only a customisation is emitted: ValueFragment observes until the first value and
            // reads that value as its customisation.
            value?.let(_mutablePersonalizacao::postValue)
        }

    fun getPersonalizacao() = personalizacao

    private val _observableAmount = MutableLiveData("")
    val observableAmount: LiveData<String> get() = _observableAmount

    @get:JvmName("amountValue")
    val amount: String get() = _amount
    private var _amount = ""

    fun getAmount() = _amount

    fun setAmount(value: String) {
        _amount = value
        _observableAmount.postValue(value)
    }

    @get:JvmName("currentOperationValue")
    val currentOperation: Byte? get() = getCurrentOperation()

    fun getCurrentOperation(): Byte? = pgwebInteractor.getCurrentOperation()

    var isAdmTransaction = false
        private set

    @get:JvmName("isIntegrationValue")
    var isIntegration by IntegrationObservable(false, this)

    fun isIntegration() = isIntegration

    @get:JvmName("isGPOSMiniValue")
    val isGPOSMini = false

    fun isGPOSMini() = isGPOSMini

    private val _numberOfPinDigits = MutableLiveData<PinConfig>()
    val numberOfPinDigits: LiveData<PinConfig> get() = _numberOfPinDigits

    val receiveAnalyticsEvents = MutableLiveData<Pair<String, Array<out Pair<String, Any?>>>?>()

    /**
     * Set while the library waits on a pinpad command or a pinpad menu; cancelling must then go
     * through the pinpad instead of the more-data path.
     */
    internal var ppCommand = false
    internal var ppCommandMenu = false

    /**
     * Cleared by each callAddParam and set again 300 ms later, so a double tap sends one answer.
     */
    internal val shouldProceed = AtomicBoolean(true)

    private var requiresConfirmation = false
    private var flowJob: Job? = null
    private var timerJob: Job? = null
    private var releaseScreen: () -> Unit = CleanLambda

    init {
        waitMoreData()
        // Cellular connection changes are kept for the library's APN queries.
        connection.stateFlow().map(ConnectionStateToPair).distinctUntilChanged()
            .onEach { (type, connected) -> apn.conectado = connected && type == Connection.Type.CELLULAR }
            .launchIn(viewModelScope)
    }

    /**
     * Starts collecting the library's transaction data unless a collector is already running.
     */
    fun waitMoreData() {
        if (flowJob?.isActive != true)
            flowJob = viewModelScope.launch(Dispatchers.Default) {
                pgwebReceptor.flow.collect { callAction(it) }
            }
    }

    /**
     * Stops reacting to transaction data until waitMoreData or createNewTransaction runs again.
     */
    fun cancelJob() {
        flowJob?.cancel()
    }

    fun createNewTransaction(pgwTransaction: PGWTransactionModel, activity: Activity) {
        manterLigada(activity, true)
        releaseScreen = { manterLigada(activity, false) }
        isAdmTransaction = pgwTransaction.oper == PWOPER.ADMIN
        setAmount(pgwTransaction.amount)
        waitMoreData()
        viewModelScope.launch(Dispatchers.Default) {
            pgwebInteractor.invoke(pgwTransaction)
        }
    }

    fun callAddParam(param: String, typedCard: Boolean = false, identificador: Int = 0) {
        if (!shouldProceed.getAndSet(false)) return
        Log.d(TAG, "callAddParam $identificador")
        viewModelScope.launch { callAddParamDelayed() }
        viewModelScope.launch(Dispatchers.Default) {
            pgwebInteractor.addParam(param, typedCard)
        }
    }

    fun callPinpadMenu(posMenu: Int) {
        ppCommandMenu = false
        viewModelScope.launch(Dispatchers.Default) {
            pgwebInteractor.pinpadMenu(posMenu)
        }
    }

    /**
     * Asks the library for a typed-card capture in place of the card reading.
     */
    fun callTypedCard() {
        viewModelScope.launch(Dispatchers.Default) {
            callCapture(pgwebInteractor.typedTransaction())
        }
    }

    fun callPrintReports() {
        removeTimerDelay()
        pgwStage.postValue(PGWStage.PrintReports)
    }

    /**
     * Returns false when nothing was cancelled here, so the caller answers the pending data with
     * "-210" instead.
     */
    fun cancelTransaction(absoluteIgnorePPCheck: Boolean = false): Boolean {
        if (ppCommandMenu) {
            callPinpadMenu(-210)
            return true
        }
        if (!absoluteIgnorePPCheck && !ppCommand) return false
        abortPendingTransaction(absoluteIgnorePPCheck)
        return true
    }

    fun confirmTransaction(isPendingTransaction: Boolean, phoneNumber: String) {
        requiresConfirmation = false
        viewModelScope.launch(Dispatchers.Default) {
            pgwebInteractor.confirmTransaction(isPendingTransaction, phoneNumber)
        }
    }

    /**
     * Leaves the transaction: a result still waiting for confirmation is confirmed first.
     */
    fun callHome() {
        removeTimerDelay()
        if (requiresConfirmation) confirmTransaction(false, "")
        releaseScreen()
        releaseScreen = CleanLambda
        isAdmTransaction = false
        setAmount("")
        pgwStage.postValue(PGWStage.Home)
    }

    fun sendDisplay(display: DisplayMessage) = callDisplay(display)

    fun renewTimeout(displayType: DisplayType) {
        removeTimerDelay()
        Log.d(TAG, "renewTimeout $displayType")
        if (timeoutEnabled)
            timerJob = viewModelScope.launch {
                delay(HOME_TIMEOUT)
                callHome()
            }
    }

    fun removeTimerDelay() {
        timerJob?.cancel()
    }

    fun updatePinCount(message: String, pins: Int) {
        _numberOfPinDigits.postValue(PinConfig(pins, message))
    }

    fun pinpadPairing(machine: Machine) {
        pgwebInteractor.pinpadPairing(machine)
    }

    /**
     * Shows the test result in the pinpad bottom sheet, then calls onCompletion when the pinpad
     * answered OK and onFailure otherwise.
     */
    fun pinpadTest(onCompletion: suspend () -> Unit, onFailure: suspend () -> Unit) {
        viewModelScope.launch {
            val ret = Ref.IntRef()
            withContext(Dispatchers.IO) { pinpadTestJob(ret) }
            pgwStage.postValue(PGWStage.BottomSheet(ret.element))
            if (ret.element == PWRET.OK.int) onCompletion() else onFailure()
        }
    }

    fun postHardwareTestResult(status: TestsManager.ResultStatus, message: String? = null) {
        pgwStage.postValue(PGWStage.SelfTestBottomSheet(status.index, message))
    }

    internal fun callMenu(menu: Menu) {
        ppCommandMenu = menu.ppCommand
        pgwStage.postValue(PGWStage.MoreDataMenu(menu, amount, personalizacao))
    }

    /**
     * Each digit typed on the pinpad repeats the PIN data; only the first one opens the PIN screen.
     */
    internal fun callPin(message: String, numberOfDigits: Int) {
        updatePinCount(message, numberOfDigits)
        if (lastStage !is PGWStage.Pin)
            pgwStage.postValue(PGWStage.Pin(message, numberOfDigits, amount, personalizacao))
    }

    internal fun callCapture(capture: Capture) {
        pgwStage.postValue(PGWStage.MoreDataCapture(capture, amount, personalizacao))
    }

    internal fun callDisplay(display: DisplayMessage) {
        ppCommand = display.ppCommand
        pgwStage.postValue(PGWStage.Display(display, amount, personalizacao))
        if (display.finished) renewTimeout(display.type ?: DisplayType.NONE)
    }

    internal fun callHardwareTest(index: Int, valueInfo: String) {
        pgwStage.postValue(PGWStage.HardwareTestStage(index, valueInfo))
    }

    /**
     * Ends a transaction outside integration: ControlPay gets the installation result or the
     * formatted output of its payment, and the screens get the receipt or the result message.
     */
    internal fun transactionFinish(result: TransactionResult, saidaTransacao: SaidaTransacao?) {
        val operation = getCurrentOperation()
        if (controlPayUserData.isControlPay) {
            if (PWOPER.INSTALL.sameAs(operation)) {
                controlPayReceptor.onInstallPdCVelmeNoWeb(
                    if (result.iRet == PWRET.OK.int) ControlPayResult.Success(result)
                    else ControlPayResult.Error(result.iRet, result.message.orEmpty())
                )
                return
            }
            controlPaySaidaTransacaoFormatter.formatPGWeb(saidaTransacao) {
                controlPayUserData.pgwebTransactionFormated = it
            }
        }
        if (result.iRet == PWRET.OK.int && PWOPER.SALE.sameAs(operation)) telemetria.endedSell++
        requiresConfirmation = result.requiresConfirmation
        releaseScreen()
        releaseScreen = CleanLambda
        if (result.hasReceipt()) {
            val isReport = listOf(PWOPER.RPTTRUNC, PWOPER.RPTDETAIL, PWOPER.RPTSUMMARY).any { it.sameAs(operation) }
            pgwStage.postValue(
                PGWStage.Receipt(result.message, result.cardholderReceipt, result.receipts ?: Receipt(fullReceipt = null), isReport)
            )
            renewTimeout(DisplayType.RECEIPT)
        } else callDisplay(
            DisplayMessage(
                result.message.orEmpty(),
                type = if (result.iRet == PWRET.OK.int) DisplayType.SUCCESS else DisplayType.FAIL,
                finished = true,
                returnCode = result.iRet
            )
        )
    }
}
