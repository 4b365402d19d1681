/*
 * Gathers the navigation actions available from this screen. Each function forwards its arguments
 * unchanged to the action of the same name on InnerHardwareTestNavGraphDirections. The private
 * constructor means the functions are used only through the companion object.
 */
package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections
import br.com.lanranex.InnerHardwareTestNavGraphDirections
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao

class NotAvailableFragmentDirections private constructor() {
  companion object {
    public fun actionDestNotAvailable(message: String): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestNotAvailable(message)

    /**
     * A null valueInfo is passed through as is.
     */
    public fun actionDestDeviceTestStatus(test: TestsManager.Tests, valueInfo: String?): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(test, valueInfo)

    public fun actionDestKeybuttons(): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestKeybuttons()

    public fun actionDestKeybuttonsPhysical(): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestKeybuttonsPhysical()

    public fun actionDestInterfaceTest(test: TestsManager.Tests): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(test)

    public fun actionDestCardReaderTest(event: TestsManager.CardReaderEvent): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(event)

    /**
     * personalizacao defaults to null, so callers can pass only the display data.
     */
    public fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?
        = null): NavDirections = InnerHardwareTestNavGraphDirections.actionDisplay(dataDisplay,
        personalizacao)
  }
}
