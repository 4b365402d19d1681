/*
 * Shows the result of a pinpad test in a bottom sheet. The iRet navigation argument decides
 * between a success icon and text and an error icon and text, and an error also shows the code.
 * Views are filled in onViewCreated, and the sheet dismisses itself after three seconds.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentBottomSheetBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.dialog.BaseBottomSheetDialogFragment

import kotlinx.coroutines.delay

class PinpadBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentBottomSheetBinding::bind)
    private val args: PinpadBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ratio is inherited from the base dialog class, and here it is read from a float
        // dimension resource before any view is built.
        ratio = ResourcesCompat.getFloat(resources, R.dimen.pinpad_bottom_sheet_ratio)
    }

    /**
     * Returns the inflate function reference rather than a view, which leaves the inflation itself
     * to the base class.
     */
    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding {
        return FragmentBottomSheetBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    private fun initializeView() {
        with(binding) {
            // Only 0 counts as success, and any other value, including a negative one, takes the
            // error branch.
            if (args.iRet == 0) {
                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_feedback_success
                    )
                )
                message.text = getString(R.string.pinpad_test_success)
                messageComplement.visibility = View.GONE
            } else {
                icon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_feedback_error)
                )
                message.text = getString(R.string.pinpad_test_fail)
                // For iRet = 5 this shows the error-code label, a space, then 5.
                messageComplement.text = "${getString(R.string.pinpad_error_code)} ${args.iRet}"
                messageComplement.visibility = View.VISIBLE
            }
        }
        // Closes the sheet on its own after three seconds
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed runs this only while the fragment is resumed, so if the sheet is
            // paused the dismiss waits until it resumes. The job is cancelled when the lifecycle
            // is destroyed.
            delay(3000)
            dismiss()
        }
    }
}
