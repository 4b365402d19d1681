/*
 * Holds the three required arguments of the PIN screen and moves them to and from a Bundle or a
 * SavedStateHandle under the keys "message", "numberOfDigits" and "amount". The writers store
 * every field unconditionally. The readers check each key in turn and throw
 * IllegalArgumentException on the first one that is missing or null, so with several fields absent
 * the error names only the earliest. The two read paths check numberOfDigits differently, because
 * a Bundle returns it as a primitive int while SavedStateHandle returns a nullable boxed value.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PinFragmentArgs(
  public val message: String,
  public val numberOfDigits: Int,
  public val amount: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putInt("numberOfDigits", this.numberOfDigits)
    result.putString("amount", this.amount)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("numberOfDigits", this.numberOfDigits)
    result.set("amount", this.amount)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PinFragmentArgs {
      // Sets the class loader before any read, as PasswordValidationFragmentArgs does, even though
      // the values here are only String and Int.
      bundle.classLoader = PinFragmentArgs::class.java.classLoader
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __numberOfDigits : Int
      // containsKey is needed because getInt returns 0 for a missing key, and that result could
      // not be told apart from a real digit count of 0.
      if (bundle.containsKey("numberOfDigits")) {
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
      return PinFragmentArgs(__message, __numberOfDigits, __amount)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PinFragmentArgs {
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
        // The value comes back boxed here, so a null stored under the key is caught and rejected,
        // whereas in fromBundle getInt would turn it into 0.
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
      // All three values are smart-cast to non-null here, because every missing or null path above
      // throws.
      return PinFragmentArgs(__message, __numberOfDigits, __amount)
    }
  }
}
