/*
 * Creates the directions for the initial graph. actionToLogin carries an isLogout flag in its
 * Bundle, false by default, and actionToHome carries no arguments.
 */
package br.com.lanranex

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphInitialDirections private constructor() {
  private data class ActionToLogin(
    val isLogout: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_login

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isLogout", this.isLogout)
      return result
    }
  }

  companion object {
    fun actionToLogin(isLogout: Boolean = false): NavDirections = ActionToLogin(isLogout)

    fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)
  }
}
