/*
 * Holds the single required navigation argument, number, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "number". The fragment's navArgs delegate builds it from the
 * fragment's arguments. Both readers reject a missing key or a null value with
 * IllegalArgumentException, so number is never null once an instance exists.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmNumberFragmentArgs(
  val number: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("number", this.number)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("number", this.number)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmNumberFragmentArgs {
      // Sets the class loader before any read, so values in the bundle are loaded with this
      // class's loader.
      bundle.setClassLoader(ConfirmNumberFragmentArgs::class.java.classLoader)
      val __number : String?
      if (bundle.containsKey("number")) {
        __number = bundle.getString("number")
        if (__number == null) {
          throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
      }
      return ConfirmNumberFragmentArgs(__number)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmNumberFragmentArgs {
      val __number : String?
      if (savedStateHandle.contains("number")) {
        // Unlike fromBundle, there is no class loader step; the value is read from the handle as
        // it is, and a stored null still fails the check below.
        __number = savedStateHandle["number"]
        if (__number == null) {
          throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
      }
      return ConfirmNumberFragmentArgs(__number)
    }
  }
}
