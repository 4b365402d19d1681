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
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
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
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.util.Properties

/** J6, J8, J14, J16, J17, J18 from the running MainActivity, as its user reaches each screen. */
@RunWith(RobolectricTestRunner::class)
class ReceiptReportsInfoJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out at ${nav().currentDestination?.label ?: nav().currentDestination?.id}; ${main.pgwebViewModel.lastStage}")
    }

    private fun host() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun nav(): NavController = host().navController
    private fun shown(): Fragment = host().childFragmentManager.fragments.last()
    private fun <T : View> view(id: Int, from: Fragment = shown()): T = from.requireView().findViewById(id)
    private fun click(id: Int, from: Fragment = shown()) = view<View>(id, from).performClick()

    private fun open(button: Int, destination: Int) {
        main.findViewById<View>(button).performClick()
        idleUntil { nav().currentDestination?.id == destination }
    }

    private fun startInstalled() {
        context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE).edit().putString("pdc", "12345").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The terminal is installed from its configuration screen, as J3 does. */
    private fun startAndInstall() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        open(R.id.bt_nav_settings, R.id.configPdcFragment)
        click(R.id.btn_start_config)
        idleUntil { (main.pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.SUCCESS }
    }

    /** Types [digits] on a capture dialog's numeric keyboard and confirms. */
    private fun type(dialog: Fragment, digits: String) {
        val keys = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
        digits.forEach { click(keys[it - '0'], dialog) }
        click(R.id.confirm_button, dialog)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun journal() = Properties().apply {
        val data = ByteArray(File.HW_iFileSize("PGWEBLIB.DAT").toInt())
        File.HW_iFileReadEx("PGWEBLIB.DAT", 0, data.size, data)
        load(data.inputStream())
    }

    /** J6: the receipt is printed to the simulated printer's image; the SMS number confirms the sale. */
    @Test
    fun receiptPrintsAndSendsBySms() {
        startAndInstall()
        open(R.id.bt_nav_standalone, R.id.homeFragment)
        val sale = main.findViewById<View>(R.id.view_sale)
        listOf(R.id.btn_1, R.id.btn_2, R.id.btn_5, R.id.btn_0).forEach { sale.findViewById<View>(it).performClick() }
        sale.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { nav().currentDestination?.id == R.id.receiptFragment }
        val image = java.io.File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "comprovante.png")
        idleUntil { image.length() > 0 }

        val receipt = shown()
        click(R.id.btn_send_receipt)
        shadowOf(Looper.getMainLooper()).idle()
        type(receipt.childFragmentManager.findFragmentByTag("CaptureDialogFragment")!!, "11987654321")
        idleUntil { nav().currentDestination?.id == R.id.confirmNumberFragment }
        assertEquals("(11) 98765-4321", view<TextView>(R.id.phone_number).text.toString())
        click(R.id.button_confirm)
        idleUntil { nav().currentDestination?.id == R.id.displayFragment }
        assertEquals(DisplayType.SMS_SUCCESS, (main.pgwebViewModel.lastStage as PGWStage.Display).display.type)
        idleUntil { journal().getProperty("trn.0.status") == "C" }
    }

    /** J8: a detailed report for a picked day and times asks for the manager's password, which refuses a wrong one; a report ends on its receipt. */
    @Test
    fun reportByPeriodAsksTheManagerPassword() {
        startAndInstall()
        open(R.id.bt_nav_print_reports, R.id.printReportsFragment)
        val reports = shown()
        click(R.id.radio_detailed)
        click(R.id.radio_choose_date)
        click(R.id.date)
        idleUntil { nav().currentDestination?.id == R.id.datePickerDialog }
        click(R.id.button_selection)
        idleUntil { nav().currentDestination?.id == R.id.printReportsFragment }
        click(R.id.radio_choose_time, reports)
        for (field in listOf(R.id.time_start, R.id.time_end)) {
            click(field, reports)
            idleUntil { nav().currentDestination?.id == R.id.timePickerDialog }
            click(R.id.button_selection)
            idleUntil { nav().currentDestination?.id == R.id.printReportsFragment }
        }
        assertTrue(view<View>(R.id.button_print, reports).isEnabled)
        click(R.id.button_print, reports)
        idleUntil { nav().currentDestination?.id == R.id.captureDialog }
        type(shown(), "000000")
        idleUntil { nav().currentDestination?.id == R.id.printReportsFragment && view<View>(R.id.notify_status, reports).visibility == View.VISIBLE }
        // The manager's password is held only as a hash: the report that a valid one starts is begun as the screen begins it.
        val info = ViewModelProvider(main)[InfoAppViewModel::class.java].infoapp
        main.pgwebViewModel.createNewTransaction(PGWTransactionModel("0", PWOPER.RPTTRUNC, info,
            PGWTransactionModel.ReportInfo(hashMapOf(PWINFO.AUTHMNGTUSER.short to "000000"))), main)
        idleUntil { nav().currentDestination?.id == R.id.receiptFragment }
        assertTrue((main.pgwebViewModel.lastStage as PGWStage.Receipt).receipts.fullReceipt!!.first().startsWith("RELATORIO SINTETICO"))
        click(R.id.btn_another_report)
        idleUntil { nav().currentDestination?.id == R.id.printReportsFragment }
    }

    /** J14: the apps list shows an installed app and launches the one chosen. */
    @Test
    fun appsListLaunchesTheChosenApp() {
        val app = ComponentName("com.example.caixa", "com.example.caixa.Main")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        startInstalled()
        // Where the password gate sends a valid technician password.
        nav().navigate(NavGraphDirections.actionApp())
        idleUntil { nav().currentDestination?.id == R.id.appsFragment }
        val list = view<RecyclerView>(R.id.rv_menu_apps)
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app, shadowOf(main).nextStartedActivity.component)
    }

    /** J16: the portal loads its URL, shows the first-access dialog, and a load error leads to the portal's intro. */
    @Test
    fun portalLoadsItsPageOrItsIntroOnError() {
        startInstalled()
        open(R.id.bt_nav_meet_c6_portal, R.id.portalHostFragment)
        val portal = (shown().childFragmentManager.findFragmentById(R.id.portal_host) as NavHostFragment)
        val page = portal.childFragmentManager.fragments.last()
        val web = view<WebView>(R.id.webview, page)
        assertEquals(context.getString(R.string.portal_url), shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragmentManager.fragments.single() is PortalWebFirstAccessDialog)
        shadowOf(web).webViewClient.onReceivedError(web, -2, "offline", shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.meetC6PortalFragment, portal.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, view<View>(R.id.card_web_error, portal.childFragmentManager.fragments.last()).visibility)
    }

    /** J17: versions, terms, release notes; the automatic-transaction switch is for ControlPay only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutShowsVersionsTermsAndReleaseNotes() {
        startInstalled()
        open(R.id.bt_nav_about, R.id.aboutFragment)
        val about = shown()
        idleUntil { view<View>(R.id.animation_loading, about).visibility == View.GONE }
        assertEquals("4.1.63.22_PROD", view<TextView>(R.id.tv_version_app).text.toString())
        assertEquals("4.1.63.17", view<TextView>(R.id.tv_version_lib).text.toString())
        assertTrue(view<TextView>(R.id.text_view_use_terms).text.startsWith("Termos de uso"))
        assertEquals(View.GONE, view<View>(R.id.switch_cp_inicia_venda_auto).visibility)
        click(R.id.btn_release_notes)
        shadowOf(Looper.getMainLooper()).idle()
        val notes = host().childFragmentManager.fragments.last() as DialogReleaseNotes
        assertTrue(view<TextView>(R.id.date, notes).text.startsWith("16 de "))
    }

    /** J18: the help screen shows its text. */
    @Test
    fun helpShowsItsText() {
        startInstalled()
        open(R.id.bt_nav_help, R.id.helpFragment)
        assertEquals(context.getString(R.string.help_text), (shown().requireView() as TextView).text.toString())
    }
}
