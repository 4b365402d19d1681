/*
 * Routes payment-terminal requests to injected services, mostly the transaction maker. The invoke
 * entry point builds a parameter map for each operation kind and passes it to transaction. That
 * method starts a new transaction, adds the parameters, then either executes or requests a payment
 * method, or reports a failure code to the receptor. If starting returns the in-progress code, the
 * map is stored and a flag is set so that the next addParam call forwards it. The remaining
 * members each forward to a single collaborator.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.content.Intent
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.payment.di.TransactionCoreState
import br.com.velmeno.payment.domain.PGWebParams
import br.com.velmeno.payment.domain.TransactionMakerImpl
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.CardEventListenerBase
import br.com.velmeno.payment.interfaces.Logs
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.PinpadConfig
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.interfaces.TransactionStatus
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.Machine
import br.com.velmeno.payment.model.MerchantInfo
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.pgweblib.entidades.ConfigListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.coroutineContext

/**
 * Hilt builds this through the empty constructor and then fills every lateinit field by field
 * injection, so no field may be read before injection completes.
 */
internal class PGWebInteractorImpl @Inject constructor() : PGWebInteractor {

    @Inject
    lateinit var pinpadConfig: PinpadConfig

    @Inject
    lateinit var transactionMaker: TransactionMaker

    @Inject
    lateinit var transactionOutput: TransactionOutput

    @Inject
    lateinit var transactionStatus: TransactionStatus

    @Inject
    lateinit var logs: Logs

    @Inject
    lateinit var pgwebParams: PGWebParams

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var transactionCoreState: TransactionCoreState

    /**
     * Assigned only when pgNewTransaction returns the in-progress code; reading it earlier throws,
     * which addParam avoids by checking inProgress first.
     */
    lateinit var inProgressMap: HashMap<Short, String>
    /**
     * Reset to false at the start of every transaction call, so addParam cannot forward a map kept
     * from an earlier operation.
     */
    var inProgress: Boolean = false
    private var waitingPaymentMode: Boolean = false

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    @Inject
    lateinit var cardEventListenerBase: CardEventListenerBase

    override suspend operator fun invoke(pgwTransaction: PGWTransactionModel) {
        // Sale, install and sale void each have their own builder, while admin, maintenance, cash
        // withdrawal and the three report kinds start from the mandatory app parameters.
        when (pgwTransaction.oper) {
            PWOPER.SALE -> {
                val saleParams = pgwebParams.getSaleParams(pgwTransaction)
                transaction(pgwTransaction.oper, saleParams)
            }
            PWOPER.INSTALL -> {
                val installParams = pgwebParams.getInstallParams(pgwTransaction)
                transaction(pgwTransaction.oper, installParams)
            }
            PWOPER.ADMIN, PWOPER.MAINTENANCE, PWOPER.CASHWDRWL -> {
                val mandatoryParams = pgwebParams.getMandatoryParams(pgwTransaction.pgwInfoApp)
                transaction(pgwTransaction.oper, mandatoryParams)
            }
            PWOPER.RPTSUMMARY, PWOPER.RPTDETAIL, PWOPER.RPTTRUNC -> {
                val mandatoryParams = pgwebParams.getMandatoryParams(pgwTransaction.pgwInfoApp)
                // Report extras are added on top of the mandatory map; putAll overwrites any
                // mandatory entry that has the same short key.
                mandatoryParams.putAll(pgwTransaction.getReportExtras())
                transaction(pgwTransaction.oper, mandatoryParams)
            }
            PWOPER.SALEVOID -> {
                val saleVoidParams = pgwebParams.getSaleVoidParams(pgwTransaction)
                transaction(pgwTransaction.oper, saleVoidParams)
            }
            else -> TODO("Implementar")
        }
        // Runs after transaction returns and cancels every child job of the calling coroutine's
        // Job.
        coroutineContext.cancelChildren()
    }

    override fun getMerchantInfo(): MerchantInfo = transactionMaker.pgGetMerchInfo()

    override fun getOperations(): ArrayList<out String> = transactionMaker.operation

    override fun getCurrentOperation(): Byte? = transactionMaker.currentOperation

    override fun pinpadPairing(machine: Machine) {
        pinpadConfig.pinpadPairing(machine)
    }

    override fun pinpadTest(): Int {
        return pinpadConfig.pinpadTest()
    }

    override var isIntegration: Boolean
        get() = transactionMaker.isIntegration
        set(value) {
            transactionMaker.isIntegration = value
        }

    override fun abort() {
        transactionMaker.pgAbort()
    }

    /**
     * If a start is still pending, the map saved in transaction is passed together with the data;
     * otherwise only the data, the typed-card flag and the ControlPay flag are sent.
     */
    override suspend fun addParam(data: String, typedCard: Boolean) {
        if (inProgress) {
            transactionMaker.pgMoreDataAddParam(
                data,
                inProgressMap,
                typedCard,
                isControlPay = controlPayUserData.isControlPay
            )
        } else {
            transactionMaker.pgMoreDataAddParam(
                data,
                typedCard = typedCard,
                isControlPay = controlPayUserData.isControlPay
            )
        }
    }

    override fun confirmTransaction(isPendingTransaction: Boolean, phoneNumber: String) {
        transactionMaker.pgConfirmTransaction(isPendingTransaction, phoneNumber)
    }

    override fun pinpadMenu(posMenu: Int) {
        transactionMaker.pgPinpadMenu(posMenu)
    }

    override fun removeCard(): Int {
        return transactionMaker.pgRemoveCard()
    }

    override suspend fun transaction(pwoper: PWOPER, params: HashMap<Short, String>) {
        inProgress = false
        // If a transaction is already executing, no new one is started; instead the fixed value
        // -210 is sent to the running transaction as more data.
        if (transactionCoreState.execTransactionRunning) {
            transactionMaker.pgMoreDataAddParam(
                "-210",
                typedCard = false,
                isControlPay = controlPayUserData.isControlPay
            )
        } else {
            var iret = transactionMaker.pgNewTransaction(pwoper.byte, controlPayUserData.isControlPay)
            // -999: transaction still in progress, parameters are kept for the next addParam
            if (iret == TransactionMakerImpl.IN_PROGRESS) {
                inProgress = true
                inProgressMap = params
            } else if (iret != 0) {
                notifyError(iret)
            } else {
                iret = transactionMaker.pgAddParams(params)
                if (iret != 0) {
                    notifyError(iret)
                } else {
                    // A payment method is requested only when the maker shows a payment mode for
                    // this operation and the PAYMNTTYPE entry is neither "1" nor "8". A missing
                    // entry is null, which differs from both, so it also leads to the request.
                    // Example: a sale with PAYMNTTYPE "8" executes directly.
                    if (transactionMaker.showPaymentMode(pwoper)
                        && params[PWINFO.PAYMNTTYPE.short] != "1"
                        && params[PWINFO.PAYMNTTYPE.short] != "8"
                    ) {
                        transactionMaker.requestPaymentMethod(true)
                    } else {
                        transactionMaker.pgExecuteTransaction()
                    }
                }
            }
        }
    }

    override suspend fun typedTransaction(): Capture {
        return transactionMaker.pgTypedTransaction()
    }

    override fun setConfigListener(configListener: ConfigListener) {
        transactionMaker.setConfigListener(configListener)
    }

    override fun confirmationOld(confirmacoes: Confirmacoes) {
        transactionMaker.pgConfirmationOld(confirmacoes)
    }

    override suspend fun dropInit(app: PGWInfoApp, configListener: ConfigListener) {
        transactionMaker.pgInit(configListener = configListener)
    }

    override suspend fun sendT5() {
        transactionStatus.sendT5()
    }

    override fun exportLogs(): Intent? {
        return logs.exportLogs()
    }

    override fun sendLogsURI(): Intent? {
        return logs.sendLogsUri()
    }

    /**
     * A null result message becomes an empty string. Otherwise the message is formatted and
     * capitalized. The output record and a TransactionResult flagged false are both sent to
     * onFinishReceive.
     */
    private fun notifyError(iRet: Int) {
        var resultMessage = transactionMaker.pgGetResult(PWINFO.RESULTMSG.short)
        resultMessage = resultMessage?.formattedMessage()?.capitalizeFirst() ?: ""
        val transacao = transactionOutput.getSaidaTransacao(iRet, resultMessage.capitalizeFirst())
        val transactionResult = TransactionResult(iRet, resultMessage.formattedMessage(), false)
        pgwebReceptor.onFinishReceive(transactionResult, transacao)
    }
}
