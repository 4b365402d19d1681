/*
 * Receives the PGWeb library's callbacks during a transaction and turns them into screens, menus
 * and final results for the injected PGWebReceptor. Data requests go through readGetData, which
 * collects the parameters that onMoreData hands back to the library. Pinpad commands reuse one
 * shared pinpadListener whose fields are rewritten on each call. The qrCode flag set in onMoreData
 * silences onDisplayMessage while a QR code is being gathered, and onMoreData itself calls
 * onTransactionFinished when nothing was collected. Every collaborator is field-injected, so a
 * callback run before injection throws UninitializedPropertyAccessException.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import android.util.Log

import br.com.velmeno.payment.R
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.Logs
import br.com.velmeno.payment.interfaces.PGWebListener
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.PinpadListenerBase
import br.com.velmeno.payment.interfaces.ReadGetData
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWDAT
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWRET
import br.com.velmeno.payment.remotecontrol.SimuladorControleRemoto
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.PinpadListener
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel

class TransactionListenerImpl @Inject constructor(
) : PGWebListener {

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var readGetData: ReadGetData

    @Inject
    lateinit var pinpadListener: PinpadListenerBase

    @Inject
    lateinit var logs: Logs

    @Inject
    lateinit var pgweb: PGWebLib

    /**
     * Answers given to moreDataAddParam travel through this shared channel to whichever coroutine
     * waits on it; send suspends while the channel cannot take the value.
     */
    @Inject
    lateinit var channel: Channel<String>

    @Inject
    lateinit var returnCode: ReturnCode

    @Inject
    lateinit var transactionOutput: TransactionOutput

    @Inject
    lateinit var transactionConfirm: TransactionConfirm

    @Inject
    lateinit var configSerial: ConfigSerial

    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * Set by the onMoreData call whose items ask for a QR code display, and reset at the start of
     * the next onMoreData call; while true, onDisplayMessage shows nothing.
     */
    private var qrCode = false

    val TAG: String? = TransactionListenerImpl::class.qualifiedName

    /**
     * Returns true when the library may go on: either addParameters accepted the collected
     * parameters with 0, or nothing was collected and the transaction is finished with code 0. It
     * returns false without reporting when readItem fails, and false after reporting the result
     * message when addParameters returns any other code.
     */
    override suspend fun onMoreData(getData: Array<GetData>): Boolean {
        val map: MutableMap<Short, String> = HashMap()
        qrCode = false
        // The reader's map is cleared only here, and its contents are merged after each item, so a
        // later item overwrites an earlier value under the same key.
        readGetData.clearMap()
        var qrCodeString: String? = null
        for (item in getData) {
            // The QR code text fetched here is passed to readItem for this item and for every
            // later item in the array.
            if (item.tipoDeDado == PWDAT.DSPQRCODE.byte) {
                qrCodeString = pgweb.getResult(PWINFO.AUTHPOSQRCODE.short)
                qrCode = true
            }
            if (!readGetData.readItem(item, qrCodeString))
                return false
            map.putAll(readGetData.map)
        }
        if (map.size > 0) {
            val result: Int = pgweb.addParameters(map)
            if (result == 0)
                return true
            val text = pgweb.getResult(PWINFO.RESULTMSG.short).toString().formattedMessage().capitalizeFirst()
            pgwebReceptor.onFinishReceive(
                TransactionResult(
                    result,
                    text,
                    false
                ), transactionOutput.getSaidaTransacao(result, text)
            )
            return false
        }
        onTransactionFinished(0)
        return true
    }

    /**
     * Reads only the first element; a null array throws NullPointerException and an empty one
     * IndexOutOfBoundsException.
     */
    override suspend fun onMoreDataGetString(getData: Array<GetData>?): String? {
        return readGetData.typedDataAutoInstall(getData!![0])
    }

    override suspend fun onPinpadCommand(
        commandId: Int,
        allowTyping: Boolean,
        previousMsg: String?
    ): PinpadListener {
        Log.d(TAG, "onPinpadCommand")
        // The previous message is shown with a 1500 ms display delay, and the coroutine waits the
        // same 1500 ms so it stays visible before the command goes ahead.
        if (!previousMsg.isNullOrEmpty()) {
            pgwebReceptor.onDisplayReceive(DisplayMessage(previousMsg, addDelay = 1500L))
            delay(1500L)
        }
        if (commandId == PWDAT.CARDINF.byte.toInt()) {
            // Close the remote control simulator of a TCP pinpad before reading the card
            if (configSerial.pinType == SerialTypes.TCP) {
                SimuladorControleRemoto("${configSerial.pinPadIpAddress}:8081").close()
            }
        }
        // The same listener instance is returned on every call, so these fields always hold the
        // values of the latest command.
        pinpadListener.allowTyping = allowTyping
        pinpadListener.commandId = commandId

        return pinpadListener
    }

    override suspend fun onTypedData(getData: GetData): String? {
        return readGetData.typedData(getData)
    }

    override suspend fun onDisplayQRCode(qrCode: String?, prompt: String?) {
        Log.d(TAG, "onDisplayQRCode")
        // A null or empty code shows nothing; otherwise the prompt, empty when null, is shown with
        // the code and a back button.
        if (!qrCode.isNullOrEmpty()) {
            val text = prompt.orEmpty().formattedMessage();
            pgwebReceptor.onDisplayReceive(
                DisplayMessage(
                    text,
                    qrCode,
                    DisplayType.QRCODE,
                    displayBackBtn = true
                )
            )
        }
    }

    override suspend fun onDisplayMessage(message: String?) {
        Log.d(TAG, "onDisplayMessage")
        if (!message.isNullOrEmpty()) {
            // Messages are dropped unless the library reports a current operation and no QR code
            // is being gathered; text containing PROCESSANDO gets the processing display type.
            if (pgweb.currentOperation && !qrCode) {
                pgwebReceptor.onDisplayReceive(
                    DisplayMessage(
                        message.formattedMessage(),
                        type = if (message.contains("PROCESSANDO")) {
                            DisplayType.PROCESSING
                        } else {
                            DisplayType.NONE
                        }
                    )
                )
            }
        }
    }

    override suspend fun onTransactionFinished(iRet: Int) {
        Log.d(TAG, "onTransactionFinished: $iRet")
        // A cancelled transaction that the library still marks with CNFREQ equal to "1" is
        // confirmed as cancelled before the result is built.
        if (iRet == PWRET.CANCEL.int) {
            if (pgweb.getResult(PWINFO.CNFREQ.short) == "1") {
                transactionConfirm.pgConfirmCancelledTransac()
            }
        }
        contemMensagemAdicional()
        // Message choice, traced: RESULTMSG when present; if it is null and iRet is not 0, the
        // text returnCode maps to iRet; if that is null or empty, the operacao_ok string for iRet
        // 0 and an empty string otherwise.
        var message = pgweb.getResult(PWINFO.RESULTMSG.short)
        if (message == null) {
            if (iRet != 0) {
                message = returnCode.getMapValue(iRet)
            }
        }
        val msg = if (!message.isNullOrEmpty()) {
            message.formattedMessage()
        } else {
            if (iRet == 0) context.getString(R.string.operacao_ok) else ""
        }
        val finalMessage = msg.formattedMessage()
        Log.d(TAG, "onTransactionFinished: $finalMessage")
        val confirm = pgweb.getResult(PWINFO.CNFREQ.short) == "1"
        val saidaTransacao = transactionOutput.getSaidaTransacao(
            iRet, finalMessage.capitalizeFirst()
        )
        // On success the result carries the receipts; when the operation is "33" it also carries
        // the cardholder receipt, otherwise the operation value.
        if (iRet == PWRET.OK.int) {
            val result = if (pgweb.getResult(PWINFO.OPERATION.short) == "33") {
                TransactionResult(
                    iRet,
                    finalMessage,
                    confirm,
                    transactionOutput.getReceipts(),
                    transactionOutput.getCardholderReceipt()
                )
            } else {
                TransactionResult(
                    iRet,
                    finalMessage,
                    confirm,
                    transactionOutput.getReceipts(),
                    operation = pgweb.getResult(PWINFO.OPERATION.short)
                )
            }
            pgwebReceptor.onFinishReceive(result, saidaTransacao)
        } else {
            // On any other code the listener's card removal counter is reset and the result
            // carries no receipts.
            pinpadListener.contRemoveCard = 0
            pgwebReceptor.onFinishReceive(
                TransactionResult(
                    iRet,
                    finalMessage,
                    confirm,
                    operation = pgweb.getResult(PWINFO.OPERATION.short)
                ), saidaTransacao
            )
        }
    }

    /**
     * Shows up to ten merchant messages, stopping when the library returns null or repeats the
     * previous text; reads of A, B, B show A and B, then stop. Each message's delay is its timeout
     * value, or 2000 when the library gives none.
     */
    private fun contemMensagemAdicional() {
        var alphanumeric: String?
        var delay: String?
        var previous: String? = null
        for (i in 0..9) {
            alphanumeric = pgweb.getResult(PWINFO.SMSGMERCH.short)
            delay = pgweb.getResult(PWINFO.SMSGTOUTSEC.short)
            if (alphanumeric == null || alphanumeric == previous)
                break
            previous = alphanumeric
            if (delay == null) {
                delay = "2000"
            }
            pgwebReceptor.onDisplayReceive(
                DisplayMessage(
                    alphanumeric.formattedMessage(),
                    addDelay = delay.toLong()
                )
            )
        }
    }

    override suspend fun pinpadAddMenu(posMenu: Int) {
        pinpadListener.receiveMenu(posMenu)
    }

    override suspend fun moreDataAddParam(data: String) {
        channel.send(data)
    }


}
