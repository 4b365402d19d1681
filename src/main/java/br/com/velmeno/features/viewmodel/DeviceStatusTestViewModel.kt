/*
 * Gathers device details and network status into string maps keyed by localized labels for a
 * device self-test screen, and checks whether a TCP endpoint can be reached. getNetworkInfo first
 * calls initCommunicationManagers to fill the lateinit system-service fields, then walks mobile,
 * Wi-Fi and Ethernet helpers, which read those fields and the injected settings. The two lookup
 * maps translate TelephonyManager integer codes into display names, with entries added by SDK
 * level. testSimCard runs its connection attempts on the IO dispatcher and reports the result on
 * the main thread.
 */
package br.com.velmeno.features.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velmeno.features.R
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.Collections
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceStatusTestViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Dagger fills this field after the constructor runs, so getInfo and getNetworkInfo must not
     * be called before injection has finished.
     */
    @Inject lateinit var deviceGlobalSettings: TestDeviceGlobalSettings

    fun getInfo(): HashMap<String, String> {
        // A plain HashMap keeps no insertion order, so callers cannot rely on the order in which
        // these rows appear.
        val data = HashMap<String, String>()
        data[context.getString(R.string.model)] = deviceGlobalSettings.model
        data[context.getString(R.string.app_vesion)] = deviceGlobalSettings.appVersion
        data[context.getString(R.string.boot_version)] = deviceGlobalSettings.bootVersion
        data[context.getString(R.string.pn)] = deviceGlobalSettings.partNumber
        data[context.getString(R.string.sn)] = deviceGlobalSettings.serial
        data[context.getString(R.string.customer_id)] = deviceGlobalSettings.customerId
        data[context.getString(R.string.firmware_version)] = deviceGlobalSettings.firmware
        data[context.getString(R.string.pci_version)] = deviceGlobalSettings.PCIVersion
        data[context.getString(R.string.abi)] = deviceGlobalSettings.ABI
        data[context.getString(R.string.baseband_version)] = deviceGlobalSettings.basebandVersion
        data[context.getString(R.string.build_fingerprint)] = deviceGlobalSettings.buildFingerprint
        data[context.getString(R.string.android_version)] = deviceGlobalSettings.androidVersion
        return data
    }

    /**
     * Built once per instance; codes that only exist on newer SDKs are added only when the running
     * device has that SDK, so the map's key set depends on the platform.
     */
    private val mobileNetworkStateMap: Map<Int, String> = run {
        val data = mutableMapOf(
            TelephonyManager.NETWORK_TYPE_UNKNOWN to "UNKNOWN",
            TelephonyManager.NETWORK_TYPE_GPRS to "GPRS",
            TelephonyManager.NETWORK_TYPE_EDGE to "EDGE",
            TelephonyManager.NETWORK_TYPE_UMTS to "UMTS",
            TelephonyManager.NETWORK_TYPE_CDMA to "CDMA",
            TelephonyManager.NETWORK_TYPE_EVDO_0 to "EVDO_0",
            TelephonyManager.NETWORK_TYPE_EVDO_A to "EVDO_A",
            TelephonyManager.NETWORK_TYPE_1xRTT to "1xRTT",
            TelephonyManager.NETWORK_TYPE_HSDPA to "HSDPA",
            TelephonyManager.NETWORK_TYPE_HSUPA to "HSUPA",
            TelephonyManager.NETWORK_TYPE_HSPA to "HSPA",
            TelephonyManager.NETWORK_TYPE_IDEN to "IDEN",
            TelephonyManager.NETWORK_TYPE_EVDO_B to "EVDO_B",
            TelephonyManager.NETWORK_TYPE_LTE to "LTE",
            TelephonyManager.NETWORK_TYPE_EHRPD to "EHRPD",
            TelephonyManager.NETWORK_TYPE_HSPAP to "HSPAP",
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            data[TelephonyManager.NETWORK_TYPE_GSM] = "GSM"
            data[TelephonyManager.NETWORK_TYPE_TD_SCDMA] = "SCDMA"
            data[TelephonyManager.NETWORK_TYPE_IWLAN] = "IWLAN"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            data[TelephonyManager.NETWORK_TYPE_NR] = "NR"
        }

        data
    }

    /**
     * Same pattern as the network map: the four card states for SDK O and up are added only on
     * those devices.
     */
    private val simStateMap: Map<Int, String> = run {
        val data = mutableMapOf(
            TelephonyManager.SIM_STATE_UNKNOWN to "UNKNOWN",
            TelephonyManager.SIM_STATE_ABSENT to "ABSENT",
            TelephonyManager.SIM_STATE_PIN_REQUIRED to "PIN_REQUIRED",
            TelephonyManager.SIM_STATE_PUK_REQUIRED to "PUK_REQUIRED",
            TelephonyManager.SIM_STATE_NETWORK_LOCKED to "NETWORK_LOCKED",
            TelephonyManager.SIM_STATE_READY to "READY"
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            data[TelephonyManager.SIM_STATE_NOT_READY] = "NOT_READY"
            data[TelephonyManager.SIM_STATE_PERM_DISABLED] = "PERM_DISABLED"
            data[TelephonyManager.SIM_STATE_CARD_IO_ERROR] = "IO_ERROR"
            data[TelephonyManager.SIM_STATE_CARD_RESTRICTED] = "CARD_RESTRICTED"
        }

        data
    }

    private lateinit var subscriptionManager: SubscriptionManager
    private var listSubs: List<SubscriptionInfo>? = null
    private lateinit var telephonyManager: TelephonyManager

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var wifiManager: WifiManager

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Must run before any helper that reads the lateinit fields; getNetworkInfo calls it at the
     * start of each request. An exception at any step is printed and skipped, so fields assigned
     * before that step stay set and listSubs keeps its earlier value.
     */
    private fun initCommunicationManagers(context: Context) {
        try {
            subscriptionManager =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            listSubs = subscriptionManager.activeSubscriptionInfoList
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNetworkInfo(context: Context): LinkedHashMap<String, String> {
        initCommunicationManagers(context)

        // LinkedHashMap keeps insertion order, and keys with an empty value act as section
        // headings for the rows that follow them.
        val list = LinkedHashMap<String, String>()
        list[context.getString(R.string.mobile)] = ""

        val simState = getSIMCardState()
        list[context.getString(R.string.sim_card_state)] = checkString(simState)

        // IMSI, network type and mobile link speed are reported only when a SIM card is present;
        // the SIM state row is always written.
        if (telephonyManager.hasIccCard()) {
            list[context.getString(R.string.imsi)] = deviceGlobalSettings.IMSI

            val networkState = getTelephonyManagerMobileNetworkState()
            list[context.getString(R.string.network_type)] = checkString(networkState)

            val linkSpeed =
                getLinkSpeed(ConnectivityManager.TYPE_MOBILE)
            list[context.getString(R.string.mobile_link_speed)] = checkString(linkSpeed)

        }

        // The ICCID and carrier labels are the same for every subscription, so with two SIMs the
        // second overwrites the first while the row keeps its original position.
        listSubs?.let { lstSub ->
            with(lstSub) {
                forEach {
                    val iccid = it.iccId
                    list[context.getString(R.string.iccid)] = checkString(iccid)


                    val carrierName = it.carrierName.toString()
                    list[context.getString(R.string.operadora)] = checkString(carrierName)
                }
            }
        }
        list[context.getString(R.string.wireless)] = ""
        // Wi-Fi rows are merged under the heading; a key already present would be replaced in
        // place rather than moved.
        getWirelessData(context).forEach { (k, v) ->
            list[k] = v
        }

        // Ethernet rows appear only when the active network uses an Ethernet transport.
        if (hasEthernet()) {
            list[context.getString(R.string.ethernet)] = ""
            getEthernetData(context).forEach { (k, v) ->
                list[k] = v
            }

        }

        return list
    }

    @Suppress("DEPRECATION")
    private fun getLinkSpeed(connectionType: Int): String {
        // Stays "N/A" when no network has the requested legacy type.
        var linkSpeed = "N/A"
        // From M on, the speed comes from the network of the requested connectionType, for
        // example "12000 kbps".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Every network is checked and the last match wins, so with two mobile networks the
            // second one's bandwidth is reported.
            for (network in networkCapabilities.allNetworks) {
                val capabilities = networkCapabilities.getNetworkCapabilities(network)
                if (networkCapabilities.getNetworkInfo(network)?.type == connectionType) {
                    capabilities?.let {
                        linkSpeed = "${it.linkDownstreamBandwidthKbps} kbps"
                    }
                }
            }
        } else {
            val allNetworks = connectivityManager.allNetworks

            for (network in allNetworks) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                val networkInfo = connectivityManager.getNetworkInfo(network)

                if (networkInfo != null && networkInfo.type == connectionType) {
                    // If capabilities are null for a matching network, the string becomes "null
                    // kbps" instead of "N/A".
                    linkSpeed = "${capabilities?.linkDownstreamBandwidthKbps} kbps"
                }
            }
        }
        return linkSpeed
    }

    private fun getWirelessData(context: Context): LinkedHashMap<String, String> {
        val connectionInfo: WifiInfo = wifiManager.connectionInfo

        val list = LinkedHashMap<String, String>()

        val info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        // When Wi-Fi is not connected, only a single "connected = false" row is returned.
        if (info?.isConnected != true) {
            list[context.getString(R.string.conectado)] = false.toString()
        } else {
            list[context.getString(R.string.ssid)] = checkString(connectionInfo.ssid)
            list[context.getString(R.string.wifi_mac)] = deviceGlobalSettings.wifiMac
            list[context.getString(R.string.frequencia)] = "${connectionInfo.frequency} MHz"
            list[context.getString(R.string.rssi)] = "${connectionInfo.rssi} dBm"
            list[context.getString(R.string.ip)] = checkString(Formatter.formatIpAddress(
                    connectionInfo.ipAddress
                ))
            list[context.getString(R.string.wi_fi_link_speed)] = "${connectionInfo.linkSpeed} Mbps"
        }
        return list
    }

    private fun getEthernetData(context: Context): LinkedHashMap<String, String> {
        val list = LinkedHashMap<String, String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the active network is inspected, so Ethernet that is up but not the default
            // network reports as not connected.
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true &&
                network != null
            ) {

                val linkProperties = connectivityManager.getLinkProperties(network)
                // Falls back to "eth0" when the link properties or the interface name are null.
                val name = linkProperties?.interfaceName ?: "eth0"
                list[context.getString(R.string.interface_name)] = name

                // List.toString gives "[a, b]"; if linkProperties is null the row reads "null".
                val ips = linkProperties?.linkAddresses?.map { it.address.hostAddress }
                list[context.getString(R.string.ip_addresses)] = ips.toString()

                val dns = linkProperties?.dnsServers?.map { it.hostAddress }
                list[context.getString(R.string.dns_servers)] = dns.toString()

                val routes = linkProperties?.routes?.map { route ->
                    route.destination.address.hostAddress + "/" + route.destination.prefixLength +
                            " via " + route.gateway?.hostAddress
                }
                list[context.getString(R.string.routes)] = routes.toString()

                try {
                    // Every interface whose name starts with "eth" or contains "ethernet" writes
                    // to the same four keys, so the last matching interface's MTU and flags are
                    // the ones kept.
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                        .forEach { networkInterface ->
                            if (networkInterface.name.startsWith("eth") ||
                                networkInterface.name.contains("ethernet", ignoreCase = true)
                            ) {

                                list[context.getString(R.string.ethernet_mac)] = deviceGlobalSettings.ethernetMac
                                list[context.getString(R.string.mtu)] = networkInterface.mtu.toString()
                                list[context.getString(R.string.is_up)] = networkInterface.isUp.toString()
                                list[context.getString(R.string.is_loopback)] = networkInterface.isLoopback.toString()
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only a non-null message is logged; rows added before the failure stay in the
                    // map.
                    e.message?.let { Log.e(TAG, it) }
                }
            } else {
                // Reached only if the active network changes between hasEthernet and this call,
                // since getNetworkInfo checks the same condition first.
                list[context.getString(R.string.ethernet_conectado)] = false.toString()
            }
        } else {
            list[context.getString(R.string.ethernet_conectado)] = false.toString()
        }

        return list
    }

    private fun getSIMCardState(): String =
        simStateMap[telephonyManager.simState]!!

    private fun getTelephonyManagerMobileNetworkState(): String {
        val networkType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on, the data bearer's type is used; earlier devices use the general
                // network type. Either code must be a key in mobileNetworkStateMap, or the !!
                // below throws.
                telephonyManager.dataNetworkType
            } else {
                telephonyManager.networkType
            }

        return mobileNetworkStateMap[networkType]!!
    }

    private fun hasEthernet(): Boolean {
        // Before M there is no active-network API here, so Ethernet is never reported on those
        // devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            false
        }
    }

    private fun checkString(value: String): String {
        // Whitespace-only values such as "  " also become "N/A".
        return if (value.isBlank())
            "N/A"
        else
            value
    }

    // Tries up to four TCP connections to "host:port", waiting between failed attempts
    fun testSimCard(ipAddress: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val parts = ipAddress.split(":")
            if (parts.size != 2) {
                withContext(Dispatchers.Main) { onFail() }
                return@launch
            }

            val ip = parts[0]
            val port = parts[1].toIntOrNull()

            if (ip.isBlank() || port == null) {
                withContext(Dispatchers.Main) { onFail() }
                return@launch
            }

            var success = false

            // All four iterations run, each with a fresh socket; once any connect succeeds,
            // success stays true. If every attempt times out, the worst case is 4 × 1500 ms plus 3
            // × 4000 ms, about 18 seconds.
            for (attempt in 1..4) {
                val socket = Socket()
                try {
                    // A port outside 0–65535 makes InetSocketAddress throw, and that is handled
                    // like a failed connection.
                    val address = InetSocketAddress(ip, port)

                    socket.connect(address, 1500)
                    success = true
                } catch (e: Exception) {
                    // There is no wait after the fourth attempt, so the result is reported without
                    // the extra delay.
                    if (attempt < 4) {
                        delay(4000)
                    }
                } finally {
                    try {
                        // Closing happens on both success and failure so that no attempt leaves a
                        // socket open; a close error is only printed.
                        socket.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Callbacks run on the main thread, so they can touch the UI; they are not called if
            // the ViewModel is cleared before this point.
            withContext(Dispatchers.Main) {
                if (success) {
                    onSuccess()
                } else {
                    onFail()
                }
            }
        }
    }
}
