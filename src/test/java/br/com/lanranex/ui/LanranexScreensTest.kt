package br.com.lanranex.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayType
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.InputParser
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import org.robolectric.RuntimeEnvironment
import br.com.lanranex.INTENT_SERVICE
import br.com.lanranex.INTENT_TRANSACTION
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LanranexScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** J1: the launcher shows the splash, which hands on to MainActivity and its home screen. */
    @Test
    fun launcherGoesThroughSplashToHome() {
        installPdc(context)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main = startMain(next!!)
        assertEquals(R.id.homeFragment, main.nav().currentDestination!!.id)
    }

    /** J1: a terminal without a PDC is sent to the login screen. */
    @Test
    fun homeWithoutPdcOpensLogin() {
        val main = startMain()
        idleUntil { main.nav().currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, main.nav().currentDestination!!.id)
    }

    /** J19: each drawer button opens its screen; logs are shared and logout returns to the splash. */
    @Test
    fun drawerButtonsOpenTheirScreens() {
        installPdc(context)
        val main = startMain()
        val destinations = linkedMapOf(
            R.id.bt_nav_help to R.id.helpFragment,
            R.id.bt_nav_about to R.id.aboutFragment,
            R.id.bt_nav_print_reports to R.id.printReportsFragment,
            R.id.bt_nav_report to R.id.printReportsFragment,
            R.id.bt_nav_impressoes to R.id.cpPrintsListFragment,
            R.id.bt_nav_settings to R.id.configPdcFragment,
            R.id.bt_nav_meet_c6_portal to R.id.portalHostFragment,
            R.id.bt_nav_c6express to R.id.portalHostFragment,
            R.id.bt_nav_apps to R.id.passwordValidationFragment,
            R.id.bt_nav_pinpad to R.id.passwordValidationFragment,
            R.id.bt_nav_ativar_cp to R.id.loginFragment,
            R.id.bt_nav_standalone to R.id.homeFragment,
            R.id.bt_nav_sale to R.id.homeFragment,
            R.id.bt_nav_transactions to R.id.homeFragment,
            R.id.bt_nav_automacao to R.id.homeFragment,
        )
        for ((button, destination) in destinations) {
            main.findViewById<View>(button).performClick()
            idleUntil { main.nav().currentDestination?.id == destination }
            assertEquals(main.resources.getResourceEntryName(button), destination, main.nav().currentDestination!!.id)
        }
        // The logs go out through the device's Bluetooth share screen.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("application/zip"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.bluetooth"; name = "Share" } }
        )
        main.findViewById<View>(R.id.bt_nav_logs).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        main.findViewById<View>(R.id.bt_nav_logout).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Installs the PDC from the drawer's settings screen (J3) and waits for the success display. */
    private fun installThroughConfigScreen(): MainActivity {
        val main = startMain()
        main.findViewById<View>(R.id.bt_nav_settings).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.configPdcFragment }
        main.findViewById<View>(R.id.btn_start_config).performClick()
        idleUntil { (main.pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.SUCCESS }
        return main
    }

    /** J3 and J5: the PDC is installed from its screen, then a sale runs through the inner screens to the receipt, which back does not leave. */
    @Test
    fun installThenSaleRunsToTheReceipt() {
        val main = installThroughConfigScreen()
        main.findViewById<View>(R.id.bt_nav_standalone).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.homeFragment }
        val sale = main.findViewById<View>(R.id.view_sale)
        listOf(R.id.btn_1, R.id.btn_2, R.id.btn_5, R.id.btn_0).forEach { sale.findViewById<View>(it).performClick() }
        sale.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.receiptFragment }
        assertEquals(R.id.receiptFragment, main.nav().currentDestination!!.id)
        assertEquals("1250", (main.pgwebViewModel.lastStage as PGWStage.Receipt).cardholderReceipt!!.amount)
        // Back while the sale awaits its end is taken by the receipt screen, which stays.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.receiptFragment, main.nav().currentDestination!!.id)
        // A value screen left for another screen and come back to takes the library's steps again.
        main.nav().navigate(R.id.valueFragment, bundleOf("amount" to "1250"))
        idleUntil { main.findViewById<View?>(R.id.teclado) != null }
        main.nav().navigate(R.id.printReportsFragment)
        idleUntil { main.nav().currentDestination?.id == R.id.printReportsFragment }
        main.nav().popBackStack()
        idleUntil { main.nav().currentDestination?.id == R.id.valueFragment }
        assertTrue(ViewModelProvider(main)[InnerFragmentNavigationController::class.java].isActive)
    }

    /** J20: a payment asked by another app through an app://payment URI gets its reply. */
    @Test
    fun integrationRequestGetsItsReply() {
        installThroughConfigScreen()
        // The request goes on only with internet and the payment server (endereco_prod) reachable.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val request = InputParser("app", "payment").apply {
            addObject(EntradaTransacao(Operacoes.VENDA, "42").informaValorTotal("1000").informaTaxaEmbarque("1.50"))
        }
        val automation = InputParser("app", "payment").apply {
            addObject(DadosAutomacao("Caixa", "1.0", "Loja", false, false, false, false, false, null))
        }
        var reply: Intent? = null
        ServerSocket(17502, 50, InetAddress.getLoopbackAddress()).use {
            startMain(
                Intent(INTENT_TRANSACTION, Uri.parse(request.toString()))
                    .putExtra("DadosAutomacao", automation.toString()).putExtra("package", "com.caixa")
            )
            idleUntil { shadowOf(context as Application).nextStartedActivity?.also { reply = it } != null }
        }
        assertEquals(INTENT_SERVICE, reply!!.action)
        assertEquals("com.caixa", reply!!.`package`)
        val result = OutputParser(reply!!.dataString, context).getObject(SaidaTransacao::class.java)
        assertEquals("42", result.obtemIdentificadorTransacaoAutomacao())
        assertEquals(0, result.obtemResultadoTransacao())
        assertEquals("1000", result.obtemValorTotal())
    }

    /** J4: a discharged battery keeps the standalone sale keyboard from starting a sale. */
    @Test
    fun dischargedBatteryDisablesTheSale() {
        installPdc(context)
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 3)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        )
        val main = startMain()
        main.findViewById<View>(R.id.bt_nav_standalone).performClick()
        val enter = { main.findViewById<View>(R.id.view_sale).findViewById<View>(R.id.confirm_button) }
        idleUntil { main.nav().currentDestination?.id == R.id.homeFragment && !enter().isEnabled }
        assertFalse(enter().isEnabled)
    }

    /** J15: the library's request for the display test opens the interface screen, whose colour key repaints it. */
    @Test
    fun displayTestRequestOpensTheInterfaceScreen() {
        installPdc(context)
        val main = startMain()
        main.pgwebViewModel.pgwStage.postValue(PGWStage.HardwareTestStage(TestsManager.Tests.TST_HW_DISPLAY.index, ""))
        val colors = { main.findViewById<View?>(R.id.btnColors) }
        idleUntil { colors()?.isShown == true }
        colors()!!.performClick()
        val container = main.findViewById<View>(R.id.container)
        assertEquals(Color.RED, (container.background as ColorDrawable).color)
        // The brightness test steps the window through levels within its 0..1 scale.
        main.findViewById<View>(R.id.btnBrigtness).performClick()
        idleUntil { main.window.attributes.screenBrightness > 0f }
        assertTrue(main.window.attributes.screenBrightness <= 1f)
    }
}
