/*
 * Implementation in which every setter is a no-op and the getters return a string resource or a
 * Build field.
 */
package br.com.lanranex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DeviceGlobalSettingsImpl @Inject constructor(
    @ApplicationContext context: Context
) : AbstractDeviceGlobalSettings(
    context = context
) {

    override suspend fun setKeymap(context: Context) = Unit

    override suspend fun setBatteryPercentEnabled(enable: Boolean) = Unit

    override suspend fun setSettingsMenuVisibility(visible: Boolean) = Unit

    override suspend fun setPrinterIntensity(context: Context) = Unit

    override suspend fun setAirplaneModeEnabled(enable: Boolean) = Unit

    override suspend fun setNavigationButtonEnable(enable: Boolean) = Unit

    override suspend fun getFirmware(context: Context): String {
        // Always the not_contain_firmware resource text, never a value read from the device.
        return context.getString(R.string.not_contain_firmware)
    }

    override suspend fun getBuildNumber(): String {
        return Build.DISPLAY
    }

    @SuppressLint("HardwareIds")
    override suspend fun getSerial(context: Context): String {
        // From API 26 the serial is reported as a fixed string resource; earlier versions return
        // Build.SERIAL directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getString(R.string.not_get_serial_number)
        }
        return Build.SERIAL
    }
}
