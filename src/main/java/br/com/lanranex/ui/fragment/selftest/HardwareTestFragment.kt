/*
 * Shows a hardware self-test step inside a nested navigation host, choosing the inner destination
 * from the stage published by an activity-scoped view model. The fragment marks itself active in
 * that model when its view is created and inactive when the view is destroyed. Each
 * HardwareTestStage it observes is mapped by its test index to a test screen, a keyboard screen, a
 * device status screen or a not-available screen.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.InnerHardwareTestNavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentHardwareTestBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.model.TestsManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HardwareTestFragment : Hilt_HardwareTestFragment(R.layout.fragment_hardware_test) {

    private val binding: FragmentHardwareTestBinding by viewBinding(FragmentHardwareTestBinding::bind)

    /**
     * Activity-scoped, so the same instance is shared with the host activity and any other
     * fragment that asks for it there.
     */
    private val navigationController: InnerFragmentNavigationController by activityViewModels()

    /**
     * On first access this finds the child NavHostFragment in the cvHWTest container and sets its
     * graph, so it may only be read once the view and binding exist.
     */
    private val hwTestInnerController: NavController by lazy {
        with((childFragmentManager.findFragmentById(binding.cvHWTest.id) as NavHostFragment)) {
            navController.apply {
                setGraph(R.navigation.inner_hardware_test_nav_graph, null)
            }
        }
    }

    /**
     * Each of these four flags evaluates to true, so the printer, magstripe, chip and contactless
     * indexes all route to the not-available screen with that reader's name.
     */
    private val printerUnavailable: Boolean by lazy {
        true
    }

    private val iccReaderUnavailable: Boolean by lazy {
        true
    }

    private val ctlsReaderUnavailable: Boolean by lazy {
        true
    }

    private val magReaderUnavailable: Boolean by lazy {
        true
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Balances the activeFragment call in onViewCreated.
        navigationController.deactivateFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Marks this fragment active before it subscribes to stage updates.
        navigationController.activeFragment()

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // start again on a new view.
        navigationController().observe(viewLifecycleOwner) { stage ->

            if(stage is PGWStage.HardwareTestStage) {
                // Each matching stage triggers a new navigate call on the inner controller, which
                // builds its graph on first use. For example, a stage whose testIndex equals the
                // keyboard test's index goes to the physical-keys screen when TestsManager reports
                // a physical keyboard, and to the on-screen keys otherwise.
                hwTestInnerController.navigate(
                    when (stage.testIndex) {
                        TestsManager.Tests.TST_HW_PRINTER.index -> {
                            if (printerUnavailable) {
                                InnerHardwareTestNavGraphDirections.actionDestNotAvailable(getString(R.string.impressora))
                            } else {
                                InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(
                                    TestsManager.Tests.TST_HW_PRINTER
                                )
                            }
                        }
                        TestsManager.Tests.TST_HW_DISPLAY.index -> InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(
                            TestsManager.Tests.TST_HW_DISPLAY
                        )
                        TestsManager.Tests.TST_HW_KEYBOARD.index -> {
                            if (TestsManager.hasPhysicalKeyboard)  InnerHardwareTestNavGraphDirections.actionDestKeybuttonsPhysical()
                            else InnerHardwareTestNavGraphDirections.actionDestKeybuttons()
                        }
                        TestsManager.Tests.TST_HW_MAGSTRIPE.index -> {
                            if(magReaderUnavailable) {
                                InnerHardwareTestNavGraphDirections.actionDestNotAvailable(getString(R.string.tarja))
                            } else {
                                InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(
                                    TestsManager.CardReaderEvent.CARD_READER_EVENT_MAGSTRIPE
                                )
                            }
                        }
                        TestsManager.Tests.TST_HW_CHIPCARD.index -> {
                            if(iccReaderUnavailable) {
                                InnerHardwareTestNavGraphDirections.actionDestNotAvailable(getString(R.string.cartao_com_chip))
                            } else {
                                InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(
                                    TestsManager.CardReaderEvent.CARD_READER_EVENT_ICC
                                )
                            }
                        }
                        TestsManager.Tests.TST_HW_CTLS.index -> {
                            if(ctlsReaderUnavailable) {
                                InnerHardwareTestNavGraphDirections.actionDestNotAvailable(getString(R.string.contactless))
                            } else {
                                InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(
                                    TestsManager.CardReaderEvent.CARD_READER_EVENT_CTLS
                                )
                            }
                        }
                        TestsManager.Tests.TST_HW_TOUCH.index -> InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(TestsManager.Tests.TST_HW_TOUCH)
                        // The info and network status screens get null as their extra value, and
                        // only the SIM card screen gets the stage's valueInfo.
                        TestsManager.Tests.TST_HW_INFO.index -> InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(TestsManager.Tests.TST_HW_INFO, null)
                        TestsManager.Tests.TST_HW_NETWORK.index -> InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(TestsManager.Tests.TST_HW_NETWORK, null)
                        // Any index not listed above falls through to the not-available screen
                        // with a fixed label.
                        TestsManager.Tests.TST_HW_SIMCARD.index -> InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(TestsManager.Tests.TST_HW_SIMCARD, stage.valueInfo)
                        else -> InnerHardwareTestNavGraphDirections.actionDestNotAvailable("Não Indexado!")
                    }
                )
            }
        }
    }
}
