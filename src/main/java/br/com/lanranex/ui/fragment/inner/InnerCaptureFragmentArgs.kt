/*
 * Packs three navigation arguments (a Capture, an amount string and a nullable Personalizacao)
 * into a Bundle or a SavedStateHandle, and rebuilds them from either one. The two writers pick how
 * to store each object by testing whether its class implements Parcelable, then Serializable, and
 * they throw if it implements neither. The two readers require all three keys to be present, and
 * they reject a null value only for dataCaptura and amount. The same three key strings link all
 * four methods, so renaming a key means changing it in every one of them.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * The constructor order (dataCaptura, amount, personalizacao) matches the calls at the end of
 * fromBundle and fromSavedStateHandle; only personalizacao may be null.
 */
data class InnerCaptureFragmentArgs(
    val dataCaptura: Capture,
    val amount: String,
    val personalizacao: Personalizacao?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not at the instance, so the same branch runs on
        // every call; a Capture that implements both interfaces is stored through putParcelable
        // because that check comes first.
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
        } else {
            throw UnsupportedOperationException(Capture::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An empty amount string is stored and read back unchanged; the readers refuse only a null
        // value or a missing key.
        result.putString("amount", this.amount)
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            // A null personalizacao is still written under its key, so fromBundle later finds the
            // key and returns null rather than throwing for a missing argument.
            result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
            throw UnsupportedOperationException(Personalizacao::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result.set("dataCaptura", this.dataCaptura as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result.set("dataCaptura", this.dataCaptura as Serializable)
        } else {
            throw UnsupportedOperationException(Capture::class.java.name +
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
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InnerCaptureFragmentArgs {
            // The bundle gets this class's loader before any value is read, so that Parcelable or
            // Serializable values of app classes can be unmarshalled when the bundle came from a
            // parcel.
            bundle.setClassLoader(InnerCaptureFragmentArgs::class.java.classLoader)
            val __dataCaptura : Capture?
            if (bundle.containsKey("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) ||
                        Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, and the
                    // nullable cast lets a stored null reach the null check below instead of
                    // failing in the cast.
                    __dataCaptura = bundle.get("dataCaptura") as Capture?
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dataCaptura == null) {
                    throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Keys are checked in field order, so a bundle that lacks both dataCaptura and
                // amount reports only dataCaptura.
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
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
            // personalizacao accepts a null value but not a missing key; for example, a bundle
            // with only dataCaptura and amount throws below, while one that maps personalizacao to
            // null yields args whose personalizacao is null.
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
            return InnerCaptureFragmentArgs(__dataCaptura, __amount, __personalizacao)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerCaptureFragmentArgs {
            val __dataCaptura : Capture?
            if (savedStateHandle.contains("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) ||
                        Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                    __dataCaptura = savedStateHandle.get<Capture?>("dataCaptura")
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is refused here, just as in fromBundle,
                // even though the key check above passed.
                if (__dataCaptura == null) {
                    throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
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
                // As in fromBundle, a missing personalizacao key is an error even though the field
                // type is nullable.
                throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
            }
            return InnerCaptureFragmentArgs(__dataCaptura, __amount, __personalizacao)
        }
    }
}
