/*
 * A predicate that is true only for TextView instances, including subclasses.
 */
package br.com.lanranex.ui.activity

import android.widget.TextView

internal object TextViewFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?) = view is TextView
}
