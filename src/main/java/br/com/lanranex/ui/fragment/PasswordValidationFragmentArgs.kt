/*
 * Carries the single required argument of the password validation screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "passwordDestination". The writers pick the
 * Parcelable or Serializable form by checking at runtime which interface
 * PasswordValidationDestination implements, and the readers accept either form and cast it back.
 * Readers throw IllegalArgumentException when the key is absent or holds null. All four methods
 * throw UnsupportedOperationException when the type implements neither interface. A round trip
 * therefore works only when writer and reader use the same key and the type is Parcelable or
 * Serializable.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.core.model.PasswordValidationDestination
import java.io.Serializable

public data class PasswordValidationFragmentArgs(
  public val passwordDestination: PasswordValidationDestination,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
      result.putParcelable("passwordDestination", this.passwordDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
      result.putSerializable("passwordDestination", this.passwordDestination as Serializable)
    } else {
      throw UnsupportedOperationException(PasswordValidationDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branching and order as toBundle, but writes into a new SavedStateHandle so that
   * fromSavedStateHandle can read the value back under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
      result.set("passwordDestination", this.passwordDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
      result.set("passwordDestination", this.passwordDestination as Serializable)
    } else {
      throw UnsupportedOperationException(PasswordValidationDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PasswordValidationFragmentArgs {
      // The bundle's class loader is set before reading so that the app's own Parcelable class can
      // be resolved when the value is unmarshalled.
      bundle.classLoader = PasswordValidationFragmentArgs::class.java.classLoader
      val __passwordDestination : PasswordValidationDestination?
      if (bundle.containsKey("passwordDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          // bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable write; a stored value of another type fails here with
          // ClassCastException.
          __passwordDestination =
              bundle.get("passwordDestination") as PasswordValidationDestination?
        } else {
          throw UnsupportedOperationException(PasswordValidationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases get different error messages.
        if (__passwordDestination == null) {
          throw IllegalArgumentException("Argument \"passwordDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passwordDestination\" is missing and does not have an android:defaultValue")
      }
      // Here __passwordDestination is smart-cast to non-null, because every missing or null path
      // above throws.
      return PasswordValidationFragmentArgs(__passwordDestination)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PasswordValidationFragmentArgs {
      val __passwordDestination : PasswordValidationDestination?
      if (savedStateHandle.contains("passwordDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          __passwordDestination =
              savedStateHandle.get<PasswordValidationDestination?>("passwordDestination")
        } else {
          throw UnsupportedOperationException(PasswordValidationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__passwordDestination == null) {
          throw IllegalArgumentException("Argument \"passwordDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passwordDestination\" is missing and does not have an android:defaultValue")
      }
      return PasswordValidationFragmentArgs(__passwordDestination)
    }
  }
}
