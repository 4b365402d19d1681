/*
 * Holds only static factories that forward to NavigationGraphInitialDirections, so the splash
 * screen can reach login or home, with isLogout defaulting to false.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavigationGraphInitialDirections

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionToLogin(isLogout: Boolean = false): NavDirections =
        NavigationGraphInitialDirections.actionToLogin(isLogout)

    fun actionToHome(): NavDirections = NavigationGraphInitialDirections.actionToHome()
  }
}
