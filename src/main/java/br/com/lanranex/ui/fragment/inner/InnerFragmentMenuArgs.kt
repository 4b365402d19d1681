/*
 * Holds the three arguments of the menu screen and moves them in and out of a Bundle or a
 * SavedStateHandle under the fixed keys "dataMenu", "amount" and "personalizacao". toBundle and
 * toSavedStateHandle write all three keys, and the companion's fromBundle and fromSavedStateHandle
 * read them back. The readers require every key to be present and reject a null in the two
 * non-null arguments with IllegalArgumentException. Object arguments are stored as Parcelable when
 * their class implements it, otherwise as Serializable, otherwise UnsupportedOperationException is
 * thrown. The keys must match exactly between writers and readers.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * personalizacao may be null, but both readers still require its key to be present.
 */
data class InnerFragmentMenuArgs(
  val dataMenu: Menu,
  val amount: String,
  val personalizacao: Personalizacao?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is on the declared class, not the instance, so every call takes the same branch.
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Menu::class.java)) {
      __result.putParcelable("dataMenu", this.dataMenu as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Menu::class.java)) {
      __result.putSerializable("dataMenu", this.dataMenu as Serializable)
    } else {
      throw UnsupportedOperationException(Menu::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.putString("amount", this.amount)
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      // A null personalizacao is still written under its key, so the key is present and fromBundle
      // accepts the null.
      __result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      __result.putSerializable("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads these entries
   * the way fromBundle reads a Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Menu::class.java)) {
      __result.set("dataMenu", this.dataMenu as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Menu::class.java)) {
      __result.set("dataMenu", this.dataMenu as Serializable)
    } else {
      throw UnsupportedOperationException(Menu::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.set("amount", this.amount)
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      __result.set("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      __result.set("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerFragmentMenuArgs {
      // Uses this class's class loader when the Bundle unparcels its values, so the app's Menu and
      // Personalizacao classes can be resolved.
      bundle.setClassLoader(InnerFragmentMenuArgs::class.java.getClassLoader())
      val __dataMenu : Menu?
      if (bundle.containsKey("dataMenu")) {
        if (Parcelable::class.java.isAssignableFrom(Menu::class.java) ||
            Serializable::class.java.isAssignableFrom(Menu::class.java)) {
          // The cast is to Menu?, so a value of another type under this key fails with
          // ClassCastException rather than becoming null.
          __dataMenu = bundle.get("dataMenu") as Menu?
        } else {
          throw UnsupportedOperationException(Menu::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two errors carry different messages.
        if (__dataMenu == null) {
          throw IllegalArgumentException("Argument \"dataMenu\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataMenu\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (bundle.containsKey("amount")) {
        // Bundle.getString returns null both for a stored null and for a value that is not a
        // String, so either case reaches the null error below.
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
          // There is no null check here, matching the nullable property. For example, toBundle
          // with personalizacao = null produces an object with personalizacao = null.
          __personalizacao = bundle.get("personalizacao") as Personalizacao?
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails even though its value may be null, so every writer must put the key
        // explicitly.
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      return InnerFragmentMenuArgs(__dataMenu, __amount, __personalizacao)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerFragmentMenuArgs {
      // Reads the same keys as fromBundle, but takes typed values straight from the handle with no
      // class loader step.
      val __dataMenu : Menu?
      if (savedStateHandle.contains("dataMenu")) {
        if (Parcelable::class.java.isAssignableFrom(Menu::class.java) ||
            Serializable::class.java.isAssignableFrom(Menu::class.java)) {
          __dataMenu = savedStateHandle.get<Menu?>("dataMenu")
        } else {
          throw UnsupportedOperationException(Menu::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataMenu == null) {
          throw IllegalArgumentException("Argument \"dataMenu\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataMenu\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        // The indexed get takes its type from the declared String? variable.
        __amount = savedStateHandle["amount"]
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
      // Reached only after both non-null arguments have passed their null checks, so the non-null
      // constructor parameters are satisfied.
      return InnerFragmentMenuArgs(__dataMenu, __amount, __personalizacao)
    }
  }
}
