/*
 * Supplies CreationExtras for an activity-scoped ViewModel.
 */
package br.com.lanranex.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class HomeFragmentValueViewModelActivityExtras(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * Uses extrasProducer's non-null result, else the host activity's defaults; requireActivity
   * throws when the fragment is unattached.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
