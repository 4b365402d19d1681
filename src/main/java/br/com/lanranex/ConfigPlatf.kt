/*
 * Implements ConfigListener by answering device queries from Android system services and two
 * injected objects, Apn and Telemetria. The battery queries each read the sticky
 * ACTION_BATTERY_CHANGED broadcast on their own, so every call sees the last state the system
 * reported. Integer queries return RESULT_INVALID (-1) when a value cannot be read, and APN_OK (0)
 * on success. APN state lives in the injected Apn: insertApnConnected stores the flag that
 * getApnCorrect later checks. Telemetry getters hand out a counter and zero it, so each count is
 * reported once. The field-injected apn and telemetria must be set before any APN or telemetry
 * method runs.
 */
package br.com.lanranex

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.data.ApnSetting

import br.com.velmeno.core.interfaces.Apn
import br.com.velmeno.core.interfaces.Telemetria
import br.com.talrezo.pgweblib.entidades.ConfigListener

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

internal const val APN_NAME = "C6Pay"

/**
 * Success code returned by insertApn and getApnCorrect.
 */
internal const val APN_OK = 0

/**
 * Sentinel for an unavailable value; callers of getBatteryStatus must test for it before reading
 * bits, since -1 has every bit set.
 */
internal const val RESULT_INVALID = -1

class ConfigPlatf @Inject constructor(
    @ApplicationContext
    private val context: Context
) : ConfigListener {

    /**
     * Field-injected after construction; as lateinit, touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apn: Apn

    @Inject
    lateinit var telemetria: Telemetria

    lateinit var apnSetting: ApnSetting

    /**
     * Holds the last counter value handed out by any of the four resetting telemetry getters; each
     * one overwrites it.
     */
    var dadosEnviados: Int = 0

    override fun getFirmware(): String = ""

    override fun getTerminalIMEI(): String = ""

    override fun getTerminalGraylevel(): Int = RESULT_INVALID

    override fun getTerminalBrightActive(): Int {
        val level = try {
            // Throws SettingNotFoundException when the setting is absent, which the catch below
            // turns into RESULT_INVALID.
            val sysValue = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            // brightness ranges from 0 to 255, reported as a percentage
            sysValue / 255.0 * 100
        } catch (e: Exception) {
            e.printStackTrace()
            return RESULT_INVALID
        }

        // Truncates toward zero: a raw 128 gives 50.196..., reported as 50, and 255 gives 100.
        return level.toInt()
    }

    override fun getTerminalSoundLevel(): Int {
        val audioManager = context.getSystemService(
            Context.AUDIO_SERVICE
        ) as AudioManager
        // Returns the raw volume index of the media stream, not a percentage; its maximum depends
        // on the device.
        return audioManager.getStreamVolume(
            AudioManager.STREAM_MUSIC
        )
    }

    override fun getBatteryStatus(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver registers nothing and returns the last sticky battery broadcast, or null
        // if there is none.
        val batteryStatus: Intent? = context
            .registerReceiver(null, ifilter)
        var status = 0
        if (batteryStatus != null) {
            val voltage = batteryStatus
                .getIntExtra(BatteryManager.EXTRA_VOLTAGE, RESULT_INVALID)
            // Bit 1: voltage in millivolts outside 3000..4400; a missing extra yields -1 and also
            // sets this bit.
            if (voltage > 4400 ||
                voltage < 3000
            ) {
                status = status or 1
            }
            val chargeStatus = batteryStatus
                .getIntExtra(BatteryManager.EXTRA_STATUS, RESULT_INVALID)
            // Bit 2: neither charging nor full, which includes a missing status of -1.
            if (chargeStatus != BatteryManager.BATTERY_STATUS_CHARGING &&
                chargeStatus != BatteryManager.BATTERY_STATUS_FULL
            ) {
                status = status or 2
            }
            val batteryPlugged = batteryStatus
                .getIntExtra(BatteryManager.EXTRA_PLUGGED, RESULT_INVALID)
            // Bit 4: reported as charging while nothing is plugged in.
            if (batteryPlugged == 0 &&
                chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING
            ) {
                status = status or 4
            }
            val batteryHealth = batteryStatus
                .getIntExtra(BatteryManager.EXTRA_HEALTH, RESULT_INVALID)
            if (batteryHealth == BatteryManager.BATTERY_HEALTH_OVERHEAT ||
                batteryHealth == BatteryManager.BATTERY_HEALTH_DEAD
            ) {
                status = status or 8
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val batteryCycles = batteryStatus
                    .getIntExtra("android.os.extra.CYCLE_COUNT", RESULT_INVALID)
                // Bit 16: more than 500 charge cycles, read only on API 34 and later.
                if (batteryCycles > 500) {
                    status = status or 16
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val batteryLowAllowed = batteryStatus
                    .getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
                // Bit 32: the system flags the battery as low (API 28+). Example: unplugged,
                // discharging at 3800 mV, good health and not low gives 2.
                if (batteryLowAllowed) {
                    status = status or 32
                }
            }
        } else {
            status = RESULT_INVALID
        }
        return status
    }

    override fun getBatteryTemperature(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        return context.registerReceiver(null, ifilter).run {
            val temperature = this?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, RESULT_INVALID)
                ?: RESULT_INVALID
            if (temperature != RESULT_INVALID) {
                // The extra is in tenths of a degree Celsius; integer division truncates, so 355
                // becomes 35.
                temperature / 10
            } else {
                RESULT_INVALID
            }
        }
    }

    override fun getBatteryPowerSource(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        val chargePlug = batteryStatus
            ?.getIntExtra(BatteryManager.EXTRA_PLUGGED, RESULT_INVALID)
        val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
        val acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC ||
            chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS
        // 0 (unplugged) maps to 3, AC or wireless to 1, USB to 2; a null intent, a missing extra
        // (-1) or any other plug type falls to 0.
        val source = when {
            chargePlug == 0 -> 3
            acCharge -> 1
            usbCharge -> 2
            else -> 0
        }
        return source
    }

    override fun getEspacoDisco(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val bytesAvailable: Long
        // Free bytes for the app, kept in Long so large volumes don't overflow; 4096-byte blocks
        // times 1,000,000 free gives 4,096,000,000.
        bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        return bytesAvailable
    }

    /**
     * Returns APN_OK regardless of the arguments.
     */
    override fun insertApn(apn: String?, user: String?, password: String?, imsi: String?): Int {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.simOperator
        return APN_OK
    }

    override fun insertApnConnected(connected: Boolean) {
        apn.conectado = connected
    }

    override fun getApnCorrect(): Int {
        // Yields 0 only when the stored connected flag is true and nameApn equals APN_NAME; a null
        // nameApn compares unequal.
        val isConnectedAPN = apn.conectado && apn.nameApn.equals(APN_NAME)
        return when (isConnectedAPN) {
            true -> APN_OK
            else -> RESULT_INVALID
        }
    }

    override fun obtemValorAPn(): String {
        // Throws NullPointerException when the Apn holds no value, so callers must make sure it is
        // set.
        return apn.apn!!
    }

    override fun getTelemetriaFirstOpen(): Int {
        // Read-and-reset: the count is returned once and zeroed, so a second call with no new
        // events returns 0; the next three getters work the same way.
        dadosEnviados = telemetria.firstOpen
        telemetria.firstOpen = 0
        return dadosEnviados
    }

    override fun getTelemetriaScreenView(): Int {
        dadosEnviados = telemetria.screenView
        telemetria.screenView = 0
        return dadosEnviados
    }

    override fun getTelemetriaLateralMenu(): Int {
        dadosEnviados = telemetria.lateralMenu
        telemetria.lateralMenu = 0
        return dadosEnviados
    }

    override fun getTelemetriaEndedSell(): Int {
        dadosEnviados = telemetria.endedSell
        telemetria.endedSell = 0
        return dadosEnviados
    }

    override fun getTelemetriaAppException(): Int {
        // Unlike the other counters this one is not cleared on read; the value repeats until
        // setTelemetriaAppExeptionsSuccess clears it.
        return telemetria.appException
    }

    override fun setTelemetriaAppExeptionsSuccess(): Int {
        // Always returns 0 after clearing.
        telemetria.appException = 0
        return 0
    }

    override fun getSerialNumberSimCard(): String {
        return ""
    }
    override fun getTerminalSerialNumber(): String {
        return "N/A"
    }

    override fun getMacAdress(): String {
        return "N/A"
    }

    override fun mobileNetworkTest() {}

    override fun resetMobileNetworkStatTest() {}
}
