/*
 * Shows a date picker in a bottom sheet. The picker is preset with the optional date from the
 * navigation arguments, and its maximum is set from LocalDate.now(). Choosing a date publishes it
 * as a fragment result under KEY_DATE and pops the sheet, while cancelling only navigates up. Any
 * dismissal of the dialog also sets the "RESULT_DIALOG_DISMISS" navigation result to true.
 */
package br.com.lanranex.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.lanranex.LocalDate
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogDatePickerBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.setNavigationResult

/**
 * Serves both as the fragment result request key and as the bundle key that holds the chosen date,
 * so the listener must read with this same string.
 */
const val KEY_DATE = "KEY_DATE"

internal class DatePickerBottomSheetDialog : BaseBottomSheetDialogFragment() {
    private val args: DatePickerBottomSheetDialogArgs by navArgs()
    private val binding: DialogDatePickerBinding by viewBinding(DialogDatePickerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ratio is read from a dimension resource in onCreate, before any view exists.
        ratio = ResourcesCompat.getFloat(resources, R.dimen.bottom_sheet_half_expanded_ratio)

    }

    /**
     * Returns the binding's inflate function reference instead of a view.
     */
    override fun onCreateView(savedInstanceState: Bundle?)
            : (LayoutInflater) -> ViewBinding = DialogDatePickerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setNavigationResult("RESULT_DIALOG_DISMISS", true)
    }

    private fun initializeView() {
        putDateInitial()

        binding.buttonSelection.setOnClickListener {
            // The result is set before the pop, so it is already recorded when the back stack
            // changes.
            setFragmentResult(KEY_DATE, bundleOf(KEY_DATE to binding.picker.geDate()))
            findNavController().popBackStack()
        }

        binding.buttonCancel.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun putDateInitial() {
        args.currentDate?.let { binding.picker.setDate(it) }
        // The upper bound is LocalDate.now().timeInMillis, read each time the view is initialized.
        binding.picker.setMaxDate(LocalDate.now().timeInMillis)
    }
}
