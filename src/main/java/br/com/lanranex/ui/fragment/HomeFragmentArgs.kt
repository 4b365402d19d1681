/*
 * Carries HomeFragment's two boolean navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "isStandaloneSale" and "isNewInstallation". Reading from
 * either source gives false for a missing key, the same as the constructor defaults.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The navigation parameters to open the [HomeFragment]
 */
data class HomeFragmentArgs(val isStandaloneSale: Boolean = false, val isNewInstallation: Boolean = false) : NavArgs {

    /**
     * Writes both booleans under their argument names, so fromBundle reads back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isStandaloneSale", this.isStandaloneSale)
        result.putBoolean("isNewInstallation", this.isNewInstallation)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle gives back equal values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isStandaloneSale"] = this.isStandaloneSale
        result["isNewInstallation"] = this.isNewInstallation
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the class loader before reading any key from the bundle.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            // containsKey separates a missing key, which falls back to false, from a stored false.
            val __isStandaloneSale: Boolean = if (bundle.containsKey("isStandaloneSale")) {
                bundle.getBoolean("isStandaloneSale")
            } else {
                false
            }
            val __isNewInstallation: Boolean = if (bundle.containsKey("isNewInstallation")) {
                bundle.getBoolean("isNewInstallation")
            } else {
                false
            }
            return HomeFragmentArgs(__isStandaloneSale, __isNewInstallation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            // An absent key falls back to false, but a key that is present and holds null throws
            // IllegalArgumentException below.
            val __isStandaloneSale: Boolean? = if (savedStateHandle.contains("isStandaloneSale")) {
                savedStateHandle["isStandaloneSale"]
            } else {
                false
            }
            if (__isStandaloneSale == null) {
                throw IllegalArgumentException(
                    "Argument \"isStandaloneSale\" of type boolean does not support null values"
                )
            }
            // Follows the same rule as isStandaloneSale: absent means false, a stored null throws.
            val __isNewInstallation: Boolean? = if (savedStateHandle.contains("isNewInstallation")) {
                savedStateHandle["isNewInstallation"]
            } else {
                false
            }
            if (__isNewInstallation == null) {
                throw IllegalArgumentException(
                    "Argument \"isNewInstallation\" of type boolean does not support null values"
                )
            }
            return HomeFragmentArgs(__isStandaloneSale, __isNewInstallation)
        }
    }
}
