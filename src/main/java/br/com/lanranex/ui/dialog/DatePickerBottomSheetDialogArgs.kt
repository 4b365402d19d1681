/*
 * Holds the date picker's single optional argument, a Calendar, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "currentDate". java.util.Calendar implements
 * Serializable but not Parcelable, so the Serializable branches are the ones taken. A missing key
 * and a stored null both come back as a null currentDate, so readers cannot tell the two apart.
 * DatePickerBottomSheetDialog reads these arguments through navArgs and presets the picker only
 * when the date is non-null.
 */
package br.com.lanranex.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Calendar

data class DatePickerBottomSheetDialogArgs(
    val currentDate: Calendar? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
            result.putParcelable("currentDate", this.currentDate as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Calendar::class.java))
            {
                result.putSerializable("currentDate", this.currentDate as java.io.Serializable?)
            }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
            result.set("currentDate", this.currentDate as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
            // Mirrors toBundle, so a handle built here reads back through fromSavedStateHandle
            // with the same key and null handling.
            result.set("currentDate", this.currentDate as java.io.Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): DatePickerBottomSheetDialogArgs {
            // The class loader is set before reading so stored objects can be unmarshalled.
            bundle.classLoader = DatePickerBottomSheetDialogArgs::class.java.classLoader
            val __currentDate : Calendar?
            if (bundle.containsKey("currentDate")) {
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
                    Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                        // The stored Serializable is cast straight to Calendar, and the cast
                        // throws ClassCastException if another type was put under the key.
                        __currentDate = bundle.get("currentDate") as Calendar?
                    } else {
                        throw UnsupportedOperationException(Calendar::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                // A missing key is not an error: the argument is optional and defaults to null,
                // matching the constructor.
                __currentDate = null
            }
            return DatePickerBottomSheetDialogArgs(__currentDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatePickerBottomSheetDialogArgs
        {
            // Uses the same branch logic as fromBundle, reading from the handle with no class
            // loader step.
            val __currentDate : Calendar?
            if (savedStateHandle.contains("currentDate")) {
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java) ||
                    Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                        __currentDate = savedStateHandle.get<Calendar?>("currentDate")
                    } else {
                        throw UnsupportedOperationException(Calendar::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                __currentDate = null
            }
            return DatePickerBottomSheetDialogArgs(__currentDate)
        }
    }
}
