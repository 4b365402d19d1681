/*
 * Shows a bottom sheet that captures one text value described by a Capture argument, with a
 * tooltip and on-screen keyboards set up by a delegate. The delegate handles input and calls back
 * into continueTransaction or cancelTransaction when the user confirms or cancels. On confirm, the
 * typed text goes back as a fragment result under KEY_INPUT when the current destination is
 * captureDialog, or otherwise to a parent fragment that implements CaptureDialogReceiver. Every
 * dismissal also posts a navigation result and notifies an optional listener. The companion object
 * opens the dialog without navigation and builds a phone number Capture.
 */
package br.com.lanranex.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent.KEYCODE_0
import android.view.KeyEvent.KEYCODE_1
import android.view.KeyEvent.KEYCODE_2
import android.view.KeyEvent.KEYCODE_3
import android.view.KeyEvent.KEYCODE_4
import android.view.KeyEvent.KEYCODE_5
import android.view.KeyEvent.KEYCODE_6
import android.view.KeyEvent.KEYCODE_7
import android.view.KeyEvent.KEYCODE_8
import android.view.KeyEvent.KEYCODE_9
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DEL
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogCaptureBinding
import br.com.lanranex.di.delegates.requestCaptureConfiguration
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.setNavigationResult
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.fragment.CaptureToolTipManager
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao
import com.google.android.material.button.MaterialButton

/**
 * Used as both the fragment result request key and the bundle entry key, so a receiver must read
 * the same string for both.
 */
const val KEY_INPUT = "KEY_INPUT"

class CaptureBottomSheetDialog : BaseBottomSheetDialogFragment() {

    // region Properties =========================

    private val binding by viewBinding(DialogCaptureBinding::bind)

    /**
     * Its confirm and cancel callbacks are replaced with this dialog's own methods in
     * onViewCreated.
     */
    private val delegate by requestCaptureConfiguration(false)

    /**
     * The show helper fills arguments under the same key names, so these args can be read whether
     * the dialog is opened by navigation or by show.
     */
    private val captureArgs by navArgs<CaptureBottomSheetDialogArgs>()

    private val captureToolTipManager by lazy {
        CaptureToolTipManager()
    }

    /**
     * Maps physical key codes to buttons of the numeric keyboard view; lazy, so the lookups need
     * the binding and must not run before the view exists.
     */
    private val gpos760PhysicalKeyMap by lazy {
        with(binding.keyboardNumeric) {
            hashMapOf(
                KEYCODE_0 to findViewById<MaterialButton>(R.id.btn_0),
                KEYCODE_1 to findViewById<MaterialButton>(R.id.btn_1),
                KEYCODE_2 to findViewById<MaterialButton>(R.id.btn_2),
                KEYCODE_3 to findViewById<MaterialButton>(R.id.btn_3),
                KEYCODE_4 to findViewById<MaterialButton>(R.id.btn_4),
                KEYCODE_5 to findViewById<MaterialButton>(R.id.btn_5),
                KEYCODE_6 to findViewById<MaterialButton>(R.id.btn_6),
                KEYCODE_7 to findViewById<MaterialButton>(R.id.btn_7),
                KEYCODE_8 to findViewById<MaterialButton>(R.id.btn_8),
                KEYCODE_9 to findViewById<MaterialButton>(R.id.btn_9),
                KEYCODE_BACK to findViewById<MaterialButton>(R.id.cancel),
                KEYCODE_DEL to findViewById<MaterialButton>(R.id.clear),
                KEYCODE_ENTER to findViewById<MaterialButton>(R.id.confirm_button),
            )
        }
    }

    /**
     * Only show assigns this, and it is not stored in arguments, so a dialog instance recreated by
     * the system starts with a null listener.
     */
    var captureBottomSheetListener: CaptureBottomSheetListener? = null
        private set

    // endregion

    // region View lifecycle =========================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the base class ratio from a float dimension resource, before any view is created.
        ratio = ResourcesCompat.getFloat(resources, R.dimen.bottom_sheet_half_expanded_ratio)
    }

    /**
     * The base class calls this inflate function to build the view that binding later binds to.
     */
    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding {
        return DialogCaptureBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTooltip()
        with(binding) {
            tvTitleDefault.text = captureArgs.dataCaptura.prompt

            delegate.overrideFunctions(
                continueTransaction = ::continueTransaction,
                cancelTransaction = ::cancelTransaction
            )
            delegate.configureInput(
                tiCaptura,
                edtCaptura,
                keyboardAlphanumeric,
                keyboardNumeric,
                null,
                null
            )
        }
    }

    /**
     * Key events are never consumed by the dialog itself
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, _, _ -> false }
        }
    }

    private var notified: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether it follows a confirm or a cancel, so the caller
        // learns that the dialog closed.
        setNavigationResult("RESULT_DIALOG_DISMISS", true)
        captureBottomSheetListener?.onDismiss()
    }

    private fun continueTransaction(parameter: String) {
        // The destination id decides the delivery route: a fragment result for the navigation
        // destination, a parent callback otherwise.
        when (getCurrentDestinationId()) {
            R.id.captureDialog -> {
                notified = true
                // Sends the text currently in the edit field, not the parameter passed in by the
                // delegate.
                setFragmentResult(KEY_INPUT, bundleOf(KEY_INPUT to binding.edtCaptura.text.toString()))
                dismiss()
            }
            else -> {
                // Failures are printed and not rethrown; for example, a parent that is no receiver
                // still gets the dialog dismissed, and the exception goes only to the stack trace.
                runCatching {
                    if (parentFragment is CaptureDialogReceiver) {
                        val fragment = parentFragment as? CaptureDialogReceiver
                        fragment?.receive(parameter)
                        dismiss()
                    } else {
                        dismiss()
                        throw IllegalStateException("No receiving way to Capture Bottom Sheet!!!")
                    }
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    /**
     * Closes the dialog and hands false back to the delegate that invoked it.
     */
    private fun cancelTransaction(): Boolean {
        dismiss()
        return false
    }

    private fun bindTooltip() {
        captureToolTipManager.build(captureArgs.dataCaptura, binding.btnInfo, binding.menuConstraintContent)
    }

    // endregion

    companion object {
        /**
         * The dialog is added to source's child fragment manager, so source becomes parentFragment
         * and receives the value when it implements CaptureDialogReceiver.
         */
        fun show(
            source: Fragment,
            dataCaptura: Capture,
            amount: String = "0",
            personalizacao: Personalizacao? = null,
            listener: CaptureBottomSheetListener? = null
        ) {
            CaptureBottomSheetDialog().apply {
                arguments = bundleOf(
                    "dataCaptura" to dataCaptura,
                    "amount" to amount,
                    "personalizacao" to personalizacao,
                )
                captureBottomSheetListener = listener
            }.show(source.childFragmentManager, "CaptureDialogFragment")
        }

        fun phoneNumberCapture(init: String? = null): Capture {
            val mask = "(@@) @@@@@-@@@@"
            // Number of digit placeholders in the mask
            val maskLength = mask.replace(Regex("[^@]"), "").length
            // With this mask maskLength is 2 + 5 + 4 = 11, the same count as the 11 passed just
            // after it.
            return Capture(
                -1, false, 0, false, init, true, mask, maskLength, 11, -1, -1, null, null,
                "Digite o telefone com DDD", false, false, false, false, false, true, false
            )
        }
    }
}
