/*
 * A Navigation bottom sheet for picking a time. Its optional minimum, maximum and current time
 * strings arrive as nav args. Arguments that pass validation and parsing are applied to the
 * picker. Selecting publishes the picked time as a fragment result under KEY_TIME and pops the
 * back stack, while cancelling navigates up. Every dismissal, selection included, also sets the
 * navigation result "RESULT_DIALOG_DISMISS" to true.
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
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogTimePickerBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.setNavigationResult
import br.com.lanranex.ui.view.picker.Time

/**
 * Serves as both the result request key and the bundle key, so the listener must use this constant
 * for both.
 */
const val KEY_TIME: String = "KEY_TIME"

class TimePickerBottomSheetDialog : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(DialogTimePickerBinding::bind)

    private val args: TimePickerBottomSheetDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ratio belongs to the base class and is assigned in onCreate, before the view is created.
        ratio = ResourcesCompat.getFloat(resources, R.dimen.bottom_sheet_half_expanded_ratio)
    }

    /**
     * Hands the base class the inflate function instead of a view, while the binding delegate
     * binds the same layout.
     */
    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding =
        DialogTimePickerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every way out, including the popBackStack after a selection, so a caller may
        // receive both KEY_TIME and this flag.
        setNavigationResult("RESULT_DIALOG_DISMISS", true)
    }

    private fun initializeView() = with(binding) {
        putTimeInitial()
        buttonSelection.setOnClickListener {
            // The result is set before popping, so it is waiting when the previous destination
            // resumes.
            setFragmentResult(KEY_TIME, bundleOf(KEY_TIME to picker.getTime()))
            findNavController().popBackStack()
        }
        buttonCancel.setOnClickListener { findNavController().navigateUp() }
    }

    private fun putTimeInitial() = binding.run {
        // Bounds are applied before the current time. An argument that is null, fails isValid, or
        // parses to null is skipped, and the picker keeps its own setting for it.
        if (args.minimumTime != null && Time.isValid(args.minimumTime!!)) {
            Time.parse(args.minimumTime!!)?.let { picker.setMinTime(it) }
        }
        if (args.maximumTime != null && Time.isValid(args.maximumTime!!)) {
            Time.parse(args.maximumTime!!)?.let { picker.setMaxTime(it) }
        }
        if (args.currentTime != null && Time.isValid(args.currentTime!!)) {
            Time.parse(args.currentTime!!)?.let { picker.setTime(it) }
        }
    }
}
