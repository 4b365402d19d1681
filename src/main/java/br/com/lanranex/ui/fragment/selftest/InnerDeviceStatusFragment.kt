/*
 * Shows one hardware self-test screen, chosen by the navigation argument, and reports pass or fail
 * to SelfTestSharedViewModel. onViewCreated fills the view for that test, wires the bottom buttons
 * and blocks back presses before it starts the test. The SIM card test reports through
 * DeviceStatusTestViewModel callbacks, while every other test passes when a timer runs out. The
 * info and network tests show key/value pairs from the view model in a RecyclerView through
 * InfoListAdapter. toggleActionBar is called with false on resume and with true on stop.
 */
package br.com.lanranex.ui.fragment.selftest

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerDeviceStatusTestBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.adapter.InfoListAdapter
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.model.InfoMenuItem
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.viewmodel.DeviceStatusTestViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InnerDeviceStatusFragment :
    Hilt_InnerDeviceStatusFragment(R.layout.fragment_inner_device_status_test) {

    private lateinit var backPressedCallback: OnBackPressedCallback

    private val viewModel: DeviceStatusTestViewModel by viewModels()
    /**
     * Obtained with viewModels(), so, like viewModel, it is scoped to this fragment.
     */
    private val sharedViewModel: SelfTestSharedViewModel by viewModels()

    // ViewBinding
    private val binding by viewBinding(FragmentInnerDeviceStatusTestBinding::bind)

    // RecyclerView Elements
    private lateinit var recyclerViewInfoList: RecyclerView
    /**
     * Shared by the info and network branches, which clear it before refilling it. The adapter is
     * given this same list.
     */
    private val menuItems = arrayListOf<InfoMenuItem>()

    private val navArgs by navArgs<InnerDeviceStatusFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup Views
        setupViews(navArgs.test)
        // Setup Button Click Listeners
        setupButtonClickListeners()
        // BackPressCallback
        setupBackPressCallback()
        // Execute test
        if (navArgs.test == TestsManager.Tests.TST_HW_SIMCARD) {
            // A null valueInfo is passed as an empty string. The first callback reports a pass and
            // the second reports a fail.
            viewModel.testSimCard(navArgs.valueInfo ?: "", {
                finishTest(true)
            }, {
                finishTest(false)
            })
        } else {
            // Every other test reports a pass after 60_000 ms (one minute) unless Exit or Next
            // ends it first. The job is tied to the view's lifecycle, so it is cancelled once the
            // screen is left, even while the fragment stays on the back stack.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(60_000)
                finishTest(true)
            }
        }
    }

    private fun setupBackPressCallback() {
        // Swallows the back press while the test screen is shown
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on onViewCreated having set the lateinit callback. Otherwise this access throws.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        toggleActionBar(false)
    }

    override fun onStop() {
        super.onStop()
        toggleActionBar(true)
    }

    /**
     * Any test not matched here keeps the layout as it was inflated.
     */
    private fun setupViews(test: TestsManager.Tests) {
        when (test) {
            TestsManager.Tests.TST_HW_INFO -> {
                binding.tvTitle.text = getString(R.string.info_pos)

                recyclerViewInfoList = binding.rvInfoList
                // Clears any adapter and layout manager left on the RecyclerView before new ones
                // are attached.
                if (recyclerViewInfoList.adapter != null) recyclerViewInfoList.adapter = null
                if (recyclerViewInfoList.layoutManager != null) recyclerViewInfoList.layoutManager =
                    null
                recyclerViewInfoList.layoutManager = LinearLayoutManager(requireContext())

                menuItems.clear()
                // Each entry returned by getInfo becomes one row, with the key as topic and the
                // value as payload, in the map's iteration order.
                for (hash in viewModel.getInfo()) {
                    menuItems.add(InfoMenuItem().apply {
                        topic = hash.key
                        payload = hash.value
                    })
                }

                recyclerViewInfoList.adapter = InfoListAdapter(requireContext(), menuItems)
            }
            TestsManager.Tests.TST_HW_NETWORK -> {
                binding.tvTitle.text = getString(R.string.info_network)

                recyclerViewInfoList = binding.rvInfoList
                if (recyclerViewInfoList.adapter != null) recyclerViewInfoList.adapter = null
                if (recyclerViewInfoList.layoutManager != null) recyclerViewInfoList.layoutManager =
                    null
                recyclerViewInfoList.layoutManager = LinearLayoutManager(requireContext())
                menuItems.clear()
                var count = 0
                for (hash in viewModel.getNetworkInfo(requireContext())) {
                    // The list was just cleared, so network entries inserted at 0, 1, 2… keep map
                    // order. With three entries, they take positions 0 to 2.
                    menuItems.add(count++, InfoMenuItem().apply {
                        topic = hash.key
                        payload = hash.value
                        // Rows whose topic equals one of the three connection-type strings get the
                        // highlight colour. The match is on resolved string resources, so the view
                        // model's keys must use the same resources.
                        if (topic == getString(R.string.mobile) ||
                            topic == getString(R.string.wireless) ||
                            topic == getString(R.string.ethernet)
                        ) {
                            customColorInt = Color.parseColor("#FFCC2E")
                        }
                    })
                }
                recyclerViewInfoList.adapter = InfoListAdapter(requireContext(), menuItems)
            }
            TestsManager.Tests.TST_HW_SIMCARD -> {
                // Hides the bottom buttons, title and list and shows only the message. While this
                // test runs, only the SIM check callbacks can end it.
                binding.bottomNav.root.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                binding.rvInfoList.visibility = View.GONE

                binding.displayMessage.text = getString(R.string.teste_sim_card)
                binding.displayMessage.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun setupButtonClickListeners() {
        // The Test button is always hidden. Exit is always wired, and Next is shown and wired only
        // when TestsManager.isChain is set.
        binding.bottomNav.btnTest.visibility = View.GONE

        binding.bottomNav.btnExit.setOnClickListener {
            // Deactivate Button Clickability
            clickableButtons(false)
            // Set cancelAll to true to interrupt other tests
            TestsManager.cancelAll = true
            // Finish Test
            finishTest(true)
        }

        if (TestsManager.isChain) {
            binding.bottomNav.btnNext.visibility = View.VISIBLE
            binding.bottomNav.btnNext.setOnClickListener {
                // Deactivate Button Clickability
                clickableButtons(false)
                // Finish Test
                finishTest(true)
            }
        }
    }

    private fun clickableButtons(isClickable: Boolean) {
        binding.bottomNav.btnExit.isClickable = isClickable
        binding.bottomNav.btnNext.isClickable = isClickable
        binding.bottomNav.btnTest.isClickable = isClickable
    }

    /**
     * Every path ends here. Exit, Next, the timer and SIM success pass true, and only SIM failure
     * passes false.
     */
    private fun finishTest(result: Boolean) {
        sharedViewModel.finishTest(result)
    }
}
