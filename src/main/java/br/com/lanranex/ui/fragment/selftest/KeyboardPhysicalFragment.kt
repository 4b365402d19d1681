/*
 * Runs a timed self-test of a device's physical keys. Key presses arrive as local "keydown"
 * broadcasts; each one shows its name in a snackbar and turns its on-screen overlay green. The
 * test passes once every overlay key has been pressed. onViewCreated builds the key tables, wires
 * the buttons, back blocking and receiver, then starts a countdown whose text goes through
 * TestsManager.countdownTimer, which the observer shows and scans for failure text. The test ends
 * when the last overlay key arrives in time, when the user taps Exit or Next, or when the
 * countdown expires; each path stops the receiver and hands a pass flag to
 * sharedViewModel.finishTest.
 */
package br.com.lanranex.ui.fragment.selftest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentKeybuttonsPhysicalBinding
import br.com.lanranex.databinding.InnerLayoutKeybuttonTestBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.viewmodel.InterfaceTestViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KeyboardPhysicalFragment :
    Hilt_KeyboardPhysicalFragment(R.layout.fragment_keybuttons_physical) {

    /**
     * Uses vars so a key's pressed flag can be flipped in place: first is the overlay view, second
     * is whether that key has been seen.
     */
    data class MutablePair<K, V>(var first: K, var second: V)

    private val navigationController: InnerFragmentNavigationController by activityViewModels()

    private val binding: FragmentKeybuttonsPhysicalBinding by viewBinding(
        FragmentKeybuttonsPhysicalBinding::bind
    )
    private val innerBinding: InnerLayoutKeybuttonTestBinding by viewBinding(
        InnerLayoutKeybuttonTestBinding::bind
    )
    private val viewModel: InterfaceTestViewModel by viewModels()
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()
    /**
     * Registered with LocalBroadcastManager in setupReceiver; because it is lateinit,
     * resetReceiver checks isInitialized before unregistering.
     */
    private lateinit var receiver: BroadcastReceiver
    /**
     * Maps key codes to display names and is used only for snackbar text. It holds 18 codes, three
     * more than overlayViewKeyMap, so MENU and the two volume keys are announced but never count
     * toward passing.
     */
    private val keyMap = mutableMapOf<Int, String>()
    /**
     * Maps key codes to an overlay view and a pressed flag; every flag starts false, and checkKeys
     * passes only when all 15 are true.
     */
    private val overlayViewKeyMap = mutableMapOf<Int, MutablePair<View, Boolean>>()
    /**
     * Non-null only while the countdown runs; triggerKeyUpEvents relies on this to report success
     * once, since cancelTimer sets it back to null.
     */
    private var timer: CountDownTimer? = null
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * The key tables are filled before setupReceiver so a broadcast finds its entries, and the
     * observer is attached before the timer posts its first tick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapPhysicalKeys()
        bindKeysToOverlayViews()
        setupButtonClickListeners()
        setupBackPressCallback()
        setupReceiver()
        setupObservers()
        initializeTimer()
    }

    private fun setupBackPressCallback() {
        // Enabled with an empty handler, so back presses are consumed and the user leaves only
        // through the bottom buttons or the timeout.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing when the back button is pressed
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

    }

    private fun setupReceiver() {
        // Unregisters any earlier receiver first, because this runs from both onViewCreated and
        // onResume and would otherwise leave the older one registered as well.
        resetReceiver()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "keydown") {
                    // A missing extra gives -1, which matches neither map, so nothing is shown or
                    // marked.
                    val keyCode = intent.getIntExtra("keycode", -1)
                    // Broadcasts that arrive while the fragment is not resumed are dropped.
                    if(lifecycle.currentState == Lifecycle.State.RESUMED) {
                        triggerKeyUpEvents(keyCode)
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("keydown")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
    }

    private fun resetReceiver() {
        if (!::receiver.isInitialized) return
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Stops broadcasts and the countdown so neither callback acts on the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetReceiver()
        cancelTimer()
        backPressedCallback.remove()
        navigationController.deactivateFragment()
    }

    override fun onResume() {
        super.onResume()
        toggleActionBar(false)
        viewModel.navBarManager.enableNavBar()
        setupReceiver()
        // Removed before being added again so repeated resumes do not stack the same callback.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

    }

    override fun onStop() {
        super.onStop()
        resetReceiver()
        toggleActionBar(true)
        backPressedCallback.remove()
        viewModel.navBarManager.disableNavBar()
    }

    /**
     * Stops at the first key not yet pressed; with an empty map it returns true.
     */
    private fun checkKeys(): Boolean {
        overlayViewKeyMap.forEach { (_, pair) ->
            if (!pair.second) {
                return false
            }
        }
        return true
    }

    private fun mapPhysicalKeys() {
        // Map key codes to key names
        keyMap[KeyEvent.KEYCODE_BACK] = "KEYCODE_BACK"
        keyMap[KeyEvent.KEYCODE_MENU] = "KEYCODE_MENU"
        keyMap[KeyEvent.KEYCODE_VOLUME_DOWN] = "KEYCODE_VOLUME_DOWN"
        keyMap[KeyEvent.KEYCODE_VOLUME_UP] = "KEYCODE_VOLUME_UP"

        keyMap[KeyEvent.KEYCODE_0] = "KEYCODE_0"
        keyMap[KeyEvent.KEYCODE_1] = "KEYCODE_1"
        keyMap[KeyEvent.KEYCODE_2] = "KEYCODE_2"
        keyMap[KeyEvent.KEYCODE_3] = "KEYCODE_3"
        keyMap[KeyEvent.KEYCODE_4] = "KEYCODE_4"
        keyMap[KeyEvent.KEYCODE_5] = "KEYCODE_5"
        keyMap[KeyEvent.KEYCODE_6] = "KEYCODE_6"
        keyMap[KeyEvent.KEYCODE_7] = "KEYCODE_7"
        keyMap[KeyEvent.KEYCODE_8] = "KEYCODE_8"
        keyMap[KeyEvent.KEYCODE_9] = "KEYCODE_9"

        keyMap[KeyEvent.KEYCODE_DEL] = "KEYCODE_DEL"
        keyMap[KeyEvent.KEYCODE_ENTER] = "KEYCODE_ENTER"
        keyMap[KeyEvent.KEYCODE_DPAD_UP] = "KEYCODE_DPAD_UP"
        keyMap[KeyEvent.KEYCODE_DPAD_DOWN] = "KEYCODE_DPAD_DOWN"
    }

    /**
     * Needs innerBinding, so it runs only after the view exists; each call resets every pressed
     * flag to false.
     */
    private fun bindKeysToOverlayViews() {
        // Bind key codes to overlay views
        innerBinding.apply {
            overlayViewKeyMap[KeyEvent.KEYCODE_0] = MutablePair(keybuttonOverlay0, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_1] = MutablePair(keybuttonOverlay1, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_2] = MutablePair(keybuttonOverlay2, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_3] = MutablePair(keybuttonOverlay3, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_4] = MutablePair(keybuttonOverlay4, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_5] = MutablePair(keybuttonOverlay5, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_6] = MutablePair(keybuttonOverlay6, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_7] = MutablePair(keybuttonOverlay7, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_8] = MutablePair(keybuttonOverlay8, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_9] = MutablePair(keybuttonOverlay9, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_BACK] = MutablePair(keybuttonOverlayCancel, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_DEL] = MutablePair(keybuttonOverlayDelete, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_ENTER] = MutablePair(keybuttonOverlayEnter, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_DPAD_UP] = MutablePair(keybuttonOverlayUp, false)
            overlayViewKeyMap[KeyEvent.KEYCODE_DPAD_DOWN] = MutablePair(keybuttonOverlayDown, false)
        }
    }

    private fun triggerKeyUpEvents(keyCode: Int) {
        val view = binding.root
        val keyName = keyMap[keyCode]

        callSnackbar(contextView = view, text = keyName)
        // Codes absent from overlayViewKeyMap, such as KEYCODE_MENU, get a snackbar but no
        // highlight and no flag.
        overlayViewKeyMap[keyCode]?.first?.setBackgroundColor(Color.parseColor("#AA00FF00"))
        overlayViewKeyMap[keyCode]?.second = true

        // While the timer runs, each press re-checks; success is reported once, when the last
        // unpressed overlay key arrives, and the timer is then cancelled.
        if (timer != null && checkKeys()) {
            // Cancelling also nulls timer, so later presses cannot post a second SUCCESS and
            // onFinish never runs.
            cancelTimer()
            clickableButtons(false)
            pgwebViewModel.postHardwareTestResult(TestsManager.ResultStatus.SUCCESS)
            // The result is posted at once, but the screen stays for 8 seconds before finishTest
            // hands over the pass.
            lifecycleScope.launch {
                delay(8000L)
                finishTest(true)
            }
        }
    }

    private fun callSnackbar(contextView: View, text: String?) {
        // A null name, meaning a code not in keyMap, produces no snackbar.
        if (!text.isNullOrEmpty()) {
            Snackbar.make(contextView, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setupButtonClickListeners() {
        binding.bottomNav.btnTest.visibility = View.GONE
        binding.bottomNav.btnExit.setOnClickListener {
            clickableButtons(false)
            // Exit marks the whole run cancelled, while Next, shown only in a chain, just finishes
            // this test; both pass only if every overlay key was already pressed.
            TestsManager.cancelAll = true
            val hasPassed = checkKeys()
            finishTest(hasPassed)
        }
        if (TestsManager.isChain) {
            binding.bottomNav.btnNext.visibility = View.VISIBLE
            binding.bottomNav.btnNext.setOnClickListener {
                clickableButtons(false)
                val hasPassed = checkKeys()
                finishTest(hasPassed)
            }
        }
    }

    internal fun clickableButtons(clickable: Boolean) {
        binding.bottomNav.btnExit.isClickable = clickable
        binding.bottomNav.btnNext.isClickable = clickable
        binding.bottomNav.btnTest.isClickable = clickable
    }

    internal fun finishTest(hasPassed: Boolean) {
        // Unregisters first so no key broadcast is handled after the result has been handed over.
        resetReceiver()
        sharedViewModel.finishTest(hasPassed)
    }

    private fun initializeTimer() {
        // Counts down TEST_SCREEN_DEFAULT_TIMEOUT seconds, ticking each second. With a timeout of
        // 30, a tick at 29500 ms left shows 29, because integer division drops the remainder.
        timer = object : CountDownTimer(TestsManager.TEST_SCREEN_DEFAULT_TIMEOUT * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                TestsManager.countdownTimer.postValue(
                    requireContext().getString(
                        R.string.tempo_restante_placeholder,
                        millisUntilFinished / 1000
                    )
                )
            }

            override fun onFinish() {
                // The verdict text stays visible for 3 seconds; then the text is cleared and the
                // test finishes with this same flag.
                val hasPassed = checkKeys()

                if (hasPassed) {
                    TestsManager.countdownTimer
                        .postValue(requireContext().getString(R.string.teste_ok))
                } else {
                    TestsManager.countdownTimer
                        .postValue(requireContext().getString(R.string.timeout_refaca_o_teste))
                }

                lifecycleScope.launch {
                    delay(3000)

                    TestsManager.countdownTimer.postValue("")
                    // Both branches disable the buttons and finish. Outside a chain, the whole run
                    // is also marked cancelled, as the Exit button does.
                    if (TestsManager.isChain) {
                        clickableButtons(false)
                        finishTest(hasPassed)
                    } else {
                        clickableButtons(false)
                        TestsManager.cancelAll = true
                        finishTest(hasPassed)
                    }
                }
            }
        }
        timer?.start()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun setupObservers() {
        binding.tvCountdown.visibility = View.VISIBLE
        // Every posted text, including each countdown tick, lands here. The timeout message, or
        // any text containing the falha string, also reports FAIL with that text.
        TestsManager.countdownTimer.observe(viewLifecycleOwner) { result ->
            binding.tvCountdown.text = result
            if (result == getString(R.string.timeout_refaca_o_teste) || result.contains(getString(R.string.falha))) {
                pgwebViewModel.postHardwareTestResult(TestsManager.ResultStatus.FAIL, result)
            }
        }
    }
}
