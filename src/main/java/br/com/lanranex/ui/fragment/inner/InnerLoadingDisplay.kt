/*
 * Shows a loading screen inside the inner navigation graph. It works together with the
 * activity-scoped ValueViewModel, passing false to cancelable, clearing the title and subtitle and
 * starting a loading timeout. Once the timeout LiveData emits true, the fragment passes true to
 * cancelable and clears the timeout. The up arrow is hidden in onCreate and restored in onDestroy.
 * The timeout is also cleared in onPause, so a fragment that is no longer in front does not keep
 * it running.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerLoadingBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.requireSupportActionBar
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.ValueViewModel

class InnerLoadingDisplay : BaseFragment(R.layout.fragment_inner_loading) {

    private val binding by viewBinding(FragmentInnerLoadingBinding::bind)
    /**
     * Scoped to the activity, so the timeout, title, subtitle and cancelable state are shared with
     * the host activity and its other fragments.
     */
    private val viewModel: ValueViewModel by activityViewModels()
    private val args: InnerLoadingDisplayArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireSupportActionBar().setDisplayHomeAsUpEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelTransactionOnBackPressed({ true })
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cleanTimeoutLoading()
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.cleanTimeoutLoading()
    }


    private fun initializeView() {
        // isShow defaults to true, so the progress indicator appears unless a caller explicitly
        // passes false.
        if (args.isShow) {
            binding.progress.show()
        }

        // The observer is registered before startTimeoutLoading runs. Comparing with true also
        // ignores a null value.
        viewModel.timeoutLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.cancelable(true)
                viewModel.cleanTimeoutLoading()
            }
        }
        viewModel.cancelable(false)
        viewModel.updateTitle(null)
        viewModel.updateSubtitle(null)
        viewModel.startTimeoutLoading()
    }
}
