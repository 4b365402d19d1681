package br.com.lanranex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program as Android would: the manifest's Application, then the launcher activity, and
 * each activity it starts in turn. A PNG of each screen reached is left in target/screens.
 * README: `mvn -B test -Dtest=ProgramStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    private val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    @Test
    fun startsFromTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        while (intent != null && reached.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var previous = ""
            for (second in 1..30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                val name = screenName(activity)
                if (name != previous) {
                    reached += name
                    shot(activity, "${reached.size}-$name")
                    previous = name
                }
                intent = shadowOf(app).nextStartedActivity
                if (intent != null || activity.isFinishing) break
            }
        }
        println("Screens reached: $reached (PNGs in $screens)")
        assertTrue(reached.isNotEmpty())
    }

    private fun screenName(activity: Activity): String {
        val fragment = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.flatMap { listOf(it) + it.childFragmentManager.fragments }?.lastOrNull { it.isResumed }
        return activity.javaClass.simpleName + (fragment?.let { "-" + it.javaClass.simpleName } ?: "")
    }

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
