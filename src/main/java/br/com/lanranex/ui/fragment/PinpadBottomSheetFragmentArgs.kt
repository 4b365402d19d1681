/*
 * Wraps the single required Int argument iRet. It moves the value between this object and a Bundle
 * or a SavedStateHandle under the key "iRet", so writing and reading must use that same key.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PinpadBottomSheetFragmentArgs(
    val iRet: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("iRet", this.iRet)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("iRet", this.iRet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinpadBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading from the
            // bundle.
            bundle.setClassLoader(PinpadBottomSheetFragmentArgs::class.java.classLoader)
            val __iRet : Int
            // The key must be present, because no default value is declared, so a missing iRet
            // throws instead of falling back to 0.
            if (bundle.containsKey("iRet")) {
                __iRet = bundle.getInt("iRet")
            } else {
                throw IllegalArgumentException("Required argument \"iRet\" is missing and does not have an android:defaultValue")
            }
            return PinpadBottomSheetFragmentArgs(__iRet)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PinpadBottomSheetFragmentArgs {
            // This is nullable because a SavedStateHandle can hold null under the key, even though
            // the argument itself cannot be null.
            val __iRet : Int?
            if (savedStateHandle.contains("iRet")) {
                __iRet = savedStateHandle["iRet"]
                // A key that is present but maps to null is rejected separately from a missing
                // key, so the two cases give different messages.
                if (__iRet == null) {
                    throw IllegalArgumentException("Argument \"iRet\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"iRet\" is missing and does not have an android:defaultValue")
            }
            return PinpadBottomSheetFragmentArgs(__iRet)
        }
    }
}
