/*
 * Keeps the ControlPay user session in a private SharedPreferences file named InfoUserCP. Each
 * setting is a property whose getter reads that file and whose setter writes to it. The model
 * objects (person, physical and virtual terminal, current external payment) are stored as Gson
 * JSON strings. Flags, the pinpad type and plain strings use the typed preference getters. Nothing
 * is cached in this class, so every read reflects the latest write, and logoutCp empties the whole
 * file so that every property falls back to its default.
 */
package br.com.velmeno.controlpay.domain

import android.content.Context
import android.content.SharedPreferences
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import br.com.velmeno.controlpay.model.ControlPayPessoa
import br.com.velmeno.controlpay.model.ControlPayTerminalFisico
import br.com.velmeno.controlpay.model.ControlPayTerminalVirtual
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ControlPayUserDataImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ControlPayUserData {

    /**
     * The file is opened on the first property access, not when the object is injected.
     */
    private val dadosUsuarioCP: SharedPreferences by lazy {
        context.getSharedPreferences("InfoUserCP", Context.MODE_PRIVATE)
    }

    override var dadosPessoa: ControlPayPessoa?
        get() {
            // An absent key returns null without parsing; a new Gson instance is built on every
            // read and every write.
            val json = dadosUsuarioCP.getString("dadosPessoa", null)
            return if (json != null) {
                Gson().fromJson(json, ControlPayPessoa::class.java)
            } else {
                null
            }
        }
        set(value) {
            // Gson turns a null value into the JSON text null, which parses back to null, so
            // assigning null clears the stored object.
            val json = Gson().toJson(value)
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putString("dadosPessoa", json)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following read already sees the new value.
            prefsEditor.apply()
        }

    override var dadosTerminalFisico: ControlPayTerminalFisico?
        get() {
            val json = dadosUsuarioCP.getString("dadosTerminalFisico", null)
            return if (json != null) {
                Gson().fromJson(json, ControlPayTerminalFisico::class.java)
            } else {
                null
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putString("dadosTerminalFisico", json)
            prefsEditor.apply()
        }

    override var dadosTerminalVirtual: ControlPayTerminalVirtual?
        get() {
            val json = dadosUsuarioCP.getString("dadosTerminalVirtual", null)
            return if (json != null) {
                Gson().fromJson(json, ControlPayTerminalVirtual::class.java)
            } else {
                null
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putString("dadosTerminalVirtual", json)
            prefsEditor.apply()
        }

    override var dadosPagamentoExternoCorrente: ControlPayPagamentoExterno?
        get() {
            val json = dadosUsuarioCP.getString("dadosPagamentoExternoCorrente", null)
            return if (json != null) {
                Gson().fromJson(json, ControlPayPagamentoExterno::class.java)
            } else {
                null
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putString("dadosPagamentoExternoCorrente", json)
            prefsEditor.apply()
        }

    /**
     * Reads false until true is stored, and reads false again after logoutCp.
     */
    override var isNewInstallation: Boolean
        get() = dadosUsuarioCP.getBoolean("isNewInstallation", false)
        set(value) {
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putBoolean("isNewInstallation", value)
            prefsEditor.apply()
        }

    /**
     * Returns -1 when no pinpad type has been stored, for example on a fresh file or after
     * logoutCp.
     */
    override var typePinpad: Int
        get() = dadosUsuarioCP.getInt("typePinpad", -1)
        set(value) {
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putInt("typePinpad", value)
            prefsEditor.apply()
        }

    /**
     * Passing null to putString removes the key, so the getter returns null again.
     */
    override var key: String?
        get() = dadosUsuarioCP.getString("key", null)
        set(value) {
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putString("key", value)
            prefsEditor.apply()
        }

    override var isAutomaticTransaction: Boolean
        get() = dadosUsuarioCP.getBoolean("isAutomaticTransaction", false)
        set(value) {
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putBoolean("isAutomaticTransaction", value)
            prefsEditor.apply()
        }

    /**
     * Stored under the key pgwebTransaction rather than under the property name; an unset or
     * removed value reads as an empty string, not null.
     */
    override var pgwebTransactionFormated: String?
        get() = dadosUsuarioCP.getString("pgwebTransaction", "")
        set(value) {
            dadosUsuarioCP.edit().putString("pgwebTransaction", value).apply()
        }

    override var isControlPay: Boolean
        get() = dadosUsuarioCP.getBoolean("isControlPay", false)
        set(value) {
            val prefsEditor = dadosUsuarioCP.edit()
            prefsEditor.putBoolean("isControlPay", value)
            prefsEditor.apply()
        }

    /**
     * Has the same empty-string default as pgwebTransactionFormated when unset or removed.
     */
    override var path: String?
        get() = dadosUsuarioCP.getString("path", "")
        set(value) {
            dadosUsuarioCP.edit().putString("path", value).apply()
        }

    override fun logoutCp() {
        // Removes every key in the file, including isNewInstallation, typePinpad and isControlPay,
        // not only the stored user and terminal objects.
        dadosUsuarioCP.edit().clear().apply()
    }
}
