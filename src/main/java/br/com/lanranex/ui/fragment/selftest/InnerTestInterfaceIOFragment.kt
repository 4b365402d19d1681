package br.com.lanranex.ui.fragment.selftest

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerInterfaceIoTestBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.core.viewmodel.PrinterViewModel
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.viewmodel.InterfaceTestViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Printer, display and touch tests: the user runs the test and says whether it passed, or the
 * countdown ends it as failed.
 */
@AndroidEntryPoint
class InnerTestInterfaceIOFragment : Hilt_InnerTestInterfaceIOFragment(R.layout.fragment_inner_interface_io_test) {

    private val binding by viewBinding(FragmentInnerInterfaceIoTestBinding::bind)
    private val args: InnerTestInterfaceIOFragmentArgs by navArgs()
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()
    private val viewModel: InterfaceTestViewModel by viewModels()
    private val printerViewModel: PrinterViewModel by viewModels()

    private val testColors = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)
    private var colorIndex = 0
    private var touched = false
    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val test = args.test
        binding.receipt.root.isVisible = test == TestsManager.Tests.TST_HW_PRINTER
        binding.screenActions.root.isVisible = test == TestsManager.Tests.TST_HW_DISPLAY
        binding.dtvCanvas.isVisible = test == TestsManager.Tests.TST_HW_TOUCH
        binding.tvCartesian.isVisible = test == TestsManager.Tests.TST_HW_TOUCH
        binding.vnsTip.isVisible = false

        binding.bottomNav.btnTest.setOnClickListener { runTest(test) }
        binding.bottomNav.btnNext.setOnClickListener { finishTest(true) }
        binding.bottomNav.btnExit.setOnClickListener {
            TestsManager.cancelAll = true
            finishTest(false)
        }
        binding.screenActions.btnBrigtness.setOnClickListener { viewModel.screenManager.dimLightTest(requireContext(), 255) }
        binding.screenActions.btnColors.setOnClickListener {
            binding.container.setBackgroundColor(testColors[colorIndex++ % testColors.size])
        }
        binding.dtvCanvas.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) touched = true
            binding.tvCartesian.text = "x: ${event.x.toInt()}, y: ${event.y.toInt()}"
            false
        }

        // Back presses do nothing: the test ends through its buttons or the countdown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
        TestsManager.countdownTimer.observe(viewLifecycleOwner) { binding.tvCountdown.text = it }
        startTimer()
        if (test == TestsManager.Tests.TST_HW_PRINTER) runTest(test)
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    private fun runTest(test: TestsManager.Tests) {
        when (test) {
            TestsManager.Tests.TST_HW_PRINTER -> printerViewModel.print(TestsManager.PRINTER_TEXT_LIST.joinToString(""))
            TestsManager.Tests.TST_HW_DISPLAY -> binding.screenActions.btnColors.performClick()
            else -> binding.dtvCanvas.invalidate()
        }
    }

    private fun startTimer() {
        timer = object : CountDownTimer(TestsManager.TEST_SCREEN_DEFAULT_TIMEOUT * 1_000L, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                TestsManager.countdownTimer.postValue(getString(R.string.tempo_restante_placeholder, millisUntilFinished / 1_000))
            }

            override fun onFinish() {
                TestsManager.countdownTimer.postValue(getString(R.string.timeout_refaca_o_teste))
                finishTest(args.test == TestsManager.Tests.TST_HW_TOUCH && touched)
            }
        }.start()
    }

    private fun finishTest(success: Boolean) {
        timer?.cancel()
        binding.bottomNav.btnNext.isClickable = false
        binding.bottomNav.btnExit.isClickable = false
        sharedViewModel.finishTest(success)
    }
}
