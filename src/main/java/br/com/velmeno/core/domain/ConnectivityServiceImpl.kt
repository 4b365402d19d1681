/*
 * Reports whether the device is on Wi-Fi or on cellular, and each check first suspends for two
 * seconds. On API 23 and later it checks the transports of the active network's capabilities. On
 * older releases it reads the per-type NetworkInfo instead. A missing ConnectivityManager, no
 * active network or null capabilities all produce false rather than an exception.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import br.com.velmeno.core.interfaces.ConnectivityService

import kotlinx.coroutines.delay

class ConnectivityServiceImpl : ConnectivityService {

    private val WAIT_TIME_MILLISECONDS = 2000L

    override suspend fun isWiFiConnected(context: Context): Boolean {
        // The delay suspends without blocking a thread, and cancelling the caller during the wait
        // ends the call before any state is read.
        delay(WAIT_TIME_MILLISECONDS)
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.let { conn ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = conn.activeNetwork
                val capabilities = conn.getNetworkCapabilities(network)

                // Only the active network is examined, and comparing with true turns a null
                // capabilities result into false.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                // This path asks about the Wi-Fi network type directly, whether or not it is the
                // active network.
                conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
            }
        } ?: false
    }

    override suspend fun isCellularConnected(context: Context): Boolean {
        delay(WAIT_TIME_MILLISECONDS)
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.let { conn ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = conn.activeNetwork
                val capabilities = conn.getNetworkCapabilities(network)

                // A device that has both transports reports true only for the one carrying the
                // active network on this branch.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true
            }
        } ?: false
    }

}
