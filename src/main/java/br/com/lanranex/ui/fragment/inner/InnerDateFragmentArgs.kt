/*
 * Carries the two navigation arguments of the date screen, a required Capture and a nullable
 * Personalizacao, and moves them into and out of a Bundle or SavedStateHandle under the keys
 * "dataCaptura" and "personalizacao". For each type, every method checks by reflection whether it
 * implements Parcelable or Serializable, trying Parcelable first. Because the check depends only
 * on the class, it gives the same answer on every call. A type that implements neither interface
 * makes every method throw UnsupportedOperationException. When reading back, both keys must be
 * present, and the Capture value must also be non-null.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

data class InnerDateFragmentArgs(
    val dataCaptura: Capture,
    val personalizacao: Personalizacao?
) :
    NavArgs {
    /**
     * This writes a Bundle for navigation; a null personalizacao is stored under its key as a null
     * value, so that fromBundle still finds the key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // If a class implements both interfaces, the Parcelable branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
        } else {
            throw UnsupportedOperationException(Capture::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
            throw UnsupportedOperationException(Personalizacao::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle but stores the values in a SavedStateHandle, with the same key names
     * and the same type checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
            result["dataCaptura"] = this.dataCaptura as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
            result["dataCaptura"] = this.dataCaptura as Serializable
        } else {
            throw UnsupportedOperationException(Capture::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result["personalizacao"] = this.personalizacao as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
            result["personalizacao"] = this.personalizacao as Serializable?
        } else {
            throw UnsupportedOperationException(Personalizacao::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InnerDateFragmentArgs {
            // Setting this class's loader on the Bundle lets get unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = InnerDateFragmentArgs::class.java.classLoader
            val _dataCaptura: Capture?
            val _personalizacao: Personalizacao?
            if (bundle.containsKey("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) || Serializable::class.java.isAssignableFrom(
                        Capture::class.java
                    )
                ) {
                    // A value stored under the key that is not a Capture fails this cast with
                    // ClassCastException.
                    _dataCaptura = bundle.get("dataCaptura") as Capture?
                    if (_dataCaptura == null) {
                        throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
            }
            // The key has to be present even though the value may be null; a Bundle without it
            // throws.
            if (bundle.containsKey("personalizacao")) {
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) || Serializable::class.java.isAssignableFrom(
                        Personalizacao::class.java
                    )
                ) {
                    _personalizacao = bundle.get("personalizacao") as Personalizacao?
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
            }
            return InnerDateFragmentArgs(_dataCaptura, _personalizacao)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerDateFragmentArgs {
            val _dataCaptura: Capture?
            if (savedStateHandle.contains("dataCaptura")) {
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java) || Serializable::class.java.isAssignableFrom(
                        Capture::class.java
                    )
                ) {
                    // The type to read is inferred from the declared variable type; a null value
                    // is rejected just below.
                    _dataCaptura = savedStateHandle["dataCaptura"]
                    if (_dataCaptura == null) {
                        throw IllegalArgumentException("Argument \"dataCaptura\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataCaptura\" is missing and does not have an android:defaultValue")
            }

            val _personalizacao: Personalizacao?
            if (savedStateHandle.contains("personalizacao")) {
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) || Serializable::class.java.isAssignableFrom(
                        Personalizacao::class.java
                    )
                ) {
                    _personalizacao = savedStateHandle["personalizacao"]
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
            }
            return InnerDateFragmentArgs(_dataCaptura, _personalizacao)
        }
    }
}
