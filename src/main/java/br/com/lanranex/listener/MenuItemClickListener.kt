/*
 * Callbacks for a tap or long press on a menu item at a position.
 */
package br.com.lanranex.listener

import android.view.View

interface MenuItemClickListener {
    fun onLongClick(view: View?, position: Int)

    fun onClick(view: View?, position: Int)
}
