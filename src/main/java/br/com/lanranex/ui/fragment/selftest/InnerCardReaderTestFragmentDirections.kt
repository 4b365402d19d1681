/*
 * Offers the navigation actions available from the inner card reader test screen. Each function
 * passes its arguments unchanged to the matching InnerHardwareTestNavGraphDirections factory and
 * returns the resulting NavDirections. No state is kept.
 */
package br.com.lanranex.ui.fragment.selftest

import androidx.navigation.NavDirections

import br.com.lanranex.InnerHardwareTestNavGraphDirections
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao

class InnerCardReaderTestFragmentDirections private constructor() {
  companion object {
    fun actionDestNotAvailable(message: String): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestNotAvailable(message)

    /**
     * valueInfo may be null, and it is still forwarded, which matches
     * InnerDeviceStatusFragmentArgs requiring the key while allowing a null value.
     */
    fun actionDestDeviceTestStatus(
      test: TestsManager.Tests,
      valueInfo: String?
    ): NavDirections = InnerHardwareTestNavGraphDirections.actionDestDeviceTestStatus(test,
        valueInfo)

    fun actionDestKeybuttons(): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestKeybuttons()

    fun actionDestKeybuttonsPhysical(): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestKeybuttonsPhysical()

    fun actionDestInterfaceTest(test: TestsManager.Tests): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestInterfaceTest(test)

    fun actionDestCardReaderTest(event: TestsManager.CardReaderEvent): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDestCardReaderTest(event)

    /**
     * Unlike the hardware test screen's actionDisplay, this one has no isConfigurationPdc
     * parameter.
     */
    fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?
    ): NavDirections =
        InnerHardwareTestNavGraphDirections.actionDisplay(dataDisplay, personalizacao)
  }
}
