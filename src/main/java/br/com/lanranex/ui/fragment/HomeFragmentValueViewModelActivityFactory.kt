/*
 * Returns the host activity's default ViewModelProvider.Factory for an activity-scoped ViewModel.
 */
package br.com.lanranex.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class HomeFragmentValueViewModelActivityFactory(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
  Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws if the fragment is not attached.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
