package br.com.lanranex.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.Application
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Machine
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pgweblib.ShadowPGWebNativeAccess

/** J22, J15 and J7 from MainActivity, with the PGWeb and pinpad stand-ins behind the library. */
@RunWith(RobolectricTestRunner::class)
class CardSelfTestAdmJobsTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private lateinit var main: MainActivity

    private fun idleUntil(step: () -> Unit = {}, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        do {
            if (System.currentTimeMillis() > end) fail("timed out at ${main.nav().currentDestination?.id?.let(main.resources::getResourceEntryName)}; ${main.pgwebViewModel.lastStage}")
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!done())
    }

    private fun at(destination: Int) = idleUntil { main.nav().currentDestination?.id == destination }

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    /** Starts the program on a charged device and installs the PDC from its configuration screen (J3). */
    private fun startInstalled() {
        reportChargedBattery(app)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(R.id.bt_nav_settings)
        at(R.id.configPdcFragment)
        click(R.id.btn_start_config)
        idleUntil { (main.pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.SUCCESS }
        // The result shows until the display's timeout returns Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        at(R.id.homeFragment)
    }

    /** A user's pause: the screens let a tap through 300 ms after the previous one. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The view [id] that is on screen, where screens on their way out hold another. */
    private fun shown(id: Int, v: View = main.window.decorView): View? =
        if (v.id == id && v.isShown) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { shown(id, it) }

    /** Taps the line of the menu shown that reads [text]. */
    private fun tap(text: String) {
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) clickable(v)
            else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
        var item: View? = null
        idleUntil { find(main.window.decorView)?.also { item = it } != null }
        pause()
        item!!.performClick()
    }

    /** Ends the receipt shown, back to Home. */
    private fun finish() {
        idleUntil { shown(R.id.btn_finish_transaction) != null }
        pause()
        shown(R.id.btn_finish_transaction)!!.performClick()
        at(R.id.homeFragment)
    }

    private var answered: PGWStage? = null

    /** Waits for the next capture screen; types [digits] on its numeric keyboard and confirms. */
    private fun type(digits: String, before: () -> Unit = {}) {
        idleUntil { main.pgwebViewModel.lastStage.let { it is PGWStage.MoreDataCapture && it !== answered } }
        answered = main.pgwebViewModel.lastStage
        idleUntil { shown(R.id.keyboard_numeric) != null }
        pause()
        before()
        shown(R.id.keyboard_numeric)!!.typeAndConfirm(digits)
    }

    /** J22: on Home in standalone mode, each card presented to the embedded pinpad starts a sale. */
    @Test
    fun presentedCardStartsAStandaloneSale() {
        startInstalled()
        // The terminal's own pinpad; the library watches its card reader from the next start.
        main.pgwebViewModel.pinpadPairing(Machine("3"))
        app.pgInitState.value = false
        app.pgwebSetup()
        idleUntil { app.pgInitState.value }
        // Each sale ends back on the standalone Home, where the next card starts the next sale.
        for (amount in listOf("990", "1990")) {
            click(R.id.bt_nav_standalone)
            at(R.id.homeFragment)
            idleUntil({ ShadowPGWebNativeAccess.presentCard() }) { main.pgwebViewModel.lastStage is PGWStage.MoreDataCapture }
            type(amount)
            at(R.id.receiptFragment)
            assertEquals(amount, (main.pgwebViewModel.lastStage as PGWStage.Receipt).cardholderReceipt!!.amount)
            finish()
        }
    }

    /** J15: the library's keyboard test request opens its screen; the keys pressed in turn reach the library. */
    @Test
    fun hardwareTestScreenSendsItsResultToTheLibrary() {
        startInstalled()
        click(R.id.bt_nav_adm)
        tap("Manutenção")
        tap("Teste de hardware")
        tap("Teclado")
        at(R.id.hardwareTestFragment)
        idleUntil { shown(R.id.keyboard_btn_confirm) != null }
        listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "cancel", "delete", "confirm")
            .forEach { shown(main.resources.getIdentifier("keyboard_btn_$it", "id", main.packageName))!!.performClick() }
        idleUntil { main.pgwebViewModel.lastStage is PGWStage.Receipt }
        assertTrue((main.pgwebViewModel.lastStage as PGWStage.Receipt).receipts.fullReceipt!!.joinToString().contains("TECLADO: OK"))
    }

    /** J15: device information, network, display and touch each reach their result; a touched screen passes the touch test at its timeout. */
    @Test
    fun hardwareTestStagesReachTheirResults() {
        startInstalled()
        for ((stage, result) in listOf("Informacoes" to "INFORMACOES: OK", "Rede" to "REDE: OK", "Display" to "DISPLAY: OK", "Touch" to "TOUCH: OK")) {
            click(R.id.bt_nav_adm)
            tap("Manutenção")
            tap("Teste de hardware")
            tap(stage)
            idleUntil { shown(R.id.btnExit) != null }
            when (stage) {
                "Display" -> listOf(R.id.btnTest, R.id.btnNext).forEach { shown(it)!!.tap() }
                "Touch" -> {
                    shown(R.id.dtvCanvas)!!.tap()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
                }
                else -> {
                    assertTrue((shown(R.id.rv_info_list) as RecyclerView).adapter!!.itemCount > 0)
                    shown(R.id.btnExit)!!.tap()
                }
            }
            idleUntil { main.pgwebViewModel.lastStage.let { it is PGWStage.Receipt && it !== answered } }
            answered = main.pgwebViewModel.lastStage
            val text = (answered as PGWStage.Receipt).receipts.fullReceipt!!.joinToString()
            assertTrue(text, text.contains(result))
            at(R.id.receiptFragment)
            finish()
        }
    }

    /** J7: a sale is voided from the drawer's administrative menu, with its original NSU, date and amount. */
    @Test
    fun saleIsVoidedFromTheAdministrativeMenu() {
        startInstalled()
        click(R.id.bt_nav_standalone)
        at(R.id.homeFragment)
        var sale: View? = null
        idleUntil { shown(R.id.view_sale)?.also { sale = it } != null }
        sale!!.typeAndConfirm("1250")
        at(R.id.receiptFragment)
        click(R.id.bt_nav_adm)
        at(R.id.admFragment)
        tap("Cancelamento")
        type("1")
        // The original date comes from the date picker, today preselected.
        type("") {
            shown(R.id.text_input_end_icon)!!.tap()
            fun picker(m: FragmentManager): MaterialDatePicker<*>? =
                m.fragments.firstNotNullOfOrNull { it as? MaterialDatePicker<*> ?: picker(it.childFragmentManager) }
            idleUntil { picker(main.supportFragmentManager)?.dialog != null }
            picker(main.supportFragmentManager)!!.requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        }
        type("1250")
        at(R.id.receiptFragment)
        assertTrue((main.pgwebViewModel.lastStage as PGWStage.Receipt).receipts.fullReceipt!!.joinToString().contains("CANCELAMENTO DE VENDA"))
    }
}
