/*
 * One suspend operation, setSelf, that implementations provide and callers await in a coroutine.
 */
package br.com.lanranex

interface DevicePreferredLauncher {

    suspend fun setSelf()
}
