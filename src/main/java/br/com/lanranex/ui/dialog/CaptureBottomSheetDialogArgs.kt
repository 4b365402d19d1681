/*
 * Carries the capture bottom sheet's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "dataCaptura", "amount" and "personalizacao". The
 * to- methods and the from- factories must use the same keys, or the round trip breaks.
 * dataCaptura and amount are required and non-null. personalizacao is optional and defaults to
 * null. Each storage step tries Parcelable before Serializable, and it checks the declared class
 * rather than the runtime object, so the same branch runs on every call.
 */
package br.com.lanranex.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * Both factories call this constructor positionally in this order: capture, amount, then
 * personalization.
 */
data class CaptureBottomSheetDialogArgs(
    val dataCaptura: Capture,
    val amount: String,
    val personalizacao: Personalizacao? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on Capture's class. If Capture is both Parcelable and Serializable, it
        // is stored as Parcelable. If it is neither, conversion stops at once with
        // UnsupportedOperationException and no partial bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putSerializable("dataCaptura", this.dataCaptura as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Capture::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("amount", this.amount)
        // Unlike dataCaptura, this chain has no else branch. If Personalizacao were neither
        // Parcelable nor Serializable, the key would be absent and fromBundle would read
        // personalizacao as null. When a branch matches, a null value is still written under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Personalizacao::class.java))
            {
                result.putSerializable("personalizacao", this.personalizacao as
                        java.io.Serializable?)
            }
        return result
    }

    /**
     * Mirrors toBundle key for key, writing into a new SavedStateHandle. When an argument is
     * added, both methods must be kept in step.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result.set("dataCaptura", this.dataCaptura as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result.set("dataCaptura", this.dataCaptura as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Capture::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("amount", this.amount)
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result.set("personalizacao", this.personalizacao as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Personalizacao::class.java))
            {
                result.set("personalizacao", this.personalizacao as java.io.Serializable?)
            }
        return result
    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): CaptureBottomSheetDialogArgs {
            // The class loader is set before any read so the Bundle can unmarshal Capture and
            // Personalizacao, which are app classes rather than framework ones.
            bundle.classLoader = CaptureBottomSheetDialogArgs::class.java.classLoader
            val __dataCaptura : Capture?
            if (bundle.containsKey("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                        // bundle.get returns whatever object is stored under the key. The cast
                        // throws ClassCastException if some other type was placed there.
                        __dataCaptura = bundle.get("dataCaptura") as Capture?
                    } else
                {
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__dataCaptura == null) {
                    throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
            }
            val __amount : String?
            if (bundle.containsKey("amount")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, and either case ends in the non-null error below.
                __amount = bundle.getString("amount")
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            // This is the only optional argument. A missing key gives null instead of an
            // exception, which matches the constructor default.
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
                __personalizacao = null
            }
            return CaptureBottomSheetDialogArgs(__dataCaptura, __amount, __personalizacao)
        }

        /**
         * Applies the same presence, null and type rules as fromBundle. It reads typed values from
         * the handle and has no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CaptureBottomSheetDialogArgs
        {
            val __dataCaptura : Capture?
            if (savedStateHandle.contains("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                        __dataCaptura = savedStateHandle.get<Capture?>("dataCaptura")
                    } else {
                        throw UnsupportedOperationException(Capture::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                // contains is true even for a key that was set to null, so null has to be tested
                // on its own after the read.
                if (__dataCaptura == null) {
                    throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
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
                // An absent personalizacao key yields null, the same result as fromBundle.
                __personalizacao = null
            }
            return CaptureBottomSheetDialogArgs(__dataCaptura, __amount, __personalizacao)
        }
    }
}
