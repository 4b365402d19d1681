/*
 * Sets the visibility of two side-menu buttons from the operation type: standard install shows
 * only the standalone button, CP install hides both, and reset shows only the activate-CP button.
 */
package br.com.lanranex.ui.activity

import android.view.View
import br.com.velmeno.core.enums.OperType

internal class OperTypeMenuVisibility(private val activity: MainActivity) : (OperType?) -> Unit {

    /**
     * A null or any other type leaves both buttons as they were.
     */
    override fun invoke(it: OperType?) {
        when (it) {
            OperType.INSTALACAO_PADRAO -> {
                activity.binding.itensMenu.btNavAtivarCp.visibility = View.GONE
                activity.binding.itensMenu.btNavStandalone.visibility = View.VISIBLE
            }

            OperType.INSTALACAO_CP -> {
                activity.binding.itensMenu.btNavAtivarCp.visibility = View.GONE
                activity.binding.itensMenu.btNavStandalone.visibility = View.GONE
            }

            OperType.RESET -> {
                activity.binding.itensMenu.btNavAtivarCp.visibility = View.VISIBLE
                activity.binding.itensMenu.btNavStandalone.visibility = View.GONE
            }

            else -> {}
        }
    }
}
