/*
 * Startup hook contract, plus STARTUP_DELAY, 300 milliseconds, used by the default implementation.
 */
package br.com.lanranex

internal const val STARTUP_DELAY = 300L

interface InitializeAtAppStartup {

    suspend fun initialize()
}
