/*
 * Shows the outcome of a self-test as a bottom sheet that closes itself. The status code and
 * message come from the navigation arguments. onCreate sets the sheet's ratio from a dimension
 * resource before any view exists. onViewCreated then maps the status code to an icon and title,
 * fills the views and starts a countdown that dismisses the sheet.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentBottomSheetBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.dialog.BaseBottomSheetDialogFragment
import br.com.velmeno.features.model.TestsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelfTestBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentBottomSheetBinding::bind)
    private val args: SelfTestBottomSheetFragmentArgs by navArgs()

    /**
     * Returns a lambda instead of a view, so nothing is inflated until the lambda is invoked with
     * an inflater.
     */
    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding =
        { layoutInflater -> FragmentBottomSheetBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ratio is not declared in this class and is set before onViewCreated runs; the value is a
        // float read from a dimen resource, not a dimension in pixels.
        ratio = ResourcesCompat.getFloat(resources, R.dimen.pinpad_bottom_sheet_ratio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        // iRet is matched against each ResultStatus index. For example, an iRet equal to
        // FAIL.index yields the error drawable and the fail string, while a value matching none of
        // the three yields 0 and null.
        val (iconId, titleText) = when (args.iRet) {
            TestsManager.ResultStatus.SUCCESS.index -> R.drawable.ic_feedback_success to getString(R.string.success)
            TestsManager.ResultStatus.FAIL.index -> R.drawable.ic_feedback_error to getString(R.string.fail)
            TestsManager.ResultStatus.REMOVE_CARD.index -> R.drawable.ic_remove_card to getString(R.string.attention)
            else -> 0 to null
        }

        // An unknown status leaves the title text untouched
        if (titleText != null) {
            binding.message.text = titleText
        }
        // An iconId of 0 marks an unknown status, so the icon is cleared rather than passing 0 to
        // getDrawable.
        binding.icon.setImageDrawable(
            if (iconId == 0) null else ContextCompat.getDrawable(
                requireContext(),
                iconId
            )
        )
        // The complement text is set for every status, including unknown ones.
        binding.messageComplement.text = args.message

        // Dismiss the sheet after it has been resumed for three seconds
        lifecycleScope.launch {
            // The block restarts each time the sheet becomes RESUMED again and is cancelled when
            // it drops below that state, so a pause before three seconds restarts the countdown.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(3000)
                dismiss()
            }
        }
    }
}
