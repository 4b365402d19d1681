/*
 * Runs one card reader self-test step (chip, contactless or magnetic stripe) and reports its
 * outcome. setupViews picks the prompt image, message and button text for the event passed in the
 * navigation arguments. The view model is then asked for that event while the fragment observes
 * the countdown text and detected events held in TestsManager. A matching event posts SUCCESS and
 * finishes after a delay; for chip cards this waits until the card is removed. Timeouts and
 * failures post FAIL and finish as not passed, and the exit and next buttons first make sure any
 * detected card is out of the reader.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerCardReaderTestBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.itens.selftest.settings.ResourcesConstants
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.viewmodel.CardReaderTestViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InnerCardReaderTestFragment :
    Hilt_InnerCardReaderTestFragment(R.layout.fragment_inner_card_reader_test) {

    private val navArgs: InnerCardReaderTestFragmentArgs by navArgs()
    /**
     * The event is resolved lazily on first use, which is setupViews.
     */
    private val requiredEvent by lazy { navArgs.event }

    /**
     * Activity-scoped, so other inner test fragments share it; marked active in onViewCreated and
     * deactivated in onDestroyView.
     */
    private val navigationController: InnerFragmentNavigationController by activityViewModels()

    private val viewModel: CardReaderTestViewModel by viewModels()
    private val binding by viewBinding(FragmentInnerCardReaderTestBinding::bind)

    /**
     * Scoped to this fragment, not the activity, through viewModels().
     */
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()

    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Last event seen from the reader; stays null until a card is detected, which makes
     * callRemoveCard do nothing.
     */
    private var detectedEvent: TestsManager.CardReaderEvent? = null
    private var passed = false
    /**
     * Set once callRemoveCard on the view model has been issued, so the button handlers only
     * re-check the card state instead of calling it again.
     */
    private var removeCardCalled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupButtonClickListeners()
        setupBackPressCallback()
        setupObservers()

        // The reader is asked for the required event only after the views, buttons, back handler
        // and observers are in place.
        navigationController.activeFragment()
        viewModel.cardEvent(requiredEvent)

        showTestViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
        // Clears the shared event so that value is not delivered again to an observer attached
        // later.
        TestsManager.cardReaderEvent.value = null
        viewModel.close()

        navigationController.deactivateFragment()
        viewModel.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        toggleActionBar(false)
    }

    override fun onStop() {
        super.onStop()
        toggleActionBar(true)

        // Leaving the screen aborts the running read, so a test is not left waiting in the
        // background.
        abort()
    }

    private fun setupViews() {
        // Any event other than the three known ones falls to the else branch with -1 and empty
        // texts.
        val (resIdImage, resIdMessage, btnText) = when (requiredEvent) {
            TestsManager.CardReaderEvent.CARD_READER_EVENT_ICC -> Triple(
                ResourcesConstants.RES_ARROW_ICC,
                getString(R.string.insira_o_cartao_para_concluir_o_teste),
                getString(R.string.testar_cartao_com_chip)
            )

            TestsManager.CardReaderEvent.CARD_READER_EVENT_CTLS -> Triple(
                ResourcesConstants.RES_ARROW_CTLS,
                getString(R.string.aproxime_cartao_para_concluir_o_teste),
                getString(R.string.testar_contactless)
            )

            TestsManager.CardReaderEvent.CARD_READER_EVENT_MAGSTRIPE -> Triple(
                ResourcesConstants.RES_ARROW_MAG,
                getString(R.string.passe_o_com_tarja_no_local_indicado_para_concluir_o_teste),
                getString(R.string.testar_tarja)
            )

            else -> Triple(-1, "", "")
        }

        binding.ivInsertCard.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                resIdImage
            )
        )

        binding.vnsInsertTip.setMessage(resIdMessage)
        binding.bottomNav.btnTest.text = btnText

        val startCardReaderContainer = binding.container
        val startCardReaderConstraint = ConstraintSet()

        // Starts from the layout's current constraints and changes only the image's vertical bias
        // before applying them back.
        startCardReaderConstraint.clone(startCardReaderContainer)
        startCardReaderConstraint.setVerticalBias(
            binding.ivInsertCard.id,
            ResourcesConstants.IMAGE_BIAS
        )
        startCardReaderConstraint.applyTo(startCardReaderContainer)
    }

    private fun abort() {
        viewModel.abort()
    }

    private fun setupObservers() {
        TestsManager.countdownTimer.observe(viewLifecycleOwner) { cardReaderTime ->
            binding.tvCountdown.text = cardReaderTime

            // Failure is detected from the countdown text itself: either an exact match with the
            // timeout string or any text containing the failure word.
            if (
                cardReaderTime == getString(R.string.timeout_refaca_o_teste) ||
                cardReaderTime.contains(getString(R.string.falha))
            ) {
                pgwebViewModel.postHardwareTestResult(
                    TestsManager.ResultStatus.FAIL,
                    cardReaderTime
                )

                // Leaves the failure text visible for 8000 ms before finishing as not passed.
                lifecycleScope.launch {
                    delay(8000)
                    finishTest(false)
                }

            }
        }

        TestsManager.cardReaderEvent.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe

            detectedEvent = event
            // Any event other than the one this screen asked for leaves passed false and changes
            // nothing else.
            passed = requiredEvent == detectedEvent!!

            if (!passed) return@observe

            pgwebViewModel.postHardwareTestResult(TestsManager.ResultStatus.SUCCESS)

            binding.tvCountdown.text = getString(R.string.teste_ok)
            // Buttons are disabled so the user cannot finish again while the delayed finish is
            // pending.
            clickableButtons(false)

            if (detectedEvent == TestsManager.CardReaderEvent.CARD_READER_EVENT_ICC) {
                // A chip card stays in the reader, so it is marked inserted first; the observer
                // below then waits for that flag to become false.
                TestsManager.cardInserted.value = true

                // Finish only once the card has been taken out of the reader
                TestsManager.cardInserted.observe(viewLifecycleOwner) { cardInserted ->
                    if (cardInserted) return@observe

                    lifecycleScope.launch {
                        delay(8000)
                        finishTest(passed)
                    }
                }
            } else {
                lifecycleScope.launch {
                    delay(8000)
                    finishTest(passed)
                }
            }

            // Runs on every matching event, for all three card types, and marks removal as
            // requested.
            viewModel.callRemoveCard(detectedEvent!!)
            removeCardCalled = true
        }
    }

    private fun setupBackPressCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            // An enabled callback with an empty body swallows back presses while this view exists.
            override fun handleOnBackPressed() {}
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun checkRemoveCard() {
        // Only posts the REMOVE_CARD prompt while the card is still marked inserted.
        if (TestsManager.cardInserted.value == true) {
            pgwebViewModel.postHardwareTestResult(
                TestsManager.ResultStatus.REMOVE_CARD,
                getString(R.string.retire_o_cartao_do_leitor)
            )
        }
    }

    private fun showTestViews() {
        binding.vnsInsertTip.visibility = View.VISIBLE
        binding.ivInsertCard.visibility = View.VISIBLE
        binding.tvCountdown.visibility = View.VISIBLE
    }

    private fun setupButtonClickListeners() {
        binding.bottomNav.btnTest.visibility = View.GONE
        binding.bottomNav.btnExit.setOnClickListener {
            callRemoveCard()

            // While a card is still inserted the click stops here, so the user must remove it and
            // press again.
            if (TestsManager.cardInserted.value == true) return@setOnClickListener

            clickableButtons(false)
            // Unlike the next button, exit also sets cancelAll on TestsManager.
            TestsManager.cancelAll = true

            finishTest(passed)
        }

        // The next button is shown only when tests run as a chain.
        if (TestsManager.isChain) {
            binding.bottomNav.btnNext.visibility = View.VISIBLE
            binding.bottomNav.btnNext.setOnClickListener {
                callRemoveCard()
                if (TestsManager.cardInserted.value == true) return@setOnClickListener

                clickableButtons(false)

                finishTest(passed)
            }
        }
    }

    private fun callRemoveCard() {
        // Nothing to remove if no card event was detected.
        detectedEvent ?: return

        if (!removeCardCalled) {
            // The first call runs on an IO coroutine and checks the card state once it completes;
            // later calls check immediately.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.callRemoveCard(detectedEvent!!)
            }.invokeOnCompletion {
                checkRemoveCard()
            }
            removeCardCalled = true
        } else {
            checkRemoveCard()
        }
    }

    private fun clickableButtons(value: Boolean) {
        binding.bottomNav.btnExit.isClickable = value
        binding.bottomNav.btnNext.isClickable = value
        binding.bottomNav.btnTest.isClickable = value
    }

    private fun finishTest(passed: Boolean) {
        sharedViewModel.finishTest(passed)
    }
}
