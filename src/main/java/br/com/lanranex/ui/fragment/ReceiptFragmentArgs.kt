/*
 * Carries the arguments of the receipt screen: an optional result message, an optional cardholder
 * receipt, a required receipt and a report flag. It writes them into a Bundle or a
 * SavedStateHandle under fixed string keys, and the companion factories read them back under the
 * same keys, so a key renamed on one side breaks the round trip. For both receipt fields,
 * Parcelable is tested before Serializable, so a type that implements both is always stored as
 * Parcelable. Reading throws IllegalArgumentException when a required key is absent or when
 * "receipts" holds null.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.Receipt
import java.io.Serializable

/**
 * isReport is the only field with a default, and it is the only key the readers accept as absent,
 * falling back to false.
 */
data class ReceiptFragmentArgs(
    val messageResult: String?,
    val cardholderReceipt: CardholderReceipt?,
    val receipts: Receipt,
    val isReport: Boolean = false
) : NavArgs {
    /**
     * Every key is written even when its value is null, because fromBundle requires
     * "messageResult" and "cardholderReceipt" to be present and only then accepts a null value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("messageResult", this.messageResult)
        // The test is on the declared class and not on the instance, so the same branch is taken
        // on every call. The nullable cast lets a null cardholderReceipt be stored as a null value
        // under its key.
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
            result.putParcelable("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
            result.putSerializable("cardholderReceipt", this.cardholderReceipt as Serializable?)
        } else {
            // Reached only if CardholderReceipt implements neither interface, in which case no
            // Bundle is returned at all.
            throw UnsupportedOperationException(
                CardholderReceipt::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // receipts is non-null, so the cast here is not nullable and the value written is never
        // null.
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.putParcelable("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.putSerializable("receipts", this.receipts as Serializable)
        } else {
            throw UnsupportedOperationException(Receipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReport", this.isReport)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
     * fromSavedStateHandle reads back exactly what is written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("messageResult", this.messageResult)
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
            result.set("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
            result.set("cardholderReceipt", this.cardholderReceipt as Serializable?)
        } else {
            throw UnsupportedOperationException(
                CardholderReceipt::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.set("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
            result.set("receipts", this.receipts as Serializable)
        } else {
            throw UnsupportedOperationException(Receipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isReport", this.isReport)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
            // The class loader is set before any get, so that Parcelable and Serializable values
            // of this module's classes can be unmarshalled from the Bundle.
            bundle.classLoader = ReceiptFragmentArgs::class.java.classLoader
            val messageResult: String? = "messageResult".let {
                // containsKey tells an absent key from a stored null: an absent key throws, while
                // a key holding null passes and yields null.
                if (!bundle.containsKey(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                bundle.getString(it)
            }
            val cardholderReceipt: CardholderReceipt? = "cardholderReceipt".let {
                if (!bundle.containsKey(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java) && !Serializable::class.java.isAssignableFrom(
                        CardholderReceipt::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        CardholderReceipt::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast turns a stored null into a null cardholderReceipt. A value of
                // another type throws ClassCastException here.
                bundle.get(it) as CardholderReceipt?
            }
            val receipts: Receipt = "receipts".let {
                if (!bundle.containsKey(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(Receipt::class.java) && !Serializable::class.java.isAssignableFrom(
                        Receipt::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Receipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike cardholderReceipt, a present key holding null is rejected. For example,
                // toBundle can never produce this case, but a hand-built Bundle with "receipts"
                // mapped to null throws.
                bundle.get(it)
                    as Receipt? ?: throw java.lang.IllegalArgumentException("Argument \"" + it + "\" is marked as non-null but was passed a null value.")
            }
            return ReceiptFragmentArgs(
                messageResult = messageResult,
                cardholderReceipt = cardholderReceipt,
                receipts = receipts,
                isReport = if (bundle.containsKey("isReport")) bundle.getBoolean("isReport") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptFragmentArgs {
            val messageResult: String? = "messageResult".let {
                if (!savedStateHandle.contains(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                savedStateHandle.get<String>(it)
            }
            val cardholderReceipt: CardholderReceipt? = "cardholderReceipt".let {
                if (!savedStateHandle.contains(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java) && !Serializable::class.java.isAssignableFrom(
                        CardholderReceipt::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        CardholderReceipt::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<CardholderReceipt>(
                    it
                )
            }
            val transactionReceipt: Receipt = "receipts".let {
                if (!savedStateHandle.contains(it)) {
                    throw IllegalArgumentException("Required argument \"" + it + "\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(Receipt::class.java) && !Serializable::class.java.isAssignableFrom(
                        Receipt::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Receipt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                savedStateHandle.get<Receipt>(it)
                    ?: throw java.lang.IllegalArgumentException("Argument \"" + it + "\" is marked as non-null but was passed a null value")
            }
            // This differs from fromBundle: a present "isReport" holding null throws here, whereas
            // only an absent key falls back to false.
            val out = if (savedStateHandle.contains("isReport"))
                savedStateHandle.get<Boolean>("isReport") ?: throw IllegalArgumentException("Argument \"isReport\" of type boolean does not support null values")
            else
                false

            // The arguments are passed by position, so their order must match the constructor:
            // messageResult, cardholderReceipt, receipts, isReport.
            return ReceiptFragmentArgs(messageResult, cardholderReceipt, transactionReceipt, out)
        }
    }
}
