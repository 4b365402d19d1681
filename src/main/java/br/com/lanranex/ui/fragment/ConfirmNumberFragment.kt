/*
 * Shows a phone number, prefilled from the navigation argument, and lets the user edit it through
 * a capture bottom sheet; on confirm it hands the masked number to pgwebViewModel. The text field
 * is the single store: the argument, the dialog's result through receive, and the confirm step all
 * go through binding.phoneNumber, and phoneNumberMasked reads it back each time. Opening the sheet
 * disables the edit button and calls requestDisallowTouchEvent(true) until its onDismiss callback
 * undoes both.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentConfirmNumberBinding
import br.com.lanranex.extensions.checkAndFixMask
import br.com.lanranex.extensions.mask
import br.com.lanranex.extensions.requestDisallowTouchEvent
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.dialog.CaptureBottomSheetDialog
import br.com.lanranex.ui.dialog.CaptureBottomSheetListener
import br.com.lanranex.ui.dialog.CaptureDialogReceiver
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType

class ConfirmNumberFragment : BaseFragment(R.layout.fragment_confirm_number),
    CaptureDialogReceiver {

    private val binding: FragmentConfirmNumberBinding by viewBinding(
        FragmentConfirmNumberBinding::bind
    )
    private val args by navArgs<ConfirmNumberFragmentArgs>()

    /**
     * Computed on every access, so it reflects whatever the field holds at that moment, including
     * edits typed by hand or filled in by the dialog; putPhoneNumberMasked uses the same pattern.
     */
    private val phoneNumberMasked: String
        get() = binding.phoneNumber
            .text.toString()
            .checkAndFixMask("(@@) @@@@@-@@@@")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onStop() {
        super.onStop()
        // Resets the flag set in showPhoneNumberDialog, so leaving the screen while the sheet is
        // still open does not keep it set.
        requestDisallowTouchEvent(false)
    }

    /**
     * Called with the dialog's captured value, which replaces the field text; a null input reaches
     * setText as null through the safe call.
     */
    override fun receive(input: String?) {
        putPhoneNumberMasked(input)
    }


    private fun initializeView() {
        putPhoneNumberMasked(args.number)
        binding.buttonEditNumber.setOnClickListener {
            showPhoneNumberDialog()
        }
        binding.buttonCancel.setOnSingleClickListener {
            findNavController().popBackStack()
            true
        }
        binding.buttonConfirm.setOnSingleClickListener {
            confirmPhoneNumber()
            true
        }
    }

    private fun confirmPhoneNumber() {
        // The number sent is the field text masked again, not the original argument, so any edit
        // made through the dialog is included.
        pgwebViewModel.confirmTransaction(false, phoneNumberMasked)
        pgwebViewModel.sendDisplay(
            DisplayMessage(
                message = "O link do comprovante foi enviado",
                type = DisplayType.SMS_SUCCESS,
                displayBackBtn = true,
                backBtnText = "Entendi",
                complementaryText = "Estamos preparando o comprovante e vai estar dispon\u00edvel para visualizar dentro de alguns minutos."
            )
        )
        pgwebViewModel.removeTimerDelay()
    }

    private fun showPhoneNumberDialog() {
        requestDisallowTouchEvent(true)
        // Stops a second tap from opening another sheet until onDismiss re-enables the button; the
        // sheet starts with the current masked number.
        binding.buttonEditNumber.isClickable = false
        CaptureBottomSheetDialog.show(
            this,
            CaptureBottomSheetDialog.phoneNumberCapture(phoneNumberMasked),
            listener = object : CaptureBottomSheetListener {
                override fun onDismiss() {
                    requestDisallowTouchEvent(false)
                    binding.buttonEditNumber.isClickable = true
                }
            }
        )
    }

    private fun putPhoneNumberMasked(phone: String?) {
        binding.phoneNumber.setText(phone?.mask("(@@) @@@@@-@@@@"))
    }
}
