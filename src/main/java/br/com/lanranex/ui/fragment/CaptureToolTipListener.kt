/*
 * Callbacks that the tooltip manager calls just before and just after it shows a tooltip.
 */
package br.com.lanranex.ui.fragment

interface CaptureToolTipListener {
    fun preShowing()
    fun postShowing()
}
