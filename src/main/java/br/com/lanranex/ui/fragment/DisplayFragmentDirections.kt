/*
 * Offers the navigation actions reachable from the display screen as companion-object factory
 * functions. Each returns the NavDirections built by the same-named NavGraphDirections function,
 * with its arguments passed straight through. The private constructor leaves the companion as the
 * only way in, and no state is kept between calls. Any destination choice or argument packing
 * happens inside NavGraphDirections, not here.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

public class DisplayFragmentDirections private constructor() {
  public companion object {
    /**
     * Named arguments bind each value by name, so a change in NavGraphDirections' parameter order
     * cannot swap them. isConfigurationPdc defaults to false.
     */
    public fun actionDisplay(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplay(
        dataDisplay = dataDisplay,
        personalizacao = personalizacao,
        isConfigurationPdc = isConfigurationPdc
    )

    /**
     * Takes the same arguments and defaults as actionDisplay but forwards them to the separate
     * no-animation action.
     */
    public fun actionDisplayNoAnimation(
      dataDisplay: DisplayMessage,
      personalizacao: Personalizacao?,
      isConfigurationPdc: Boolean = false,
    ): NavDirections = NavGraphDirections.actionDisplayNoAnimation(
        dataDisplay = dataDisplay,
        personalizacao = personalizacao,
        isConfigurationPdc = isConfigurationPdc
    )

    /**
     * The values are passed by position, so the order message, numberOfDigits, amount must match
     * NavGraphDirections.actionPin's parameter order.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * Only receipts is non-null; messageResult and cardholderReceipt accept null, and isReport is
     * false when omitted.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceipt(
        messageResult = messageResult,
        cardholderReceipt = cardholderReceipt,
        receipts = receipts,
        isReport = isReport
    )

    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = NavGraphDirections.actionReceiptAdm(
        messageResult = messageResult,
        cardholderReceipt = cardholderReceipt,
        receipts = receipts,
        isReport = isReport
    )

    /**
     * Both flags default to false, so actionHome() with no arguments asks for the plain home
     * action. Without JvmOverloads, Java callers must pass both flags.
     */
    public fun actionHome(isStandaloneSale: Boolean = false, isNewInstallation: Boolean = false):
        NavDirections = NavGraphDirections.actionHome(isStandaloneSale, isNewInstallation)

    public fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    /**
     * iRet is forwarded unchanged, with no range check at this level.
     */
    public fun actionBottomSheet(iRet: Int): NavDirections =
        NavGraphDirections.actionBottomSheet(iRet)

    public fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

    public fun actionPasswordValidationAbout(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidationAbout(passwordDestination)

    public fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    public fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    public fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    public fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    public fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    public fun actionCpPrints(): NavDirections = NavGraphDirections.actionCpPrints()

    /**
     * Called with no argument, this forwards false for isLogout.
     */
    public fun actionToLogout(isLogout: Boolean = false): NavDirections =
        NavGraphDirections.actionToLogout(isLogout)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    public fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    public fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    public fun actionHardwareTests(): NavDirections = NavGraphDirections.actionHardwareTests()

    /**
     * Both values are required, and nothing here checks iRet or the message text before
     * forwarding.
     */
    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet = iRet, message = message)

    public fun actionToConfig(): NavDirections = NavGraphDirections.actionToConfig()
  }
}
