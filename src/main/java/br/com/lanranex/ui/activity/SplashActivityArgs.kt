/*
 * Holds two boolean flags for the splash activity and converts them to and from a Bundle or a
 * SavedStateHandle under the same key names. Reading from either source turns a missing key into
 * false, which matches the constructor defaults. The SavedStateHandle path also rejects a key that
 * is present but holds null.
 */
package br.com.lanranex.ui.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class SplashActivityArgs(
  public val isExpiredSession: Boolean = false,
  public val isLogoff: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isExpiredSession", this.isExpiredSession)
    result.putBoolean("isLogoff", this.isLogoff)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isExpiredSession", this.isExpiredSession)
    result.set("isLogoff", this.isLogoff)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SplashActivityArgs {
      // Sets the class loader before any reads so the bundle can unparcel its contents.
      bundle.setClassLoader(SplashActivityArgs::class.java.getClassLoader())
      val __isExpiredSession : Boolean
      // An absent key gives false, the same as the constructor default. The key check keeps that
      // choice explicit rather than leaving it to getBoolean's fallback.
      if (bundle.containsKey("isExpiredSession")) {
        __isExpiredSession = bundle.getBoolean("isExpiredSession")
      } else {
        __isExpiredSession = false
      }
      val __isLogoff : Boolean
      if (bundle.containsKey("isLogoff")) {
        __isLogoff = bundle.getBoolean("isLogoff")
      } else {
        __isLogoff = false
      }
      return SplashActivityArgs(__isExpiredSession, __isLogoff)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashActivityArgs {
      val __isExpiredSession : Boolean?
      if (savedStateHandle.contains("isExpiredSession")) {
        // contains has already confirmed the key exists, so a null here means it was stored as
        // null. That is treated as an error instead of being defaulted.
        __isExpiredSession = savedStateHandle["isExpiredSession"]
        if (__isExpiredSession == null) {
          throw IllegalArgumentException("Argument \"isExpiredSession\" of type boolean does not support null values")
        }
      } else {
        __isExpiredSession = false
      }
      val __isLogoff : Boolean?
      if (savedStateHandle.contains("isLogoff")) {
        // Follows the same null rule as isExpiredSession.
        __isLogoff = savedStateHandle["isLogoff"]
        if (__isLogoff == null) {
          throw IllegalArgumentException("Argument \"isLogoff\" of type boolean does not support null values")
        }
      } else {
        __isLogoff = false
      }
      return SplashActivityArgs(__isExpiredSession, __isLogoff)
    }
  }
}
