package br.com.lanranex.ui.dialog

/**
 * This interface has a single callback, onDismiss, and is visible only inside this module.
 */
interface CaptureBottomSheetListener { fun onDismiss() }
