/*
 * Routes each TransactionData item from the receptor flow to the view model's screen methods by
 * its data type. Display data is dropped during a ControlPay installation. A finished transaction
 * clears the amount and running flag. It may then post an operation type after a successful
 * install or maintenance. Last, it either returns the output to an integration caller or shows the
 * result through transactionFinish.
 */
package br.com.velmeno.core.viewmodel

import android.content.Intent
import android.util.Log

import br.com.velmeno.core.enums.OperType
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Operacoes

import java.io.Serializable

/**
 * Called by the collector that waitMoreData starts, so it runs off the main thread; screens are
 * reached only through postValue.
 */
internal suspend fun PGWebViewModel.callAction(transactionData: TransactionData) {
    when (transactionData.dataType) {
        DataType.MENU -> callMenu(transactionData.menu!!)
        // PIN data carries its message and digit count in display; callPin opens the PIN screen
        // only on the first one.
        DataType.PIN -> callPin(transactionData.display!!.message, transactionData.display!!.numberOfDigits!!)
        DataType.CAPTURA -> callCapture(transactionData.capture!!)
        // In ControlPay mode, display messages are suppressed during installation
        DataType.DISPLAY -> if (!controlPayUserData.isControlPay)
            callDisplay(transactionData.display!!)
            else
                when (getCurrentOperation()) {
                    // Empty branch: nothing is shown while installing in ControlPay mode.
                    PWOPER.INSTALL.byte -> {}
                    else -> {
                        callDisplay(transactionData.display!!)
                    }
                }
        // HW_TEST carries no payload; index and text are read from TestsManager's shared state.
        DataType.HW_TEST -> callHardwareTest(TestsManager.currentIndex, TestsManager.valueInfo)
        DataType.TRANSACTION_FINISH -> {
            setAmount("")
            // Cleared before the branches below because the integration paths return early.
            transactionCoreState.execTransactionRunning = false
            when (getCurrentOperation()) {
                PWOPER.INSTALL.byte -> {
                    // Only a result code of 0 counts as success; a null output posts nothing.
                    if (transactionData.saidaTransacao != null && transactionData.saidaTransacao!!.obtemResultadoTransacao() == 0) {
                        if (!controlPayUserData.isControlPay)
                            _mutableOperType.postValue(OperType.INSTALACAO_PADRAO)
                        else
                            _mutableOperType.postValue(OperType.INSTALACAO_CP)
                    }
                }
            }

            when (getCurrentOperation()) {
                PWOPER.MAINTENANCE.byte -> {
                    if (transactionData.saidaTransacao != null && transactionData.saidaTransacao!!.obtemResultadoTransacao() == 0) {
                        // RESET is posted in both modes, and only when the PDC is no longer
                        // installed after maintenance.
                        if (!pdc.isInstalled()) {
                            if (!controlPayUserData.isControlPay)
                                _mutableOperType.postValue(OperType.RESET)
                            else
                                _mutableOperType.postValue(OperType.RESET)
                        }
                    }
                }
            }
            if (!controlPayUserData.isControlPay) {
                if (isIntegration()) {
                    if (transactionData.saidaTransacao != null) {
                        // Legacy path: the output travels as the "SaidaTransacao" extra of the
                        // activity result Intent.
                        if (integrationInfo.integracaoAntiga) {
                            val i = Intent()
                            i.putExtra("SaidaTransacao", transactionData.saidaTransacao as Serializable)
                            // Operation tags above 14 are reported as unknown, so tag 15 becomes
                            // OPERACAO_DESCONHECIDA.
                            if (transactionData.saidaTransacao!!.obtemOperacao().obtemTagOperacao() > 14) {
                                transactionData.saidaTransacao!!.informaOperacao(Operacoes.OPERACAO_DESCONHECIDA)
                            }
                            _mutableSaidaTransacao.postValue(i)
                            // Cleared so that the next integration takes the newer path unless it
                            // is set again.
                            integrationInfo.integracaoAntiga = false
                            // Returning skips transactionFinish, so no receipt, home timer or
                            // releaseScreen call happens here.
                            return
                        } else {
                            // Newer integration path: the output goes through integrationInfo and
                            // the screens are told to leave.
                            integrationInfo.sendSaidaTransacao(transactionData.saidaTransacao!!)
                            pgwStage.postValue(PGWStage.Leave)
                            return
                        }
                    } else {
                        // With no output to return, the screens just leave.
                        pgwStage.postValue(PGWStage.Leave)
                        return
                    }
                } else
                    transactionFinish(transactionData.result!!, transactionData.saidaTransacao)
            } else {
                // ControlPay always ends through transactionFinish, even when isIntegration is
                // true.
                transactionFinish(transactionData.result!!, transactionData.saidaTransacao)
            }

        }
        else -> Log.d(TAG, "DataType ${transactionData.dataType}")
    }
}
