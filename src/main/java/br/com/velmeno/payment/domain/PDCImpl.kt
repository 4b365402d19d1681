/*
 * Stores device flags in the private SharedPreferences file InfoPdc, which is opened lazily on
 * first use. Setters write through apply(), which updates the in-memory values at once and
 * persists them in the background.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import android.content.SharedPreferences
import br.com.velmeno.payment.interfaces.PDC
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PDCImpl @Inject constructor(@ApplicationContext private val context: Context) : PDC {


    private val pdcSharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE)
    }

    override fun isInstalled() : Boolean {
        // Installed means the pdc key is present with a non-null string value.
        return pdcSharedPrefs.contains("pdc") && pdcSharedPrefs.getString("pdc", null) != null
    }

    override fun isAutoatendimento() : Boolean {
        return pdcSharedPrefs.getBoolean("isAutoatendimento", false)
    }

    override fun setAutoatendimento(value: Boolean) {
        val editor = pdcSharedPrefs.edit()
        editor.putBoolean("isAutoatendimento", value)
        editor.apply()
    }

    override fun isFirstAccess(): Boolean {
        return pdcSharedPrefs.getBoolean("first_acess", true)
    }

    override fun setFirstAccess(value: Boolean) {
        val editor = pdcSharedPrefs.edit()
        editor.putBoolean("first_acess", value)
        editor.apply()
    }

    /**
     * Read-and-clear: the first call returns true and stores false, so every later call returns
     * false, and merely checking the value consumes it.
     */
    override fun isFirstPortalAccess(): Boolean {
        val isFirst : Boolean = pdcSharedPrefs.getBoolean("first_portal_web_access", true)
        if(isFirst){
            pdcSharedPrefs.edit().apply {
                putBoolean("first_portal_web_access", false)
                apply()
            }
        }
        return isFirst
    }
}
