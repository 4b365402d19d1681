/*
 * Stores APN-related values in the private preferences file infoApn. Each property reads its own
 * key on get and writes it with apply on set. Nothing is cached in the object, so every read goes
 * to SharedPreferences.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.content.SharedPreferences

import br.com.velmeno.core.interfaces.Apn

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PGWebDadosApnImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : Apn {

    /**
     * Lazy, so the preferences file is opened only on the first property access.
     */
    private val apnSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("infoApn", Context.MODE_PRIVATE)
    }

    /**
     * Setting null removes the key, so the next read returns the default: an empty string here and
     * "N/A" for apn.
     */
    override var nameApn: String?
        get() = apnSharedPreferences.getString("nameApn", "")
        set(value) = apnSharedPreferences.edit().putString("nameApn", value).apply()

    override var apn: String?
        get() = apnSharedPreferences.getString("apn", "N/A")
        set(value) = apnSharedPreferences.edit().putString("apn", value).apply()

    /**
     * This value is stored as an Int and reads as 0 when it has never been written.
     */
    override var imsi: Int
        get() = apnSharedPreferences.getInt("imsi", 0)
        set(value) = apnSharedPreferences.edit().putInt("imsi", value).apply()

    override var operadora: String?
        get() = apnSharedPreferences.getString("operadora", "")
        set(value) = apnSharedPreferences.edit().putString("operadora", value).apply()

    override var conectado: Boolean
        get() = apnSharedPreferences.getBoolean("conectado", false)
        set(value) = apnSharedPreferences.edit().putBoolean("conectado", value).apply()

}
