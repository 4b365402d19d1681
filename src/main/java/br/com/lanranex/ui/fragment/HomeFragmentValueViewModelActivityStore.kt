/*
 * Returns the host activity's ViewModelStore, so the ViewModel lives as long as the activity, not
 * this fragment.
 */
package br.com.lanranex.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class HomeFragmentValueViewModelActivityStore(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
  Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
