/*
 * Lists the navigation actions reachable from the physical keyboard screen. Every function is a
 * thin pass-through to InnerHardwareTestNavGraphDirections that returns the NavDirections built
 * there, ready for NavController.navigate. The private constructor means callers use only the
 * companion functions.
 */
package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections
import br.com.lanranex.InnerHardwareTestNavGraphDirections
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao

class KeyboardPhysicalFragmentDirections private constructor() {
    companion object {
        fun actionDestNotAvailable(message: String): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestNotAvailable(message)

        fun actionDestDeviceTestStatus(test: TestsManager.Tests, valueInfo: String?): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(test, valueInfo)

        fun actionDestKeybuttons(): NavDirections = InnerHardwareTestNavGraphDirections.actionDestKeybuttons()

        fun actionDestKeybuttonsPhysical(): NavDirections = InnerHardwareTestNavGraphDirections.actionDestKeybuttonsPhysical()

        fun actionDestInterfaceTest(test: TestsManager.Tests): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(test)

        /**
         * The CardReaderEvent is handed over unchanged, so the card reader destination receives
         * the caller's event object as its argument.
         */
        fun actionDestCardReaderTest(event: TestsManager.CardReaderEvent): NavDirections = InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(event)

        fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections = InnerHardwareTestNavGraphDirections.actionDisplay(dataDisplay, personalizacao)

    }
}
