package br.com.lanranex.ui.dialog

/**
 * This interface has a single callback, onDismiss, and is visible only inside this module.
 */
internal interface CaptureBottomSheetListener { fun onDismiss() }
