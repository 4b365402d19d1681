/*
 * Requests the app's runtime permissions from a fragment and publishes, as LiveData, whether all
 * of them are granted. permissionsDelegate builds the delegate and its PermissionsRequest at once,
 * which registers the result launcher and a lifecycle observer. That registration must happen
 * before the fragment is created, so the delegate belongs in a property initializer.
 * validatePermissions launches a single request for the missing permissions, and onActivityResult
 * asks again for denied ones while a rationale may be shown. Every onResume recomputes the granted
 * state from the current grants.
 */
package br.com.lanranex.di.delegates

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionRequestDelegate : ReadOnlyProperty<Fragment, PermissionRequestDelegate.PermissionsRequest> {


    /**
     * getValue throws if initialize has not run; permissionsDelegate always runs it first.
     */
    private lateinit var controller : PermissionsRequest

    /**
     * Fine location is requested above API 28 and coarse location otherwise. The list is mutable
     * because validatePermissions may add Bluetooth entries to it.
     */
    val permissions :  MutableList<String> =   mutableListOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.VIBRATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        if (Build.VERSION.SDK_INT > 28) Manifest.permission.ACCESS_FINE_LOCATION
        else Manifest.permission.ACCESS_COARSE_LOCATION
    ).apply {
        if (Build.VERSION.SDK_INT < 33) { add(Manifest.permission.READ_EXTERNAL_STORAGE) }
    }

    internal fun initialize(thisRef: Fragment) {
        controller = PermissionsRequest(thisRef)
        thisRef.lifecycle.addObserver(controller)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): PermissionsRequest {
        return controller
    }

    /**
     * An inner class, so it shares the delegate's permissions list, including any Bluetooth
     * entries added later.
     */
    inner class PermissionsRequest(val fragment: Fragment) : DefaultLifecycleObserver,
        ActivityResultCallback<Map<String, Boolean>> {

        private val launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this
        )
        /**
         * postValue lets results be published from any thread; observers receive the value later
         * on the main thread.
         */
        private val permissionObserver: MutableLiveData<Boolean> = MutableLiveData()
        val permissionsConceded : LiveData<Boolean>
            get() = permissionObserver

        override fun onActivityResult(result: Map<String, Boolean>) {
            val permissionsNotGranted = result.filterValues { granted -> !granted }.keys

            if (permissionsNotGranted.isNotEmpty()) {
                // False is published before any second request, so observers see the denial even
                // when the user is asked again.
                permissionObserver.postValue(false)
                // Ask again only while the system still allows showing the rationale
                if (permissionsNotGranted.any {
                    ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),it)
                }) {
                    // Only the denied permissions are requested again. Each result returns to this
                    // method, so the loop continues while any of them can still show a rationale.
                    launcher.launch(permissionsNotGranted.toTypedArray())
                }
            } else {
                permissionObserver.postValue(true)
            }
        }

        /**
         * Limits the request in validatePermissions to the first call per PermissionsRequest;
         * later calls do nothing.
         */
        private val launchControl = AtomicBoolean(false)

        fun validatePermissions() {
            if(!launchControl.getAndSet(true)) {
                // The Bluetooth permissions are added on API 31 and above, and only once because
                // of the flag. From then on checkPermissionsManualmente checks them too.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    permissions.add(Manifest.permission.BLUETOOTH_SCAN)
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT)

                }
                // Exceptions, for example from requireContext on a detached fragment, are
                // swallowed, and the flag stays set, so no further attempt is made.
                runCatching {
                    permissions.filter {
                        ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
                    }.also{ permissionList ->
                        if (permissionList.isNotEmpty()) {
                            launcher.launch(permissionList.toTypedArray())
                        }
                    }
                }
            }
        }

        /**
         * Publishes true only when every listed permission is granted. An empty list also gives
         * true.
         */
        fun checkPermissionsManualmente() {
             permissionObserver.postValue(permissions.none {
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
            })
        }

        /**
         * Rechecking on every resume catches grants changed outside the app while the fragment was
         * paused.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            checkPermissionsManualmente()
        }

    }
}

/**
 * Call this while the fragment is being constructed, because registering the launcher any later
 * throws.
 */
fun Fragment.permissionsDelegate() = PermissionRequestDelegate().apply { initialize(this@permissionsDelegate) }
