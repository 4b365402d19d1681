package br.com.lanranex.ui

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.Application
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Machine
import java.time.Duration
import org.junit.Assert.assertEquals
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
            if (System.currentTimeMillis() > end) fail("timed out at ${main.nav().currentDestination?.label}; ${main.pgwebViewModel.lastStage}")
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!done())
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun at(destination: Int) = idleUntil { main.nav().currentDestination?.id == destination }

    private fun click(id: Int, root: View = main.window.decorView) = root.findViewById<View>(id).performClick()

    /** Starts the program and installs the PDC from its configuration screen (J3). */
    private fun startInstalled() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(R.id.bt_nav_settings)
        at(R.id.configPdcFragment)
        click(R.id.btn_start_config)
        idleUntil { (main.pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.SUCCESS }
    }

    /** Types digits on the numeric keyboard of the capture screen shown and confirms. */
    private fun type(digits: String) {
        idleUntil { main.findViewById<View>(R.id.keyboard_numeric)?.isShown == true }
        val keyboard = main.findViewById<ViewGroup>(R.id.keyboard_numeric)
        digits.forEach { click(main.resources.getIdentifier("btn_$it", "id", main.packageName), keyboard) }
        click(R.id.confirm_button, keyboard)
    }

    /** J22: on Home in standalone mode, a card presented to the embedded pinpad starts a sale. */
    @Test
    fun presentedCardStartsAStandaloneSale() {
        startInstalled()
        // The terminal's own pinpad; the library watches its card reader from the next start.
        main.pgwebViewModel.pinpadPairing(Machine("3"))
        app.pgInitState.value = false
        app.pgwebSetup()
        idleUntil { app.pgInitState.value }
        // The device reports its battery, as Android does at boot.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        click(R.id.bt_nav_standalone)
        at(R.id.homeFragment)
        idleUntil({ ShadowPGWebNativeAccess.presentCard() }) { main.pgwebViewModel.lastStage is PGWStage.MoreDataCapture }
        type("990")
        at(R.id.receiptFragment)
        assertEquals("990", (main.pgwebViewModel.lastStage as PGWStage.Receipt).cardholderReceipt!!.amount)
    }
}
