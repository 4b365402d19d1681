package br.com.velmeno.features.itens.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.PowerManager
import android.util.Log

/**
 * Connection state manager based on [ConnectivityManager].
 * Registers a [NetworkRequest] for Wi-Fi, cellular and ethernet networks and forwards changes to
 * the registered [ConnectionCallback].
 * @property [manager] Access and monitoring changes to network connection state
 * @property [powerManager] Controls the power state of the device
 * @property [networkRequest] Request for Wi-Fi, cellular and ethernet networks
 * @property [isAmbientDoze] Whether the device was in idle (doze) mode on creation
 * @property [networkCallback] Network callback that logs the events and notifies the connection callback
 * @see [ConnectionCallback]
 * @see [Connection.Type]
 */
internal class ConnectionManagerImpl(context: Context) : ConnectionManager {

    private val manager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * Read once when this object is built; while it is true, isConnected returns true without
     * checking any network.
     */
    val isAmbientDoze: Boolean =
        if (SDK_INT >= Build.VERSION_CODES.M)
            powerManager.isDeviceIdleMode
        else false

    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    private var connectionCallback: ConnectionCallback? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            logNetworkDetails("onAvailable", network)
            connectionCallback?.onConnectionChanged()
        }

        override fun onLost(network: Network) {
            logNetworkDetails("onLost", network)
            connectionCallback?.onConnectionChanged()
        }

        // Only logged. Capability changes do not reach the connection callback; only onAvailable
        // and onLost do.
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            logNetworkDetails("onCapabilitiesChanged", network)
        }

    }

    override fun isConnected() = isConnected(manager)

    override fun getType() = getType(manager)

    /**
     * The callback is stored before the system registration because the system may report an
     * already available network right away, and that event must reach it. Only one callback is
     * kept; a new one replaces the previous, and the system registration is renewed, as the system
     * refuses the same network callback twice.
     */
    override fun registerCallback(callback: ConnectionCallback) {
        if (connectionCallback != null) manager.unregisterNetworkCallback(networkCallback)
        connectionCallback = callback
        manager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun unregisterCallback(callback: ConnectionCallback) {
        // The field is cleared first so events still arriving from the system are dropped. The
        // system throws IllegalArgumentException for a network callback that is not registered, so
        // a repeated unregister only prints the trace. The passed callback is not compared;
        // whichever one is stored is cleared.
        try {
            connectionCallback = null
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun isConnected(connectivityManager: ConnectivityManager): Boolean {
        // activeNetwork and getNetworkCapabilities need API 23; older versions fall back to
        // activeNetworkInfo.
        return if (SDK_INT >= Build.VERSION_CODES.M) {
            // In doze mode the device is treated as connected
            if (isAmbientDoze) return true
            // No active network or no capabilities means not connected. One of the three
            // transports is enough; internet access and validation are not checked.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val info = connectivityManager.activeNetworkInfo
            info != null && info.isConnected
        }
    }

    private fun getType(connectivityManager: ConnectivityManager): Connection.Type {
        return if (SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return Connection.Type.UNKNOWN
            when {
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports is reported as WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Connection.Type.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Connection.Type.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Connection.Type.ETHERNET
                else -> Connection.Type.UNKNOWN
            }
        } else {
            when (connectivityManager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> Connection.Type.WIFI
                ConnectivityManager.TYPE_MOBILE -> Connection.Type.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> Connection.Type.ETHERNET
                else -> Connection.Type.UNKNOWN
            }
        }
    }

    private fun logNetworkDetails(event: String, network: Network) {
        val networkCapabilities = manager.getNetworkCapabilities(network)
        val transports = mutableListOf<String>()
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) transports.add("WIFI")
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) transports.add("CELLULAR")
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) transports.add("ETHERNET")
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) transports.add("VPN")

        val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Capabilities can be null for a lost network, leaving every flag false. The validated
        // flag is read from API 23 and not-roaming from API 28; below those they are logged as
        // false.
        val isValidated = SDK_INT >= Build.VERSION_CODES.M &&
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

        val isNotRoaming = SDK_INT >= Build.VERSION_CODES.P &&
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == true

        Log.d("NetworkDebug", """
            - Evento: $event
            * Network: $network
            * Transports: ${transports.joinToString(", ")}
            * hasInternet: $hasInternet
            * isValidated: $isValidated
            * isNotRoaming: $isNotRoaming
        """.trimIndent())

    }

}
