/*
 * Singleton startup step whose initialize only suspends for STARTUP_DELAY, 300 ms, and then
 * returns.
 */
package br.com.lanranex

import br.com.velmeno.features.itens.printer.PrintManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay

@Singleton
class DefaultInitializeAtAppStartup @Inject constructor(
    private val printManager: PrintManager
) : InitializeAtAppStartup {

    override suspend fun initialize() {
        delay(STARTUP_DELAY)
    }
}
