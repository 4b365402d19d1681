package br.com.lanranex.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.ui.view.ViewStatusNotify
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.dialog.DialogReleaseNotes
import br.com.lanranex.ui.dialog.PortalWebFirstAccessDialog
import br.com.lanranex.viewmodel.InfoAppViewModel
import br.com.talrezo.posplug.files.File
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Properties

/** J6, J8, J14, J16, J17, J18 in the running MainActivity, reached as its user reaches them. */
@RunWith(RobolectricTestRunner::class)
class ReceiptReportsInfoJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun idleUntil(done: () -> Boolean) {
        repeat(1200) { idle(); if (done()) return; Thread.sleep(25) }
        fail("timed out at ${nav().currentDestination}; ${main.pgwebViewModel.lastStage}")
    }
    private fun host() = main.host()
    private fun nav() = main.nav()
    private fun at(destination: Int) = idleUntil { nav().currentDestination?.id == destination }
    private fun shown(): Fragment = host().childFragmentManager.fragments.last()
    private fun <T : View> view(id: Int, from: Fragment = shown()): T = from.requireView().findViewById(id)
    private fun click(id: Int, from: Fragment = shown()) = view<View>(id, from).performClick()
    private fun open(button: Int, destination: Int) = main.findViewById<View>(button).performClick().also { at(destination) }

    private fun start(installed: Boolean) {
        reportChargedBattery(context)
        if (installed) installPdc(context)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (installed) return
        // Installed from its configuration screen (J3): the library accepts sales and reports.
        open(R.id.bt_nav_settings, R.id.configPdcFragment)
        click(R.id.btn_start_config)
        idleUntil { (main.pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.SUCCESS }
    }

    private fun journal() = Properties().apply {
        val data = ByteArray(File.HW_iFileSize("PGWEBLIB.DAT").toInt())
        File.HW_iFileReadEx("PGWEBLIB.DAT", 0, data.size, data)
        load(data.inputStream())
    }

    /** J6: the receipt is printed as the simulated printer's image; the SMS number confirms the sale. */
    @Test
    fun receiptPrintsAndSendsBySms() {
        start(installed = false)
        open(R.id.bt_nav_standalone, R.id.homeFragment)
        main.findViewById<View>(R.id.view_sale).typeAndConfirm("1250")
        at(R.id.receiptFragment)
        val image = java.io.File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "comprovante.png")
        idleUntil { image.length() > 0 }
        val receipt = shown()
        click(R.id.btn_send_receipt)
        idle()
        receipt.childFragmentManager.findFragmentByTag("CaptureDialogFragment")!!.requireView().findViewById<View>(R.id.keyboard_numeric).typeAndConfirm("11987654321")
        at(R.id.confirmNumberFragment)
        assertEquals("(11) 98765-4321", view<TextView>(R.id.phone_number).text.toString())
        // Back on the receipt's screen, the receipt printed once is not printed again.
        image.delete()
        click(R.id.button_cancel)
        at(R.id.receiptFragment)
        click(R.id.btn_send_receipt)
        idle()
        receipt.childFragmentManager.findFragmentByTag("CaptureDialogFragment")!!.requireView().findViewById<View>(R.id.keyboard_numeric).typeAndConfirm("11987654321")
        at(R.id.confirmNumberFragment)
        click(R.id.button_confirm)
        at(R.id.displayFragment)
        assertEquals(DisplayType.SMS_SUCCESS, (main.pgwebViewModel.lastStage as PGWStage.Display).display.type)
        idleUntil { journal().getProperty("trn.0.status") == "C" }
        assertFalse(image.exists())
    }

    /** J8: a detailed report for a picked day and times asks for the manager password; a report ends on its receipt. */
    @Test
    fun reportByPeriodAsksTheManagerPassword() {
        start(installed = false)
        open(R.id.bt_nav_print_reports, R.id.printReportsFragment)
        val reports = shown()
        // A synthetic report takes no period: its date and time parts hide.
        click(R.id.radio_synthetic)
        idle()
        assertFalse(view<View>(R.id.view_select_date, reports).isShown || view<View>(R.id.view_select_time, reports).isShown)
        click(R.id.radio_detailed)
        click(R.id.radio_choose_date)
        click(R.id.radio_choose_time)
        for ((field, picker) in listOf(R.id.date to R.id.datePickerDialog, R.id.time_start to R.id.timePickerDialog, R.id.time_end to R.id.timePickerDialog)) {
            click(field, reports)
            at(picker)
            view<View>(R.id.button_selection).tap()
            at(R.id.printReportsFragment)
        }
        assertTrue(view<View>(R.id.button_print, reports).isEnabled)
        click(R.id.button_print, reports)
        at(R.id.captureDialog)
        shown().requireView().findViewById<View>(R.id.keyboard_numeric).typeAndConfirm("000000")
        // A wrong password shows the notice.
        idleUntil { view<View>(R.id.notify_status, reports).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.senha_invalida), view<ViewStatusNotify>(R.id.notify_status, reports).getMessage())
        // The manager password is held only as a hash: the report that a valid one starts is begun as the screen begins it.
        val info = ViewModelProvider(main)[InfoAppViewModel::class.java].infoapp
        main.pgwebViewModel.createNewTransaction(PGWTransactionModel("0", PWOPER.RPTTRUNC, info,
            PGWTransactionModel.ReportInfo(hashMapOf(PWINFO.AUTHMNGTUSER.short to "000000"))), main)
        at(R.id.receiptFragment)
        assertTrue((main.pgwebViewModel.lastStage as PGWStage.Receipt).receipts.fullReceipt!![0].startsWith("RELATORIO SINTETICO"))
        click(R.id.btn_another_report)
        at(R.id.printReportsFragment)
    }

    /** J14: the apps list shows installed apps and launches the one chosen; one no longer launchable starts nothing. */
    @Test
    fun appsListLaunchesTheChosenApp() {
        val old = ComponentName("com.example.antigo", "com.example.antigo.Main")
        val app = ComponentName("com.example.caixa", "com.example.caixa.Main")
        for (it in listOf(old, app)) {
            shadowOf(context.packageManager).addActivityIfNotPresent(it)
            shadowOf(context.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        start(installed = true)
        // Listed when Home opened; since then that package has lost its launcher activity.
        shadowOf(context.packageManager).removeActivity(old)
        for ((position, started) in listOf(0 to null, 1 to app)) {
            // Where the password gate sends a valid technician password.
            nav().navigate(NavGraphDirections.actionApp())
            at(R.id.appsFragment)
            val list = view<RecyclerView>(R.id.rv_menu_apps).apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            assertEquals(started, shadowOf(main).nextStartedActivity?.component)
            idle()
        }
    }

    /** J16: the portal loads its URL and shows the first-access dialog; a load error leads to the portal's intro. */
    @Test
    fun portalLoadsItsPageOrItsIntroOnError() {
        start(installed = true)
        open(R.id.bt_nav_meet_c6_portal, R.id.portalHostFragment)
        val portal = shown().childFragmentManager.findFragmentById(R.id.portal_host) as NavHostFragment
        val page = portal.childFragmentManager.fragments.last()
        val web = shadowOf(view<WebView>(R.id.webview, page))
        assertEquals(context.getString(R.string.portal_url), web.lastLoadedUrl)
        web.webViewClient.onPageFinished(null, web.lastLoadedUrl)
        idle()
        assertTrue(page.childFragmentManager.fragments.single() is PortalWebFirstAccessDialog)
        web.webViewClient.onReceivedError(null, -2, "offline", web.lastLoadedUrl)
        idle()
        assertEquals(R.id.meetC6PortalFragment, portal.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, view<View>(R.id.card_web_error, portal.childFragmentManager.fragments.last()).visibility)
    }

    /** J17: versions, terms and release notes; the automatic-transaction switch is ControlPay's only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // PrecomputedText needs the real text metrics
    fun aboutShowsVersionsTermsAndReleaseNotes() {
        start(installed = true)
        open(R.id.bt_nav_about, R.id.aboutFragment)
        idleUntil { view<View>(R.id.animation_loading).visibility == View.GONE }
        assertEquals("4.1.63.22_PROD", view<TextView>(R.id.tv_version_app).text.toString())
        assertEquals("4.1.63.17", view<TextView>(R.id.tv_version_lib).text.toString())
        assertTrue(view<TextView>(R.id.text_view_use_terms).text.startsWith("Termos de uso"))
        assertEquals(View.GONE, view<View>(R.id.switch_cp_inicia_venda_auto).visibility)
        click(R.id.btn_release_notes)
        idle()
        assertTrue(view<TextView>(R.id.date, shown() as DialogReleaseNotes).text.startsWith("16 de "))
        // Below the header, the notes' rows show.
        val notes = view<RecyclerView>(R.id.recyclerview, shown())
        assertTrue(notes.childCount > 1 && notes.getChildAt(1).run { isShown && height > 0 })
    }

    /** J18: the help screen shows its text. */
    @Test
    fun helpShowsItsText() {
        start(installed = true)
        open(R.id.bt_nav_help, R.id.helpFragment)
        assertEquals(context.getString(R.string.help_text), (shown().requireView() as TextView).text.toString())
    }
}
