package br.com.lanranex.ui

import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import org.robolectric.Shadows.shadowOf

/** The screens' navigation host in MainActivity, and its controller. */
internal fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

internal fun MainActivity.nav(): NavController = host().navController

/** An installed terminal (PDC set): the program opens Home. */
internal fun installPdc(context: Context) =
    context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE).edit().putString("pdc", "12345").commit()

/** Runs the main looper until [done] holds, letting background work post its results; at most 30 s. */
internal fun idleUntil(done: () -> Boolean) {
    repeat(1200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
}
