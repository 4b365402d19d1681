/*
 * Carries the four arguments a reader screen needs (a DisplayMessage, an amount string, an
 * optional Personalizacao and a showCancel flag) and converts them to and from a Bundle or a
 * SavedStateHandle. The two writers and the two readers use the same four string keys, so toBundle
 * output is read back by fromBundle, and toSavedStateHandle output by fromSavedStateHandle. For
 * the two object types, the code checks at run time whether the class implements Parcelable or
 * Serializable and picks the matching storage call. If neither applies, it throws
 * UnsupportedOperationException. The readers reject any missing key, and they reject a null value
 * for every field except personalizacao.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

data class InnerReaderFragmentArgs(
  val dataReader: DisplayMessage,
  val amount: String,
  val personalizacao: Personalizacao?,
  val showCancel: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every call takes the same branch;
    // the cast after it cannot fail once the class is known to be Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putParcelable("dataReader", this.dataReader as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putSerializable("dataReader", this.dataReader as Serializable)
    } else {
      // Reached only if DisplayMessage implements neither interface; an enum class is Serializable
      // and would already take the branch above.
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("amount", this.amount)
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      // The nullable cast lets a null personalizacao through, and the key is still written with a
      // null value; fromBundle then finds the key present and returns null rather than throwing.
      result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.putSerializable("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // showCancel is always written, so the readers' missing-key check fails only for a bundle
    // built some other way.
    result.putBoolean("showCancel", this.showCancel)
    return result
  }

  /**
   * Mirrors toBundle key for key but stores into a SavedStateHandle, so the result can feed
   * fromSavedStateHandle; the same class checks choose between the Parcelable and Serializable
   * casts.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataReader", this.dataReader as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataReader", this.dataReader as Serializable)
    } else {
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("amount", this.amount)
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.set("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.set("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("showCancel", this.showCancel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerReaderFragmentArgs {
      // Setting the class loader before any read lets custom Parcelable classes such as
      // DisplayMessage be unmarshalled from the bundle.
      bundle.classLoader = InnerReaderFragmentArgs::class.java.classLoader
      val __dataReader : DisplayMessage?
      if (bundle.containsKey("dataReader")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          // Both interfaces are read with the generic get, and the cast to the nullable type lets
          // a stored null pass here so the explicit check below can report it.
          __dataReader = bundle.get("dataReader") as DisplayMessage?
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataReader == null) {
          throw IllegalArgumentException("Argument \"dataReader\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataReader\" is missing and does not have an android:defaultValue")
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
      val __personalizacao : Personalizacao?
      if (bundle.containsKey("personalizacao")) {
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) ||
            Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          __personalizacao = bundle.get("personalizacao") as Personalizacao?
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      val __showCancel : Boolean
      // The containsKey test is needed because getBoolean returns false for an absent key; without
      // it a bundle lacking showCancel would silently mean false instead of throwing.
      if (bundle.containsKey("showCancel")) {
        __showCancel = bundle.getBoolean("showCancel")
      } else {
        throw IllegalArgumentException("Required argument \"showCancel\" is missing and does not have an android:defaultValue")
      }
      return InnerReaderFragmentArgs(__dataReader, __amount, __personalizacao, __showCancel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerReaderFragmentArgs {
      val __dataReader : DisplayMessage?
      if (savedStateHandle.contains("dataReader")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          __dataReader = savedStateHandle.get<DisplayMessage?>("dataReader")
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataReader == null) {
          throw IllegalArgumentException("Argument \"dataReader\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataReader\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle.get<String?>("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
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
      val __showCancel : Boolean?
      if (savedStateHandle.contains("showCancel")) {
        // Read as a nullable Boolean because the handle can hold null under a present key; for
        // example set("showCancel", null) passes the contains check and is rejected below instead
        // of failing on unboxing.
        __showCancel = savedStateHandle["showCancel"]
        if (__showCancel == null) {
          throw IllegalArgumentException("Argument \"showCancel\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showCancel\" is missing and does not have an android:defaultValue")
      }
      return InnerReaderFragmentArgs(__dataReader, __amount, __personalizacao, __showCancel)
    }
  }
}
