/*
 * Carries the one required card reader event argument for the inner card reader test screen and
 * stores it under the key "event" in a Bundle or a SavedStateHandle. The writers choose Parcelable
 * storage when the event type implements Parcelable, fall back to Serializable, and otherwise
 * throw UnsupportedOperationException. The readers first require the key to exist, then repeat the
 * type check, and finally reject a stored null. The key string must match across all four methods,
 * or the readers throw IllegalArgumentException.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import br.com.velmeno.features.model.TestsManager

import java.io.Serializable

data class InnerCardReaderTestFragmentArgs(
  val event: TestsManager.CardReaderEvent
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not the instance, so every call takes the same branch,
    // and a type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(TestsManager.CardReaderEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
      result.set("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
      result.set("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(TestsManager.CardReaderEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerCardReaderTestFragmentArgs {
      // Sets the loader so the Bundle can rebuild this app's own classes when it reads the stored
      // event.
      bundle.classLoader = InnerCardReaderTestFragmentArgs::class.java.classLoader
      // A missing key fails here before any read, which keeps it apart from the case where the key
      // is present but holds null.
      if (!bundle.containsKey("event")) {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java) &&
          !Serializable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
        throw UnsupportedOperationException(TestsManager.CardReaderEvent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // bundle.get returns an untyped value that is cast here; a value of any other non-null type
      // makes the cast throw ClassCastException.
      val event = bundle.get("event") as TestsManager.CardReaderEvent?
      if (event == null) {
        throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
      }
      return InnerCardReaderTestFragmentArgs(event)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerCardReaderTestFragmentArgs {
      // The SavedStateHandle path skips the class loader step but otherwise checks in the same
      // order as fromBundle.
      if (!savedStateHandle.contains("event")) {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java) &&
          !Serializable::class.java.isAssignableFrom(TestsManager.CardReaderEvent::class.java)) {
        throw UnsupportedOperationException(TestsManager.CardReaderEvent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val event = savedStateHandle.get<TestsManager.CardReaderEvent?>("event")
      if (event == null) {
        throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
      }
      return InnerCardReaderTestFragmentArgs(event)
    }
  }
}
