/*
 * Exposes the activity's ViewModelStore as a no-argument function that reads the store again on
 * each call.
 */
package br.com.lanranex.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
