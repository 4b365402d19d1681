/*
 * Carries LoginFragment's single navigation argument, isLogout, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isLogout". Both read paths fall back to false when
 * the key is absent, so the fragment can be opened with no arguments.
 */
package br.com.lanranex.ui.fragment.loginconfig

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isLogout: Boolean = false
) : NavArgs {
    /**
     * Both writers always store the key, so reading their output back yields the same isLogout
     * value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isLogout", this.isLogout)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isLogout", this.isLogout)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __isLogout : Boolean
            // A missing key gives false; a present key is read with getBoolean.
            if (bundle.containsKey("isLogout")) {
                __isLogout = bundle.getBoolean("isLogout")
            } else {
                __isLogout = false
            }
            return LoginFragmentArgs(__isLogout)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __isLogout : Boolean?
            if (savedStateHandle.contains("isLogout")) {
                // A key that is present but holds null is rejected with IllegalArgumentException
                // instead of falling back to false.
                __isLogout = savedStateHandle["isLogout"]
                if (__isLogout == null) {
                    throw IllegalArgumentException("Argument \"isLogout\" of type boolean does not support null values")
                }
            } else {
                __isLogout = false
            }
            return LoginFragmentArgs(__isLogout)
        }
    }
}
