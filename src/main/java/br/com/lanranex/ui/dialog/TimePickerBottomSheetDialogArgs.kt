/*
 * Holds three optional time strings for a time picker bottom sheet and converts them to and from a
 * Bundle or a SavedStateHandle under fixed keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each pair uses the same three key strings,
 * so renaming a key on one side alone would make the reader return null for that field. A missing
 * key and a stored null both come back as null.
 */
package br.com.lanranex.ui.dialog

import android.os.Bundle
import androidx.`annotation`.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TimePickerBottomSheetDialogArgs(
  val currentTime: String? = null,
  val minimumTime: String? = null,
  val maximumTime: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // putString accepts null, so a null field is still written as a present key that holds null,
    // and fromBundle reads it back as null.
    result.putString("currentTime", this.currentTime)
    result.putString("minimumTime", this.minimumTime)
    result.putString("maximumTime", this.maximumTime)
    return result
  }

  /**
   * Marked for library-group use only; it writes the same three keys as toBundle into a new
   * handle.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("currentTime", this.currentTime)
    result.set("minimumTime", this.minimumTime)
    result.set("maximumTime", this.maximumTime)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimePickerBottomSheetDialogArgs {
      // Sets the bundle's class loader to the one that loaded this class before any key is read.
      bundle.classLoader = TimePickerBottomSheetDialogArgs::class.java.classLoader
      val __currentTime : String?
      if (bundle.containsKey("currentTime")) {
        __currentTime = bundle.getString("currentTime")
      } else {
        __currentTime = null
      }
      val __minimumTime : String?
      if (bundle.containsKey("minimumTime")) {
        __minimumTime = bundle.getString("minimumTime")
      } else {
        __minimumTime = null
      }
      val __maximumTime : String?
      if (bundle.containsKey("maximumTime")) {
        __maximumTime = bundle.getString("maximumTime")
      } else {
        __maximumTime = null
      }
      return TimePickerBottomSheetDialogArgs(__currentTime, __minimumTime, __maximumTime)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TimePickerBottomSheetDialogArgs {
      val __currentTime : String?
      if (savedStateHandle.contains("currentTime")) {
        __currentTime = savedStateHandle["currentTime"]
      } else {
        __currentTime = null
      }
      val __minimumTime : String?
      if (savedStateHandle.contains("minimumTime")) {
        __minimumTime = savedStateHandle["minimumTime"]
      } else {
        __minimumTime = null
      }
      val __maximumTime : String?
      if (savedStateHandle.contains("maximumTime")) {
        __maximumTime = savedStateHandle["maximumTime"]
      } else {
        __maximumTime = null
      }
      return TimePickerBottomSheetDialogArgs(__currentTime, __minimumTime, __maximumTime)
    }
  }
}
