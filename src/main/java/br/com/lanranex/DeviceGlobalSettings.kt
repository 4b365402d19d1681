/*
 * Declares device-wide setting operations as suspend functions and adds default methods that
 * schedule them. setDefaultOnRuntime ties navigation-button state to a lifecycle, and
 * setDefaultOnStartup applies a fixed startup profile. Both launch in fresh scopes on
 * Dispatchers.Default, so they return before the settings take effect.
 */
package br.com.lanranex

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface DeviceGlobalSettings {

    suspend fun setKeymap(context: Context)

    suspend fun setBatteryPercentEnabled(enable: Boolean)

    suspend fun setSettingsMenuVisibility(visible: Boolean)

    suspend fun setPrinterIntensity(context: Context)

    suspend fun setAirplaneModeEnabled(enable: Boolean)

    suspend fun setNavigationButtonEnable(enable: Boolean)

    suspend fun setPreferredLauncher()

    fun setDefaultOnRuntime(lifecycle: LifecycleOwner) {
        lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Navigation buttons are turned off while the owner is resumed and back on when it
            // pauses.
            override fun onResume(owner: LifecycleOwner) {
                setDefaultOnRuntimeEnabled(false)
            }

            override fun onPause(owner: LifecycleOwner) {
                setDefaultOnRuntimeEnabled(true)
            }
        })
    }

    private fun setDefaultOnRuntimeEnabled(enabled: Boolean) {
        // Each call builds a new scope that nothing owns, so launches are never cancelled, and a
        // quick pause then resume may run in either order.
        CoroutineScope(Dispatchers.Default).launch {
            setNavigationButtonEnable(enabled)
        }
    }

    fun setDefaultOnStartup(context: Context) {
        // The five steps run one after another in one coroutine, in this order.
        CoroutineScope(Dispatchers.Default).launch {
            setAirplaneModeEnabled(false)
            setBatteryPercentEnabled(true)
            setSettingsMenuVisibility(false)
            setKeymap(context)
            setPrinterIntensity(context)
        }
    }

    suspend fun getFirmware(context: Context): String

    suspend fun getBuildNumber(): String

    suspend fun getSerial(context: Context): String
}
