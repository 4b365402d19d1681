package br.com.velmeno.core.viewmodel

import android.content.Context
import android.content.res.AssetManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velmeno.core.domain.TermInfo
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.features.itens.printer.PrintManager
import br.com.velmeno.features.itens.printer.PrinterExceptions
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.payment.model.Receipt

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Prints receipts through PrintManager and relays its status to printerStatus while the view
 * model lives.
 */
class PrinterViewModel @Inject constructor(
    private val assetManager: AssetManager,
    private val printManager: PrintManager,
    private val termInfo: TermInfo,
    @ApplicationContext private val context: Context
) : ViewModel() {

    @Inject
    lateinit var pgwebInteractor: PGWebInteractor

    val hasPrintFunction = true

    private val _printerStatus = MutableLiveData<PrinterStatus>()
    val printerStatus: LiveData<PrinterStatus> get() = _printerStatus

    private val statusCallback: (PrinterStatus) -> Unit = { _printerStatus.postValue(it) }

    init {
        printManager.registerStatusCallback(statusCallback)
    }

    override fun onCleared() {
        printManager.unregisterStatusCallback(statusCallback)
    }

    /**
     * Prints the merchant copy, or the full receipt of a report; the cardholder copy is printed
     * on request through print.
     */
    fun printReceipt(receipt: Receipt) = with(receipt) {
        print(merchantGraphicReceipt ?: (merchantReceipt ?: fullReceipt)?.joinToString("\n"))
    }

    /**
     * A missing receipt ends as PrinterStatus.Failed with PrinterNullReceiptException.
     */
    fun print(receipt: Any?) {
        viewModelScope.launch {
            printManager.print(receipt, onStart = {
                if (receipt == null) throw PrinterExceptions.PrinterNullReceiptException()
            })
        }
    }
}
