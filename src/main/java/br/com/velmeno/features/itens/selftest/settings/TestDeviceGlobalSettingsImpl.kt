/*
 * Reports device identity and version details for the self-test, computing each value again on
 * every read from Build fields, telephony services or network interfaces. Properties with no
 * source here return the nao_aplicavel string resource. The same string is the fallback when a
 * lookup finds nothing or throws. The navigation bar methods have empty bodies, and brightness is
 * set on the window of an Activity that the caller passes in.
 */
package br.com.velmeno.features.itens.selftest.settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import br.com.velmeno.features.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Arrays
import java.util.Collections
import java.net.NetworkInterface
import javax.inject.Inject

class TestDeviceGlobalSettingsImpl @Inject constructor(@ApplicationContext val context: Context) :
    AbstractTestDeviceGlobalSettings() {

    override val firmware: String
        get() = context.getString(R.string.nao_aplicavel)

    override val buildNumber: String
        get() = Build.VERSION.INCREMENTAL

    /**
     * On API 26 (O) and above this is always the not-applicable string; only older releases read
     * Build.SERIAL.
     */
    override val serial: String
        @SuppressLint("HardwareIds", "MissingPermission")
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getString(R.string.nao_aplicavel)
        } else Build.SERIAL

    override val model: String
        get() = Build.MODEL

    override val bootVersion: String
        get() = Build.BOOTLOADER

    override val partNumber: String
        get() = context.getString(R.string.nao_aplicavel)

    override val customerId: String
        get() = context.getString(R.string.nao_aplicavel)

    override val appVersion: String
        get() = context.getString(R.string.nao_aplicavel)

    override val PCIVersion: String
        get() = context.getString(R.string.nao_aplicavel)

    /**
     * Formats the ABI array as one bracketed, comma-separated list, for example "[arm64-v8a,
     * armeabi-v7a]".
     */
    override val ABI: String
        get() = Arrays.toString(Build.SUPPORTED_ABIS)

    /**
     * Returns the same Build.VERSION.INCREMENTAL value as buildNumber.
     */
    override val buildVersion: String
        get() = Build.VERSION.INCREMENTAL

    /**
     * getRadioVersion can return null, which becomes an empty string here instead of the
     * not-applicable text.
     */
    override val basebandVersion: String
        get() = Build.getRadioVersion() ?: ""

    override val buildFingerprint: String
        get() = Build.FINGERPRINT

    override val androidVersion: String
        get() = Build.VERSION.RELEASE


    override fun disableNavBar() {
    }

    override fun enableNavBar() {
    }

    override fun setScreenBrightness(context: Context, brightness: Int) {
        // The cast throws ClassCastException unless the caller passes an Activity. The injected
        // application context is not an Activity, and this parameter shadows it.
        val activity = context as Activity
        // The !! throws NullPointerException when the activity has no window. As a worked example,
        // a level of 128 gives about 0.50 and 255 gives 1.0.
        val layoutParams = activity.window?.attributes!!
        // LayoutParams.screenBrightness runs from 0.0 to 1.0, and a negative value means the
        // user's preference. The Int is a level from 0 to 255.
        layoutParams.screenBrightness = brightness / 255f
        // Assigning the attributes back is what makes the window apply the new brightness.
        activity.window?.attributes = layoutParams
    }

    /*    IMSI   */
    override val IMSI: String
        @SuppressLint("MissingPermission", "NewApi")
        get() {
            // This default is returned when neither branch finds a value.
            var returnValue: String = context.getString(R.string.nao_aplicavel)
            // API 29 (Q) and above read the first active subscription. Older releases need
            // READ_PHONE_STATE granted, otherwise neither branch runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Nova versão
                val subscriptionManager: SubscriptionManager

                subscriptionManager = context.getSystemService(
                    Context.TELEPHONY_SUBSCRIPTION_SERVICE
                ) as SubscriptionManager

                val subscriptionInfo = subscriptionManager.activeSubscriptionInfoList
                // The list is null or empty when there is no active subscription, and then the
                // default stays.
                if (subscriptionInfo != null && subscriptionInfo.isNotEmpty()) {
                    val primeiroChip = subscriptionInfo[0]
                    // On this path the result is the MCC followed by the MNC, for example "724"
                    // and "05" give "72405", not a full subscriber ID.
                    if (primeiroChip != null) returnValue =
                        primeiroChip.mccString + primeiroChip.mncString
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) { // Antiga

                val telephoneMgr = context.applicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // A null subscriberId keeps the not-applicable default.
                returnValue = telephoneMgr.subscriberId ?: returnValue
            }

            return returnValue
        }

    /*   WifiMac   */
    override val wifiMac: String
        get() {
            // Any exception, including a SocketException or a null interface enumeration reaching
            // Collections.list, is printed and falls through to the not-applicable string.
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    // The name is matched ignoring case, and the first wlan0 with a non-null
                    // address wins.
                    if ("wlan0".equals(networkInterface.name, true)) {
                        val mac = networkInterface.hardwareAddress
                        if (mac != null) {
                            // Each byte becomes two uppercase hex digits, and negative bytes print
                            // unsigned, so bytes 0x0A and -1 give "0A:FF".
                            return mac.joinToString(":") { "%02X".format(it) }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return context.getString(R.string.nao_aplicavel)
        }

    /* EthernetMac */
    override val ethernetMac: String
        get() {
            return try {
                // Priorizar nomes conhecidos de interfaces Ethernet
                val preferredInterfaceNames = listOf("eth0", "eth1", "en0")

                // Names are tried in this order, and the first interface with a non-empty address
                // wins. getByName returns null for an absent name, which the safe call skips.
                for (name in preferredInterfaceNames) {
                    val iface = NetworkInterface.getByName(name)
                    val mac = iface?.hardwareAddress
                    // Unlike wifiMac, an empty address array is also rejected here.
                    if (mac != null && mac.isNotEmpty()) {
                        return mac.joinToString(":") { "%02X".format(it) }
                    }
                }

                // Reached when none of the preferred interfaces exists or has an address.
                context.getString(R.string.nao_aplicavel)

            } catch (ex: Exception) {
                ex.printStackTrace()
                context.getString(R.string.nao_aplicavel)
            }
        }

}
