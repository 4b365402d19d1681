/*
 * Carries one required navigation argument, a TestsManager.Tests value kept under the key "test",
 * and converts it to and from a Bundle or a SavedStateHandle. The writers choose Parcelable or
 * Serializable storage by inspecting the Tests class itself, so the branch taken is fixed by the
 * type, not by the value. The readers accept either storage form, then reject a missing key or a
 * null value with IllegalArgumentException. If Tests is neither Parcelable nor Serializable, every
 * conversion fails with UnsupportedOperationException.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.features.model.TestsManager
import java.io.Serializable

data class InnerTestInterfaceIOFragmentArgs(
    val test: TestsManager.Tests
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written as
        // Parcelable; an enum implements Serializable and so falls to the second branch.
        if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
            result.putParcelable("test", test as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
            result.putSerializable("test", test as Serializable)
        } else {
            throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
            // Uses the same key and the same branch order as toBundle, so a handle built here can
            // be read back through fromSavedStateHandle.
            result.set("test", test as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
            result.set("test", test as Serializable)
        } else {
            throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InnerTestInterfaceIOFragmentArgs {
            // The class loader is set before any read so that a Parcelable value of an app class
            // can be unparcelled from the bundle.
            bundle.setClassLoader(InnerTestInterfaceIOFragmentArgs::class.java.classLoader)
            val __test : TestsManager.Tests?
            if (bundle.containsKey("test")) {
                if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java) ||
                    Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
                    // The cast targets the nullable type, so a stored null gets through here and
                    // is then rejected by the explicit check below with a clear message.
                    __test = bundle.get("test") as TestsManager.Tests?
                } else {
                    throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__test == null) {
                    throw IllegalArgumentException("Argument \"test\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test\" is missing and does not have an android:defaultValue")
            }
            return InnerTestInterfaceIOFragmentArgs(__test)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InnerTestInterfaceIOFragmentArgs {
            val __test : TestsManager.Tests?
            if (savedStateHandle.contains("test")) {
                if (Parcelable::class.java.isAssignableFrom(TestsManager.Tests::class.java) ||
                    Serializable::class.java.isAssignableFrom(TestsManager.Tests::class.java)) {
                    // Reads under the same "test" key that toSavedStateHandle writes; a stored
                    // null is caught by the check that follows, as in fromBundle.
                    __test = savedStateHandle.get<TestsManager.Tests?>("test")
                } else {
                    throw UnsupportedOperationException(TestsManager.Tests::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__test == null) {
                    throw IllegalArgumentException("Argument \"test\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test\" is missing and does not have an android:defaultValue")
            }
            return InnerTestInterfaceIOFragmentArgs(__test)
        }
    }
}
