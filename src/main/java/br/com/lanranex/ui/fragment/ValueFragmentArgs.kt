/*
 * Carries the single required amount string to the value screen, packing it into a Bundle or
 * SavedStateHandle under the key "amount" and reading it back. Both from methods accept the value
 * only when the key exists and holds a non-null string, and throw IllegalArgumentException
 * otherwise.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ValueFragmentArgs(
  val amount: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("amount", this.amount)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amount", this.amount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValueFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its contents with this
      // app's classes.
      bundle.classLoader = ValueFragmentArgs::class.java.classLoader
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return ValueFragmentArgs(__amount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ValueFragmentArgs {
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return ValueFragmentArgs(__amount)
    }
  }
}
