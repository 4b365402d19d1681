/*
 * Enables or disables the sale keyboard's Enter button according to the flag captured at
 * construction, each time the function is invoked.
 */
package br.com.lanranex.ui.fragment

import kotlin.jvm.internal.Lambda

internal class HomeFragmentToggleEnterButton(
  private val enabled: Boolean,
  private val homeFragment: HomeFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    updateEnterButton()

  }

  private fun updateEnterButton() {
    if (!enabled) {
      homeFragment.binding.viewSale.keyboardSale.disableButtonEnter()
    } else {
      homeFragment.binding.viewSale.keyboardSale.enableButtonEnter()
    }
  }
}
