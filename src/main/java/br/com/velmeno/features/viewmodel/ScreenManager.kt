/*
 * Runs a brightness ramp test. A Timer raises screen brightness in steps of 10 every 100 ms until
 * it reaches 255, then restores the caller's value, clamped to 10..255.
 */
package br.com.velmeno.features.viewmodel

import android.content.Context

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings

import java.util.Timer
import java.util.TimerTask

class ScreenManager(private val deviceGlobalSettings: TestDeviceGlobalSettings) {
    fun dimLightTest(context: Context, valueDefault: Int) {
        var counter = 10
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The first tick runs at 0 ms and gives 20, then 30 and so on up to 250. The next
                // value, 260, clamps to 255, so the 25th tick, at about 2400 ms, ends the ramp.
                counter += 10
                counter = counter.coerceIn(10..255)
                deviceGlobalSettings.setScreenBrightness(context, counter)
                if (counter >= 255) {
                    timer.cancel()
                    deviceGlobalSettings.setScreenBrightness(context, valueDefault.coerceIn(10..255))
                }
            }
        }, 0, 100)
    }
}
