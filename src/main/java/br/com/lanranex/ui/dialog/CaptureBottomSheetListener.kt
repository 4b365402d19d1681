package br.com.lanranex.ui.dialog

/**
 * This interface has a single callback, onDismiss.
 */
interface CaptureBottomSheetListener { fun onDismiss() }
