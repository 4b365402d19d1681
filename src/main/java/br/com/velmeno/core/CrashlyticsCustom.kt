/*
 * Holds a reader for the pdc value kept in the InfoPdc shared preferences, answering "Not
 * Installed" when it is absent.
 */
package br.com.velmeno.core

import android.content.Context
import java.io.File

object CrashlyticsCustom {

    fun init(context: Context, buildNumber: String, firmware: String, serial: String) {
    }

    private fun getPdc(context: Context): String {
        // The preferences XML file is checked on disk first, so a missing file gives "Not
        // Installed" without opening InfoPdc; a file without the pdc key gives the same default.
        return if (File("/data/data/" + context.packageName + "/shared_prefs/InfoPdc.xml").exists()) {
            val settings = context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE)
            settings?.getString("pdc", "Not Installed").toString()
        } else {
            "Not Installed"
        }
    }
}
