/*
 * Runs the splash screen: it hides the animation and hands startup to SplashViewModel with two
 * callbacks, one showing the progress bar and one navigating home, hiding the bar and finishing
 * the activity. The initialized flag, set in onViewCreated and cleared in onPause, tells onResume
 * whether the view is fresh.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentSplashBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    private val binding by viewBinding(FragmentSplashBinding::bind)
    private val viewModel: SplashViewModel by viewModels()
    private var initialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialized = true
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    override fun onResume() {
        super.onResume()

        // A resume after a pause finds the flag false and goes home directly, without running
        // initializeView again.
        if (!initialized) {
            findNavController().navigate(SplashFragmentDirections.actionToHome())
        }
    }

    override fun onPause() {
        initialized = false
        super.onPause()
    }

    private fun initializeView() {
        binding.animation.visibility = View.GONE

        viewModel.initialize(::waitForAnimationToComplete) {
            findNavController().navigate(SplashFragmentDirections.actionToHome())
            binding.pbInit.visibility = View.GONE
            requireActivity().finish()
        }
    }

    private suspend fun waitForAnimationToComplete() {
        binding.pbInit.visibility = View.VISIBLE
    }
}
