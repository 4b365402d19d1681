/*
 * Keeps five integer telemetry counters in the private preferences file infoTelemetria, each under
 * a key named after its property. Unset counters read as 0. Incrementing is a get followed by a
 * set, for example endedSell += 1 reads 0 and stores 1.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.content.SharedPreferences

import br.com.velmeno.core.interfaces.Telemetria

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PGWebDadosTelemetriaImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : Telemetria {

    /**
     * Opened lazily on the first counter access and reused for later reads and writes.
     */
    private val telemetriaSharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("infoTelemetria", Context.MODE_PRIVATE)
    }

    override var endedSell: Int
        get() = telemetriaSharedPrefs.getInt("endedSell", 0)
        set(value) = telemetriaSharedPrefs.edit().putInt("endedSell", value).apply()

    override var lateralMenu: Int
        get() = telemetriaSharedPrefs.getInt("lateralMenu", 0)
        set(value) = telemetriaSharedPrefs.edit().putInt("lateralMenu", value).apply()

    override var firstOpen: Int
        get() = telemetriaSharedPrefs.getInt("firstOpen", 0)
        set(value) = telemetriaSharedPrefs.edit().putInt("firstOpen", value).apply()

    override var screenView: Int
        get() = telemetriaSharedPrefs.getInt("screenView", 0)
        set(value) = telemetriaSharedPrefs.edit().putInt("screenView", value).apply()

    override var appException: Int
        get() = telemetriaSharedPrefs.getInt("appException", 0)
        set(value) = telemetriaSharedPrefs.edit().putInt("appException", value).apply()

}
