package br.com.lanranex

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class RootCheckTest {

    @Test
    fun startsOnADeviceAndRefusesARootedOne() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertFalse(app.isDeviceRooted())

        ShadowBuild.setTags("release-keys,test-keys")
        val refusal = assertThrows(RuntimeException::class.java) { app.onCreate() }
        assertEquals(app.getString(R.string.notification_title), refusal.message)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
