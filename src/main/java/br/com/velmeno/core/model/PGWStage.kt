/*
 * Models each screen state of a payment flow as a sealed hierarchy, so a `when` over a stage can
 * cover every subtype. Singleton objects stand for states with no data. Data classes carry what a
 * screen needs: a menu, capture, message, PIN, receipt or result code, and in several cases an
 * amount and an optional Personalizacao.
 */
package br.com.velmeno.core.model

import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

sealed class PGWStage {
    object Idle : PGWStage()
    /**
     * Open so that Display and LoadingDisplay extend it, which lets a single check against
     * EmptyDisplay match both; it can also be created on its own.
     */
    open class EmptyDisplay : PGWStage()

    object Home : PGWStage()

    // False only for a data menu whose amount is "0".
    val notAdmMenu: Boolean
        get() = this !is MoreDataMenu || this.amount != "0"

    data class MoreDataMenu(val menu: Menu, val amount: String, val personalizacao: Personalizacao?) :
        PGWStage()

    data class MoreDataCapture(val captura: Capture, val amount: String, val personalizacao: Personalizacao?) :
        PGWStage()

    data class Display(
        val display: DisplayMessage,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : EmptyDisplay()

    object LoadingDisplay : EmptyDisplay()

    /**
     * The receipts type is fully qualified because the bare name Receipt would resolve to this
     * nested class.
     */
    data class Receipt(val messageResult: String?, val cardholderReceipt: CardholderReceipt?, val receipts: br.com.velmeno.payment.model.Receipt, val isReport: Boolean) :
        PGWStage()

    data class Pin(val pin: String, val numberOfDigits: Int, val amount: String, val personalizacao: Personalizacao?) :
        PGWStage()

    data class BottomSheet(val iRet: Int) : PGWStage()

    /**
     * message defaults to an empty string but still accepts an explicit null.
     */
    data class SelfTestBottomSheet(val iRet: Int, val message: String? = "") : PGWStage()

    object Leave : PGWStage()
    data class ShowToastMessage(val text: String) : PGWStage()

    object PrintReports : PGWStage()

    object Installation : PGWStage()

    data class HardwareTestStage(val testIndex: Int, val valueInfo: String) : PGWStage()

    object Logout : PGWStage()
}
