package br.com.lanranex.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanranexScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun installPdc() =
        context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE).edit().putString("pdc", "12345").commit()

    /** Runs the main looper until [done] holds, letting background work post its results. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun startMain(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** J1: the launcher shows the splash, which hands on to MainActivity and its home screen. */
    @Test
    fun launcherGoesThroughSplashToHome() {
        installPdc()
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
}
