/*
 * Shows a portal information screen: the intro and point texts get bold spans, and the screen
 * reacts to web errors published by the PortalViewModel, which is shared across the portal_graph
 * navigation graph. On each error value other than INIT, it shows an error card and schedules the
 * card's hiding. If the device is offline at that moment, it also starts a connectivity observer
 * that pops this screen once the connection returns.
 */
package br.com.lanranex.ui.fragment.portal

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentMeetC6PortalBinding
import br.com.lanranex.extensions.applyBoldSpan
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.debounceAfter
import br.com.lanranex.extensions.toast
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.PortalViewModel

class MeetC6PortalFragment : BaseFragment(R.layout.fragment_meet_c6_portal) {

    private val binding by viewBinding(FragmentMeetC6PortalBinding::bind)
    private val viewModel by navGraphViewModels<PortalViewModel>(R.id.portal_graph)

    /**
     * Keeps checkNetworkState from registering more than one connection observer per view when
     * errors repeat. Only onViewCreated clears it.
     */
    private var watchingConnection = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment can outlive its view, and the old observer ends with the previous
        // viewLifecycleOwner, so without this reset a recreated view would never watch the
        // connection again.
        watchingConnection = false
        with(binding) {
            clContainer.layoutTransition?.setDuration(500)
            arrayOf(
                tvIntro,
                tvPt11,
                tvPt12,
                tvPt21,
                tvPt31,
                tvPt32,
                tvPt4
            ).forEach {
                it.applyBoldSpan()
            }
            viewModel.webError.observe(viewLifecycleOwner) {
                // INIT is skipped, so only other error values show the card.
                if (it != "INIT") {
                    cardWebError.isVisible = true
                    tvWebError.text = getString(R.string.web_portal_generic_error)
                    // Hide the error card again after 15 seconds
                    lifecycleScope.debounceAfter(15000) {
                        cardWebError.isVisible = false
                    }
                    // The check runs on every error, but the flag and the live connection test
                    // make it register an observer only while offline.
                    checkNetworkState()
                }
            }
        }
    }

    private fun checkNetworkState() {
        if (!watchingConnection && !connection.isConnected()) {
            watchingConnection = true
            val liveConnection = connection.state()
            liveConnection.observe(
                viewLifecycleOwner
            ) { state ->
                if (state.isConnected) {
                    toast("Conexão reestabelecida")
                    // The observer is bound to viewLifecycleOwner, so it stops once this view is
                    // gone.
                    findNavController().popBackStack()
                }
            }
        }
    }
}
