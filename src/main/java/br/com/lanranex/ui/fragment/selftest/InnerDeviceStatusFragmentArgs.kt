/*
 * Carries the arguments for the inner device status screen, a required test value and an optional
 * valueInfo string, and converts them to and from a Bundle or a SavedStateHandle. Writing stores
 * test as Parcelable or Serializable, chosen from its declared class, and always writes valueInfo,
 * even when it is null. Reading requires both keys to be present and test to be non-null, while a
 * null valueInfo passes through. Each of the four methods must use the same key names.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import br.com.velmeno.features.model.TestsManager

import java.io.Serializable

/**
 * valueInfo is nullable, but its key is still treated as required, so only a stored null yields a
 * null field.
 */
data class InnerDeviceStatusFragmentArgs(
  val test: TestsManager.Tests,
  val valueInfo: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
      // Parcelable is tried first, so if Tests implements both interfaces the value is always
      // stored as Parcelable.
      result.putParcelable("test", this.test as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
      result.putSerializable("test", this.test as Serializable)
    } else {
      throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts null, so the key is written even when valueInfo is null, which lets
    // fromBundle's containsKey check pass.
    result.putString("valueInfo", this.valueInfo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
      result.set("test", this.test as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
      result.set("test", this.test as Serializable)
    } else {
      throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Storing null here still creates the key, so fromSavedStateHandle's contains check succeeds
    // for a null valueInfo.
    result.set("valueInfo", this.valueInfo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerDeviceStatusFragmentArgs {
      bundle.classLoader = InnerDeviceStatusFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("test")) {
        throw IllegalArgumentException("Required argument \"test\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java) &&
          !Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast throws ClassCastException if the stored value is non-null and of another type; a
      // null result is rejected just below.
      val test = bundle.get("test") as TestsManager.Tests?
      if (test == null) {
        throw IllegalArgumentException("Argument \"test\" is marked as non-null but was passed a null value.")
      }
      // A Bundle holding only "test" is rejected here, while one holding "valueInfo" mapped to
      // null yields valueInfo = null.
      if (!bundle.containsKey("valueInfo")) {
        throw IllegalArgumentException("Required argument \"valueInfo\" is missing and does not have an android:defaultValue")
      }
      val valueInfo = bundle.getString("valueInfo")
      return InnerDeviceStatusFragmentArgs(test, valueInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerDeviceStatusFragmentArgs {
      if (!savedStateHandle.contains("test")) {
        throw IllegalArgumentException("Required argument \"test\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java) &&
          !Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
        throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The type check above must pass before this read, so an unsupported Tests type fails with
      // UnsupportedOperationException rather than a read error.
      val test = savedStateHandle.get<TestsManager.Tests?>("test")
      if (test == null) {
        throw IllegalArgumentException("Argument \"test\" is marked as non-null but was passed a null value")
      }
      // As in fromBundle, the key must exist even though its value may be null.
      if (!savedStateHandle.contains("valueInfo")) {
        throw IllegalArgumentException("Required argument \"valueInfo\" is missing and does not have an android:defaultValue")
      }
      val valueInfo = savedStateHandle.get<String?>("valueInfo")
      return InnerDeviceStatusFragmentArgs(test, valueInfo)
    }
  }
}
