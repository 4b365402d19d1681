/*
 * Carries the single isShow navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isShow". Both readers fall back to true when the key is absent,
 * which matches the constructor default.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InnerLoadingDisplayArgs(
    val isShow: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShow", this.isShow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isShow", this.isShow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InnerLoadingDisplayArgs {
            bundle.setClassLoader(InnerLoadingDisplayArgs::class.java.classLoader)
            val __isShow : Boolean
            if (bundle.containsKey("isShow")) {
                __isShow = bundle.getBoolean("isShow")
            } else {
                __isShow = true
            }
            return InnerLoadingDisplayArgs(__isShow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerLoadingDisplayArgs {
            val __isShow : Boolean?
            if (savedStateHandle.contains("isShow")) {
                __isShow = savedStateHandle["isShow"]
                // The two cases differ: a key that is present but holds null is rejected, because
                // isShow is a non-null Boolean, while a missing key silently means true.
                if (__isShow == null) {
                    throw IllegalArgumentException("Argument \"isShow\" of type boolean does not support null values")
                }
            } else {
                __isShow = true
            }
            return InnerLoadingDisplayArgs(__isShow)
        }
    }
}
