/*
 * A single-method interface for click callbacks that return a Boolean.
 */
package br.com.lanranex.ui.view

import android.view.View

fun interface OnSingleClickListener {
    fun onSingleClick(view: View): Boolean
}
