/*
 * Exposes the navigation actions available from the interface I/O test screen as companion
 * functions. Each one delegates to InnerHardwareTestNavGraphDirections with its arguments
 * unchanged and returns the resulting NavDirections. The class cannot be instantiated, so all use
 * goes through the companion.
 */
package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections
import br.com.lanranex.InnerHardwareTestNavGraphDirections
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerTestInterfaceIOFragmentDirections private constructor() {
    companion object {
        fun actionDestNotAvailable(message: String): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestNotAvailable(message)

        fun actionDestDeviceTestStatus(test: TestsManager.Tests, valueInfo: String?): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(test, valueInfo)

        fun actionDestKeybuttons(): NavDirections = InnerHardwareTestNavGraphDirections.actionDestKeybuttons()

        fun actionDestKeybuttonsPhysical(): NavDirections = InnerHardwareTestNavGraphDirections.actionDestKeybuttonsPhysical()

        fun actionDestInterfaceTest(test: TestsManager.Tests): NavDirections =
            InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(test)

        fun actionDestCardReaderTest(event: TestsManager.CardReaderEvent): NavDirections = InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(event)

        /**
         * personalizacao is nullable and is passed through as given alongside dataDisplay; no
         * default is filled in here.
         */
        fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections = InnerHardwareTestNavGraphDirections.actionDisplay(dataDisplay, personalizacao)

    }
}
