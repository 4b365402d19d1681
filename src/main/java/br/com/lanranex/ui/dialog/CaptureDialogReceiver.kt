package br.com.lanranex.ui.dialog

/**
 * A parent fragment that takes the value typed in CaptureBottomSheetDialog.
 */
interface CaptureDialogReceiver {
    fun receive(input: String?)
}
