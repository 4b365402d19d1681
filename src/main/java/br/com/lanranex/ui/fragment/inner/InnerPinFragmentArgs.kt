/*
 * Holds the PIN screen's three arguments (message, digit count and amount) and moves them into and
 * out of a Bundle or a SavedStateHandle. Writers and readers share the same three string keys, so
 * renaming one key means changing all four methods. Readers rebuild the object only when every key
 * is present and non-null, and throw IllegalArgumentException otherwise.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InnerPinFragmentArgs(
  val message: String,
  val numberOfDigits: Int,
  val amount: String
) : NavArgs {
  /**
   * Writes each property under its own key. Non-null Kotlin types keep message and amount from
   * being null, so the result always passes fromBundle's checks.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putInt("numberOfDigits", this.numberOfDigits)
    result.putString("amount", this.amount)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("numberOfDigits", this.numberOfDigits)
    result.set("amount", this.amount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerPinFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its contents, before any key is read.
      bundle.classLoader = InnerPinFragmentArgs::class.java.classLoader
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        // containsKey is true even for a key mapped to null, so a present key still needs this
        // null check.
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __numberOfDigits : Int
      if (bundle.containsKey("numberOfDigits")) {
        // There is no null check because getInt returns a primitive. If the key holds a non-Int
        // value, such as the String "4", it yields 0.
        __numberOfDigits = bundle.getInt("numberOfDigits")
      } else {
        throw IllegalArgumentException("Required argument \"numberOfDigits\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return InnerPinFragmentArgs(__message, __numberOfDigits, __amount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerPinFragmentArgs {
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __numberOfDigits : Int?
      if (savedStateHandle.contains("numberOfDigits")) {
        // The handle returns a boxed Int?, so, unlike the Bundle path, a stored null is caught
        // here and rejected.
        __numberOfDigits = savedStateHandle["numberOfDigits"]
        if (__numberOfDigits == null) {
          throw IllegalArgumentException("Argument \"numberOfDigits\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberOfDigits\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // All three locals are proven non-null above, so smart casts let them reach the non-null
      // constructor.
      return InnerPinFragmentArgs(__message, __numberOfDigits, __amount)
    }
  }
}
