package br.com.lanranex.ui

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The screens' navigation host in MainActivity, and its controller. */
internal fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

internal fun MainActivity.nav(): NavController = host().navController

/** An installed terminal (PDC set): the program opens Home. */
internal fun installPdc(context: Context) =
    context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE).edit().putString("pdc", "12345").commit()

/** The device reports a charged battery, as Android does at boot. */
internal fun reportChargedBattery(context: Context) = context.sendStickyBroadcast(
    Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_PLUGGED, 0))

/** Runs the main looper until [done] holds, letting background work post its results; at most 30 s. */
internal fun idleUntil(done: () -> Boolean) {
    repeat(1200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
}

/**
 * Touches this view as a finger does: down and up through its window at the view's centre. The view is laid
 * out there: shown, with a size, inside the window.
 */
internal fun View.tap() {
    val place = IntArray(2).also(::getLocationInWindow)
    val window = rootView
    assertTrue("$this is not on the screen: ${width}x$height at ${place.toList()} in ${window.width}x${window.height}",
        isShown && width > 0 && height > 0 && place[0] >= 0 && place[1] >= 0 &&
            place[0] + width <= window.width && place[1] + height <= window.height)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, place[0] + width / 2f, place[1] + height / 2f, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps [digits] on the keys of this numeric keyboard, then its confirm key. */
internal fun View.typeAndConfirm(digits: String) {
    digits.forEach { findViewById<View>(resources.getIdentifier("btn_$it", "id", context.packageName)).tap() }
    findViewById<View>(R.id.confirm_button).tap()
}
