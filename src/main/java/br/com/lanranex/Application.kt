/*
 * Sets up the process at startup and refuses to start on a rooted device. If any root check
 * matches, it posts a high-importance notification and throws, so none of the other setup runs.
 * Otherwise it starts payment initialization in the background and registers the confirmation
 * broadcast receiver. It then chains an uncaught-exception handler that counts crashes in the
 * telemetry. attachBaseContext applies the default locale before any of this, and pgInitState
 * tells observers when initialization has finished.
 */
package br.com.lanranex

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import br.com.velmeno.core.LocaleManager
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.integration.broadcast.ConfirmationReceiver
import br.com.velmeno.payment.interfaces.CardEventListenerBase
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.CrashLogger

import dagger.hilt.android.HiltAndroidApp

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltAndroidApp
class Application @Inject constructor() : Hilt_Application() {

    /**
     * Starts false and becomes true only after pgInit returns, so collectors can wait on it before
     * starting transactions.
     */
    val pgInitState = MutableStateFlow(false)
    lateinit var confirmationReceiver: ConfirmationReceiver

    @Inject
    lateinit var transactionMaker: TransactionMaker

    @Inject
    lateinit var configPlatf: ConfigPlatf

    @Inject
    lateinit var cardEventListener: CardEventListenerBase

    @Inject
    lateinit var telemetria: Telemetria

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate() {
        super.onCreate()
        // The notification is posted before the throw so the user sees the reason before onCreate
        // fails.
        if (isDeviceRooted()) {
            createNotificationRoot()
            throw RuntimeException(getString(R.string.notification_title))
        } else {
            // This only launches pgInit, so the receiver below is registered without waiting for
            // initialization to end.
            pgwebSetup()
            confirmationReceiver = ConfirmationReceiver(applicationContext)
            val filter = IntentFilter("br.com.talrezo.confirmation.TRANSACTION")
            // From API 33 the export flag must be passed; RECEIVER_EXPORTED lets broadcasts from
            // other apps reach this receiver.
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(
                confirmationReceiver, filter,
                RECEIVER_EXPORTED
            )
            else registerReceiver(confirmationReceiver, filter)

            // Counts uncaught exceptions in the telemetry, then hands them to the previous handler
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            // previousHandler is captured before replacement so the original crash handling still
            // runs. If there was none, the exception is only counted.
            Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
                telemetria.appException += 1
                previousHandler?.uncaughtException(thread, exception)
            }
            CrashLogger.install(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(confirmationReceiver)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before super receives it, so resources resolve in that
        // locale. The !! throws if setLocaleDefault returns null.
        val languageDefault = LocaleManager.setLocaleDefault(base)
        super.attachBaseContext(languageDefault!!)
    }

    fun pgwebSetup() {
        cardEventListener.setPgwInfoApp(PGWInfoApp(appConfig.name, appConfig.company, appConfig.version, appConfig.capacity))
        // GlobalScope ties the coroutine to the process rather than to a component. If pgInit
        // throws, pgInitState stays false.
        GlobalScope.launch {
            transactionMaker.pgInit(cardEventListener, configPlatf)
            pgInitState.value = true
        }
    }

    private fun createNotificationRoot() {
        val mNotifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same ID names the channel and is passed to the builder, so the notification is
        // posted on that channel.
        val ID = getString(R.string.channel_root)
        val description = getString(R.string.channel_description)

        // Channels exist only from Android O; on older versions the channel ID is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(ID, getString(R.string.channel_name), importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // Durations in milliseconds alternate off and on: wait 0, vibrate 1000, pause 500,
            // vibrate 1000.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableVibration(true)
            mNotifyManager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(this, ID)
        builder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.notification_complete_text)))
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_text))
            .setContentInfo(getString(R.string.notification_info))
        // The fixed id 1 makes a repeated call replace the earlier notification instead of adding
        // another.
        mNotifyManager.notify(1, builder.build())
    }

    fun isDeviceRooted(): Boolean {
        // The checks short-circuit, so a later one runs only when the earlier ones find nothing.
        return checkBuildTags() || checkSuperUserApk() || checkSuExistsInPath()
    }

    private fun checkBuildTags(): Boolean {
        val buildTags = Build.TAGS
        // A null TAGS value counts as not rooted.
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkSuperUserApk(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )
        return paths.any { File(it).exists() }
    }

    private fun checkSuExistsInPath(): Boolean {
        val pathEnv = System.getenv("PATH")
        // The check splits PATH on colons and looks for su in each directory, and it returns false
        // when PATH is unset. For example, "/sbin:/system/bin" tests /sbin/su and /system/bin/su.
        return pathEnv?.split(":")?.any { File(it, "su").exists() } ?: false
    }
}
