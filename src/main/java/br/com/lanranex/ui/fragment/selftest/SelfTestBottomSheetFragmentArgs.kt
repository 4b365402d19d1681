/*
 * Holds the sheet's two navigation arguments, a status code and a message, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "iRet" and "message". Both readers
 * require both keys and reject a null message, throwing IllegalArgumentException otherwise.
 * Writing with toBundle and reading back with fromBundle gives an equal object.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelfTestBottomSheetFragmentArgs(
  val iRet: Int,
  val message: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones the readers below check.
    result.putInt("iRet", this.iRet)
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("iRet", this.iRet)
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelfTestBottomSheetFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = SelfTestBottomSheetFragmentArgs::class.java.classLoader
      val __iRet : Int
      if (bundle.containsKey("iRet")) {
        // getInt is reached only after containsKey succeeds, so its fallback of 0 for a missing
        // key is never used here.
        __iRet = bundle.getInt("iRet")
      } else {
        throw IllegalArgumentException("Required argument \"iRet\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        // A key can be present with a null value; this is rejected because message is non-null.
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return SelfTestBottomSheetFragmentArgs(__iRet, __message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelfTestBottomSheetFragmentArgs {
      val __iRet : Int?
      if (savedStateHandle.contains("iRet")) {
        // A stored null is rejected because iRet is a non-null Int, even though the key exists.
        __iRet = savedStateHandle.get<Int?>("iRet")
        if (__iRet == null) {
          throw IllegalArgumentException("Argument \"iRet\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"iRet\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle.get<String?>("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return SelfTestBottomSheetFragmentArgs(__iRet, __message)
    }
  }
}
