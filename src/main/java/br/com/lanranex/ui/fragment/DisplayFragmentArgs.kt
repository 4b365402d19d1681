/*
 * Carries the three arguments of the display screen and converts them to and from a Bundle or a
 * SavedStateHandle under the fixed keys "dataDisplay", "personalizacao" and "isConfigurationPdc".
 * The writers, toBundle and toSavedStateHandle, choose Parcelable or Serializable storage by
 * checking the declared classes at runtime. The companion readers, fromBundle and
 * fromSavedStateHandle, rebuild an instance from those same keys. A round trip works only while
 * all four methods use identical key strings, so renaming a key means editing every one of them.
 * No state is shared, and each call builds a new container or instance.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * dataDisplay is required and non-null. personalizacao may be null, but its key must still be
 * present when reading. isConfigurationPdc falls back to false whenever its key is absent.
 */
data class DisplayFragmentArgs(
  val dataDisplay: DisplayMessage,
  val personalizacao: Personalizacao?,
  val isConfigurationPdc: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. The result depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
    } else {
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      // The nullable cast lets a null personalizacao through, so the key is written with a null
      // value rather than left out, and fromBundle then accepts it instead of reporting it
      // missing.
      result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.putSerializable("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is written even when false, so a reader always finds the key and never needs its
    // default.
    result.putBoolean("isConfigurationPdc", this.isConfigurationPdc)
    return result
  }

  /**
   * Mirrors toBundle key by key and branch by branch, but writes into a fresh SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataDisplay", this.dataDisplay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataDisplay", this.dataDisplay as Serializable)
    } else {
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.set("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.set("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isConfigurationPdc", this.isConfigurationPdc)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DisplayFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the app's own Parcelable
      // or Serializable classes when it is unparcelled.
      bundle.setClassLoader(DisplayFragmentArgs::class.java.classLoader)
      val __dataDisplay : DisplayMessage?
      if (bundle.containsKey("dataDisplay")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          __dataDisplay = bundle.get("dataDisplay") as DisplayMessage?
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataDisplay == null) {
          throw IllegalArgumentException("Argument \"dataDisplay\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a bundle holding only "personalizacao" and "isConfigurationPdc" fails here,
        // because dataDisplay has no default.
        throw IllegalArgumentException("Required argument \"dataDisplay\" is missing and does not have an android:defaultValue")
      }
      val __personalizacao : Personalizacao?
      if (bundle.containsKey("personalizacao")) {
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) ||
            Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          // A key that is present with a null value yields a null personalizacao; only a missing
          // key is rejected.
          __personalizacao = bundle.get("personalizacao") as Personalizacao?
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      val __isConfigurationPdc : Boolean
      if (bundle.containsKey("isConfigurationPdc")) {
        // Example: the bundle from DisplayFragmentArgs(msg, null, true).toBundle() gives true here
        // and null for personalizacao above, so the same three values come back.
        __isConfigurationPdc = bundle.getBoolean("isConfigurationPdc")
      } else {
        __isConfigurationPdc = false
      }
      return DisplayFragmentArgs(__dataDisplay, __personalizacao, __isConfigurationPdc)
    }

    /**
     * Follows the same order, required keys and default as fromBundle, but reads through typed get
     * calls with no class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplayFragmentArgs {
      val __dataDisplay : DisplayMessage?
      if (savedStateHandle.contains("dataDisplay")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          __dataDisplay = savedStateHandle.get<DisplayMessage?>("dataDisplay")
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataDisplay == null) {
          throw IllegalArgumentException("Argument \"dataDisplay\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataDisplay\" is missing and does not have an android:defaultValue")
      }
      val __personalizacao : Personalizacao?
      if (savedStateHandle.contains("personalizacao")) {
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) ||
            Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          __personalizacao = savedStateHandle.get<Personalizacao?>("personalizacao")
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      val __isConfigurationPdc : Boolean?
      if (savedStateHandle.contains("isConfigurationPdc")) {
        __isConfigurationPdc = savedStateHandle.get<Boolean?>("isConfigurationPdc")
        // A Boolean? read from the handle can be null, unlike Bundle.getBoolean, so a stored null
        // is turned into an error rather than a silent false.
        if (__isConfigurationPdc == null) {
          throw IllegalArgumentException("Argument \"isConfigurationPdc\" of type boolean does not support null values")
        }
      } else {
        __isConfigurationPdc = false
      }
      return DisplayFragmentArgs(__dataDisplay, __personalizacao, __isConfigurationPdc)
    }
  }
}
