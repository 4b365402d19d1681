package br.com.velmeno.core.interfaces

import android.content.Context

/**
 * Both checks suspend and must be called from a coroutine or another suspend function.
 */
interface ConnectivityService {
    /** Retorna true Se conectado a rede celular, retorna false em outro caso **/
    suspend fun isCellularConnected(context: Context): Boolean

    /** Retorna true Se conectado a rede WiFi, retorna false em outro caso **/
    suspend fun isWiFiConnected(context: Context): Boolean
}
