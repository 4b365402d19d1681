/*
 * Implementation whose setSelf does nothing; the context goes only to the superclass.
 */
package br.com.lanranex

import android.content.Context

class DevicePreferredLauncherImpl(
    context: Context
) : AbstractDevicePreferredLauncher(context) {

    override suspend fun setSelf() = Unit
}
