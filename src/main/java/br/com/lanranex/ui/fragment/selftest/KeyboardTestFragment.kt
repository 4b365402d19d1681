/*
 * Runs a keypad self-test in which the user must press thirteen keys in a fixed order: the digits
 * 0 to 9, then cancel, clear and enter. Each correct press disables that key and moves the prompt
 * to the next key. A CountDownTimer posts the remaining seconds into the shared
 * TestsManager.countdownTimer, which this screen also observes so it can show the text and report
 * a failure. Finishing the sequence, pressing exit or next, or letting the timer expire all end in
 * finishTest, which passes the result to the shared view model. onViewCreated must build the back
 * callback and the key list before the lifecycle callbacks use them.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentKeybuttonsBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.viewmodel.InterfaceTestViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KeyboardTestFragment : Hilt_KeyboardTestFragment(R.layout.fragment_keybuttons) {

    private val binding by viewBinding(FragmentKeybuttonsBinding::bind)
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()
    private val viewModel: InterfaceTestViewModel by viewModels()

    /**
     * Lateinit, and onResume, onStop and onDestroyView all call remove on it, so
     * setupBackPressCallback must run in onViewCreated before any of them.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Pairs each key with its label, and the list order is the order the user must press the keys.
     */
    private lateinit var btnSequence: List<Pair<AppCompatButton, String>>
    /**
     * Index of the key expected next; when it reaches btnSequence.size (13), every key has been
     * pressed.
     */
    private var currentBtnIndex = 0
    private var timer: CountDownTimer? = null
    /**
     * Set only after the last key is pressed, and exit, next and the timer's finish pass it to
     * finishTest as the result.
     */
    var testSuccess = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupButtonClickListeners()
        setupBackPressCallback()
        // Must run before the timer starts, because updateTextInstructions reads btnSequence at
        // index 0.
        setupButtonSequence()
        setupObservers()
        initializeTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        toggleActionBar(false)
        // Removing before re-adding keeps the callback registered once, since onViewCreated has
        // already added it.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        viewModel.navBarManager.enableNavBar()
    }

    override fun onStop() {
        super.onStop()
        toggleActionBar(true)
        backPressedCallback.remove()
        viewModel.navBarManager.disableNavBar()
    }

    private fun setupBackPressCallback() {
        // An enabled callback with an empty handler swallows the back press for as long as it
        // stays registered.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do Nothing
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun setupButtonSequence() {
        binding.tecladoTeste.run {
            btnSequence = listOf(
                keyboardBtn0 to getString(R.string._0),
                keyboardBtn1 to getString(R.string._1),
                keyboardBtn2 to getString(R.string._2),
                keyboardBtn3 to getString(R.string._3),
                keyboardBtn4 to getString(R.string._4),
                keyboardBtn5 to getString(R.string._5),
                keyboardBtn6 to getString(R.string._6),
                keyboardBtn7 to getString(R.string._7),
                keyboardBtn8 to getString(R.string._8),
                keyboardBtn9 to getString(R.string._9),
                keyboardBtnCancel to getString(R.string._cancela),
                keyboardBtnDelete to getString(R.string._limpa),
                keyboardBtnConfirm to getString(R.string._entra)
            )
        }
        updateTextInstructions()
        // Each key only counts when pressed in its turn in the sequence
        btnSequence.forEachIndexed { index, (btn, _) ->
            btn.setOnClickListener {
                // A key pressed out of turn is ignored, so with currentBtnIndex at 3, tapping key
                // 5 does nothing and key 3 stays enabled.
                if (index == currentBtnIndex) {
                    btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                    // Disabling the key stops a repeated tap from raising the index a second time.
                    btn.isEnabled = false
                    currentBtnIndex++
                    if (currentBtnIndex < btnSequence.size) {
                        updateTextInstructions()
                    } else {
                        // Exit and next are blocked during the closing wait so the result is not
                        // reported a second time.
                        binding.bottomNav.btnExit.isClickable = false
                        binding.bottomNav.btnNext.isClickable = false
                        binding.tvInstructions.text = getString(R.string.teste_teclado_finalizado)
                        testSuccess = true
                        TestsManager.countdownTimer.postValue(requireContext().getString(R.string.teste_ok))
                        // Cancelling here stops onTick from overwriting the OK text and stops
                        // onFinish from calling finishTest a second time.
                        cancelTimer()
                        lifecycleScope.launch {
                            // Keeps the finished message on screen for 8 seconds before reporting
                            // success.
                            delay(8_000)
                            finishTest(true)
                        }
                    }
                }
            }
        }
    }

    private fun updateTextInstructions() {
        // Reads the entry at currentBtnIndex, so it is only called while the index is below
        // btnSequence.size, which the click handler checks first.
        val currentText = btnSequence[currentBtnIndex].second
        binding.tvInstructions.text = getString(R.string.teste_teclado, currentText)
    }

    private fun setupViews() {
        binding.vnsKeysTip.isVisible = true
        lifecycleScope.launch { binding.vnsKeysTip.isVisible = false }
        binding.tecladoTeste.root.isVisible = true
        binding.bottomNav.btnTest.isVisible = false
        binding.bottomNav.btnNext.isVisible = true
    }

    private fun setupButtonClickListeners() {
        binding.bottomNav.btnExit.setOnClickListener {
            clickableButtons(false)
            // Exit raises TestsManager.cancelAll before reporting the result, which the next
            // button does not do.
            TestsManager.cancelAll = true
            finishTest(testSuccess)
        }
        // Next gets a handler only in chain mode, so outside it the button is visible but does
        // nothing.
        if (TestsManager.isChain) {
            binding.bottomNav.btnNext.isVisible = true
            binding.bottomNav.btnNext.setOnClickListener {
                clickableButtons(false)
                finishTest(testSuccess)
            }
        }
    }

    fun finishTest(success: Boolean) {
        sharedViewModel.finishTest(success)
    }

    fun clickableButtons(enabled: Boolean) {
        binding.bottomNav.btnExit.isClickable = enabled
        binding.bottomNav.btnNext.isClickable = enabled
        binding.bottomNav.btnTest.isClickable = enabled
    }

    private fun initializeTimer() {
        // Em milissegundos, 60 segundos para Um Minuto.
        timer = object : CountDownTimer(TestsManager.TEST_SCREEN_DEFAULT_TIMEOUT * 1_000L, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms remaining shows as 59.
                val seconds = millisUntilFinished / 1_000
                TestsManager.countdownTimer.postValue(requireContext().getString(R.string.tempo_restante_placeholder, seconds))
            }

            override fun onFinish() {
                if (testSuccess) TestsManager.countdownTimer.postValue(requireContext().getString(R.string.teste_ok))
                else TestsManager.countdownTimer.postValue(requireContext().getString(R.string.timeout_refaca_o_teste))

                // After 3 seconds the countdown text is cleared and the result is reported;
                // outside chain mode cancelAll is also set, matching the exit button.
                lifecycleScope.launch {
                    delay(3_000)
                    TestsManager.countdownTimer.postValue("")

                    if (TestsManager.isChain) {
                        clickableButtons(false)
                        finishTest(testSuccess)
                    } else {
                        clickableButtons(false)
                        TestsManager.cancelAll = true
                        finishTest(testSuccess)
                    }
                }

            }
        }
        timer?.start()
    }

    private fun cancelTimer() {
        timer?.cancel()
        // Setting the field to null makes a later call, such as onDestroyView after completion, do
        // nothing.
        timer = null
    }

    private fun setupObservers() {
        binding.tvCountdown.isVisible = true
        TestsManager.countdownTimer.observe(this.viewLifecycleOwner) { timer ->
            binding.tvCountdown.text = timer
            // A timeout message, or any text that contains the failure string, is posted as a FAIL
            // hardware result together with that text.
            if (timer == getString(R.string.timeout_refaca_o_teste) || timer.contains(getString(R.string.falha))) pgwebViewModel.postHardwareTestResult(TestsManager.ResultStatus.FAIL, timer)
        }
    }

}
