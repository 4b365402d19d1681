/*
 * Shows or hides the device navigation bar through TestDeviceGlobalSettings. Each change is
 * launched on the default dispatcher, so callers return at once.
 */
package br.com.velmeno.features.viewmodel

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavBarManager(
    private val deviceGlobalSettings: TestDeviceGlobalSettings
) {

    fun enableNavBar() {
        CoroutineScope(Dispatchers.Default).launch {
            deviceGlobalSettings.enableNavBar()
            // The 200 ms pause comes after the settings call inside the coroutine, so it holds
            // back neither the change nor the caller.
            delay(200)
        }
    }

    fun disableNavBar() {
        CoroutineScope(Dispatchers.Default).launch {
            deviceGlobalSettings.disableNavBar()
            delay(200)
        }
    }
}
