/*
 * Shows an about screen with app and library versions, HTML use terms, a release-notes dialog and
 * an automatic-transaction switch that is visible only to ControlPay users. Listeners are wired
 * and the view model is loaded in initializeView, and LiveData observers push its values into the
 * views. A tap on the switch does not change the setting. Instead it opens a password-validation
 * screen, and the result comes back through passwordValidated, which flips and saves the switch.
 * lastSwitchState holds the confirmed switch value and is shared by the click listener, that
 * observer and onResume.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentAboutBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.observe
import br.com.lanranex.ui.dialog.DialogReleaseNotes
import br.com.lanranex.viewmodel.AboutViewModel
import br.com.lanranex.viewmodel.ReleaseNotesViewModel
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.core.model.PasswordValidationDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {

    @Inject
    lateinit var controlPayUserData: ControlPayUserData
    
    private val binding by viewBinding(FragmentAboutBinding::bind)
    /**
     * Scoped to the host activity, so its state survives navigating to the password screen and
     * back while this fragment's view is rebuilt.
     */
    private val aboutViewModel by activityViewModels<AboutViewModel>()
    /**
     * Last confirmed switch value. The UI is reset to it whenever a toggle is not yet approved.
     */
    private var lastSwitchState: Boolean = false
    private val releaseNotesVM: ReleaseNotesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        aboutViewModel.load()

        binding.viewAppInfo.btnReleaseNotes.setOnClickListener {
            // With no release notes loaded, the button does nothing.
            releaseNotesVM.releaseNotes?.let { notes ->
                DialogReleaseNotes.show(
                    notes,
                    parentFragmentManager
                )
            }
        }

        val automaticTransactionSwitch = binding.viewAppInfo.switchCpIniciaVendaAuto
        automaticTransactionSwitch.visibility =
            if (controlPayUserData.isControlPay) View.VISIBLE else View.GONE
        automaticTransactionSwitch.isChecked = aboutViewModel.getAutomaticTransaction()
        lastSwitchState = automaticTransactionSwitch.isChecked
        // The switch keeps its state until the password has been validated
        automaticTransactionSwitch.setOnClickListener {
            // A click has already toggled the switch, so this reverts it until validation
            // succeeds.
            automaticTransactionSwitch.isChecked = lastSwitchState
            aboutViewModel.resetPasswordValidation()
            navigateToFragment(
                NavGraphDirections.actionPasswordValidationAbout(
                    PasswordValidationDestination.AUTO_TRANSACTION
                )
            )
        }
        setupObservers()
    }

    private fun setupObservers() {
        setupTermsObserver()

        aboutViewModel.termsNotFound.observe(viewLifecycleOwner) { stringID ->
            binding.animationLoading.visibility = View.GONE
            binding.textViewUseTerms.text = getString(stringID)
        }

        aboutViewModel.versionApp.observe(viewLifecycleOwner) { versionApp ->
            binding.viewAppInfo.tvVersionApp.text = versionApp
        }

        aboutViewModel.versionLib.observe(viewLifecycleOwner) { versionLib ->
            binding.viewAppInfo.tvVersionLib.text = versionLib
        }

        // Null results are ignored. For example, with lastSwitchState false, true turns the switch
        // on and saves true, while false keeps it off.
        aboutViewModel.passwordValidated.observe(viewLifecycleOwner) { passwordValidated ->  
            passwordValidated?.let { isValidated ->
                aboutViewModel.resetPasswordValidation()
                val automaticTransactionSwitch = binding.viewAppInfo.switchCpIniciaVendaAuto

                if (isValidated) {
                    // Inverts the confirmed state rather than reading the widget, which was
                    // reverted on click.
                    automaticTransactionSwitch.isChecked = !lastSwitchState
                    lastSwitchState = automaticTransactionSwitch.isChecked
                    aboutViewModel.saveAutomaticTransaction(automaticTransactionSwitch.isChecked)
                } else {
                    automaticTransactionSwitch.isChecked = lastSwitchState
                }
            }
        }
    }

    private fun setupTermsObserver() {
        // The HTML is parsed and the text metrics are read on the main thread. Only the expensive
        // layout precomputation runs on Dispatchers.Default, and the result is applied back on the
        // main thread.
        observe(aboutViewModel.terms) { terms ->
            val binding = binding

            lifecycleScope.launch {
                val textNormal = HtmlCompat.fromHtml(terms, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val params = TextViewCompat.getTextMetricsParams(this@AboutFragment.binding.textViewUseTerms)

                val textPrecomputed = withContext(Dispatchers.Default) {
                    PrecomputedTextCompat.create(textNormal, params)
                }

                // The precomputed text must match the metrics read from this same TextView.
                TextViewCompat.setPrecomputedText(binding.textViewUseTerms, textPrecomputed)

                binding.animationLoading.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored value each time the fragment resumes, overwriting any unsaved widget
        // state.
        val automaticTransaction = aboutViewModel.getAutomaticTransaction()
        binding.viewAppInfo.switchCpIniciaVendaAuto.isChecked = automaticTransaction
        lastSwitchState = automaticTransaction
    }

    private fun navigateToFragment(direction: NavDirections) {
        navController.navigate(direction)
    }
}
