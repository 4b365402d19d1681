/*
 * Shows a dead-end screen for a self-test that cannot run on this device. It joins the message
 * from the navigation arguments with a fixed string, shows an error icon and hides the progress
 * views. Back presses are swallowed, and the action bar is hidden from resume until stop. Tapping
 * exit sets TestsManager.cancelAll and reports failure through the shared view model. In chain
 * mode a next-test button also reports failure, but without cancelling the run.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentDisplayBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.model.TestsManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotAvailableFragment : Hilt_NotAvailableFragment(R.layout.fragment_display) {

    /**
     * Assigned only in setupBackPressCallback, so onDestroyView depends on onViewCreated having
     * run first.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    private val args: NotAvailableFragmentArgs by navArgs()
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()
    private val binding: FragmentDisplayBinding by viewBinding(FragmentDisplayBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TestsManager.isChain is read once here, so a later change does not add or remove the
        // next-test button.
        setupButtonClickListeners()
        setupBackPressCallback()
        setupViews()
    }

    private fun setupBackPressCallback() {
        // The callback is enabled and its handler is empty, so back presses are consumed and the
        // user can leave only through the buttons.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press is swallowed on this screen
            }
        }
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was registered with viewLifecycleOwner, which also ends it when the view is
        // destroyed.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        toggleActionBar(show = false)
    }

    override fun onStop() {
        super.onStop()
        // Matches onResume, so the action bar is hidden only while this screen is in the
        // foreground.
        toggleActionBar(show = true)
    }

    private fun setupViews() {

        // For example, a message of "Printer" gives "Printer - " followed by the localized
        // not-available text.
        val value = "${args.message} - ${getString(R.string.teste_nao_disponivel_para_este_dispositivo)}"

        binding.apply {

            displayMessage.text = value
            displayMessage.visibility = View.VISIBLE

            // Both progress indicators are hidden because nothing is loading.
            pgLinear.visibility = View.GONE
            progress2.visibility = View.GONE
            displayIcon.visibility = View.VISIBLE
            displayIcon.setImageResource(R.drawable.ic_error)

        }
    }

    private fun setupButtonClickListeners() {
        binding.btnGoback.apply {
            text = getString(R.string.sair)
            visibility = View.VISIBLE
            setOnClickListener {
                // Clicks are disabled before finishing so repeated taps cannot report the result
                // twice.
                clickableButtons(enable = false)
                // Only the exit path sets this flag; the next-test path leaves it unchanged.
                TestsManager.cancelAll = true
                finishTest(false)
            }
        }

        // Outside chain mode this button keeps the setup from its layout.
        if (TestsManager.isChain) {
            binding.btnRemakeOperation.apply {
                text = getString(R.string.proximo_teste)
                visibility = View.VISIBLE
                setOnClickListener {
                    clickableButtons(enable = false)
                    finishTest(false)
                }
            }
        }
    }

    /**
     * Both buttons pass false, so this screen always reports the test as not successful.
     */
    private fun finishTest(isSuccess: Boolean) {
        sharedViewModel.finishTest(isSuccess)
    }

    private fun clickableButtons(enable: Boolean) {
        binding.btnGoback.isClickable = enable
       binding.btnRemakeOperation.isClickable = enable
    }
}
