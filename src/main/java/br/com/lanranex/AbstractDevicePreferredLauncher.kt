/*
 * Checks whether this app is registered as the preferred home-screen activity. It asks the package
 * manager for preferred activities of the app's own package that match a MAIN, DEFAULT and HOME
 * filter. isNotLauncherDefault then reports whether that list came back empty.
 */
package br.com.lanranex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

abstract class AbstractDevicePreferredLauncher(private val context: Context): DevicePreferredLauncher {
    private fun getPreferredActivities(): List<ComponentName> {
        val listPreferredActivities = mutableListOf<ComponentName>()
        val filter = IntentFilter(Intent.ACTION_MAIN)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addCategory(Intent.CATEGORY_HOME)
        val packageManager = context.packageManager
        // The call fills listPreferredActivities in place rather than returning it, and only
        // components of context.packageName are added.
        packageManager.getPreferredActivities(arrayListOf(filter), listPreferredActivities, context.packageName)
        return listPreferredActivities
    }

    fun isNotLauncherDefault(): Boolean{
        // An empty list means none of this package's activities is the preferred home handler.
        return getPreferredActivities().isEmpty()
    }
}
