/*
 * Forwards login and home navigation requests to NavigationGraphInitialDirections, so callers can
 * build both actions from the main activity. isLogout defaults to false.
 */
package br.com.lanranex.ui.activity

import androidx.navigation.NavDirections
import br.com.lanranex.NavigationGraphInitialDirections

class MainActivityDirections private constructor() {
  companion object {
    public fun actionToLogin(isLogout: Boolean = false): NavDirections =
        NavigationGraphInitialDirections.actionToLogin(isLogout)

    public fun actionToHome(): NavDirections = NavigationGraphInitialDirections.actionToHome()
  }
}
