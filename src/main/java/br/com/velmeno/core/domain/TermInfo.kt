/*
 * Reads the OS version and a client type from the InfoDispositivo shared preferences, falling back
 * to Build.VERSION.RELEASE and 21.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class TermInfo @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Read on first access only, so later changes to the stored value are not seen by this
     * instance.
     */
    val osVersion: String? by lazy {
        context.getSharedPreferences("InfoDispositivo", Context.MODE_PRIVATE)
            .getString("versao_android", Build.VERSION.RELEASE)
    }

    val cliType by lazy {
        context.getSharedPreferences("InfoDispositivo", Context.MODE_PRIVATE)
            .getInt("cliType", 21)
    }

}
