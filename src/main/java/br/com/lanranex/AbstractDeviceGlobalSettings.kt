/*
 * Base settings class that delegates the launcher interface to DevicePreferredLauncherImpl and
 * answers setPreferredLauncher with setSelf.
 */
package br.com.lanranex

import android.content.Context

abstract class AbstractDeviceGlobalSettings(context: Context) : DeviceGlobalSettings, DevicePreferredLauncher by DevicePreferredLauncherImpl(context) {
    override suspend fun setPreferredLauncher() {
        setSelf()
    }
}
