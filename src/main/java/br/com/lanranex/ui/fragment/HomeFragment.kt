/*
 * Runs the home screen in one of three panels, chosen once when the view is created: a sale
 * keyboard when args.isStandaloneSale is set, the pending external payments when
 * controlPayUserData.isControlPay is set, and otherwise a list of automation apps to launch. The
 * keyboard builds the typed amount in amount and passes it to startSale, which creates a
 * PWOPER.SALE transaction and navigates to the value screen; initControlPayTransaction also ends
 * in startSale. The payments panel polls on a one-second loop gated by cpLoop. deviceStateObserver
 * runs in every mode but toggles the enter button only for a standalone sale. onResume and onPause
 * pair the keyboard broadcast registration with the card listener's standalone flag.
 */
package br.com.lanranex.ui.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavArgsLazy
import br.com.lanranex.DeviceGlobalSettings
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentHomeBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.executeOnUI
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.model.AppAutomacao
import br.com.lanranex.ui.adapter.AppAutomationAdapter
import br.com.lanranex.ui.adapter.CPTransactionAdapter
import br.com.lanranex.viewmodel.AboutViewModel
import br.com.lanranex.viewmodel.AppViewModel
import br.com.lanranex.viewmodel.InfoAppViewModel
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.core.CurrencyFormat
import br.com.velmeno.core.extensions.formatValue
import br.com.velmeno.features.itens.battery.Battery
import br.com.velmeno.features.itens.battery.BatteryLevel
import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.payment.interfaces.CardEventListenerBase
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Lowest battery percentage that deviceStateObserver still counts as charged; the test is >=, so 6
 * passes and 5 disables the enter button.
 */
private const val PERCENTAGE_BATTERY_DISCHARGED = 6

/**
 * Longest amount typed on the sale keyboard, in cents.
 */
private const val MAX_AMOUNT_DIGITS = 9

/**
 * Home: the sale keyboard in standalone mode, the pending ControlPay payments in ControlPay mode,
 * else the automation apps; the device state decides whether a sale can start.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    /**
     * Its level() is one of the sources combined in deviceStateObserver.
     */
    @Inject
    lateinit var battery: Battery

    /**
     * Restarted in each onResume and told whether a standalone sale is active; onPause sets that
     * flag back to false.
     */
    @Inject
    lateinit var cardEventListener: CardEventListenerBase

    @Inject
    lateinit var deviceGlobalSettings: DeviceGlobalSettings

    /**
     * Read for the mode and the new-installation flag, and written to clear the current external
     * payment once a transaction finishes.
     */
    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    /**
     * If isInstalled() is false and the device is not in isControlPay mode, onViewCreated logs out
     * at once.
     */
    @Inject
    lateinit var pdc: PDC

    internal val binding: FragmentHomeBinding by viewBinding(HomeFragmentBindingFunction::invoke)

    /**
     * Only isStandaloneSale is read here, both to pick the panel and as a constant in the
     * device-state combine.
     */
    private val args: HomeFragmentArgs by NavArgsLazy(HomeFragmentArgs::class, HomeFragmentNavArgs(this))

    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class, HomeFragmentAppViewModelActivityStore(this), HomeFragmentAppViewModelActivityFactory(this), HomeFragmentAppViewModelActivityExtras(null, this)
    )
    private val infoAppViewModel: InfoAppViewModel by ViewModelLazy(
        InfoAppViewModel::class, HomeFragmentInfoAppViewModelActivityStore(this), HomeFragmentInfoAppViewModelActivityFactory(this), HomeFragmentInfoAppViewModelActivityExtras(null, this)
    )
    private val valueViewModel: ValueViewModel by ViewModelLazy(
        ValueViewModel::class, HomeFragmentValueViewModelActivityStore(this), HomeFragmentValueViewModelActivityFactory(this), HomeFragmentValueViewModelActivityExtras(null, this)
    )
    private val aboutViewModel: AboutViewModel by ViewModelLazy(
        AboutViewModel::class, HomeFragmentAboutViewModelActivityStore(this), HomeFragmentAboutViewModelActivityFactory(this), HomeFragmentAboutViewModelActivityExtras(null, this)
    )

    /**
     * True when the pending payments may be asked for again; enableCpLoopAfterDelay sets it 30 s
     * after each request.
     */
    internal var cpLoop = true

    /**
     * Typed digits with leading zeros stripped; empty means no amount. The raw digits, not the
     * formatted text, go to startSale.
     */
    private var amount = ""

    /**
     * Lazy so that onResume and onPause work on the same instance; unregisterReceiver matches the
     * receiver object that was registered.
     */
    private val physicalKeyboardReceiver by lazy { HomeFragmentPhysicalKeyboardReceiver(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireMenuActivity().unlockDrawer()
        // Caches the model only when infoAppPG is non-null.
        infoAppPG?.let(infoAppViewModel::cacheModel)

        // Returning here skips the panel set-up and deviceStateObserver, so nothing is observed on
        // a view that is leaving.
        if (!pdc.isInstalled() && !controlPayUserData.isControlPay) {
            navController.navigate(NavGraphDirections.actionToLogout())
            return
        }
        // The flag is cleared before the installation call, so a recreated view does not start the
        // installation a second time.
        if (controlPayUserData.isControlPay && controlPayUserData.isNewInstallation) {
            controlPayUserData.isNewInstallation = false
            controlPayViewModel.instalacaoPdcMuxx(infoAppPG)
        }

        // Exactly one panel is visible, and a standalone sale wins over isControlPay mode; the
        // when below picks the same panel.
        binding.viewSale.root.isVisible = args.isStandaloneSale
        binding.viewTransactions.root.isVisible = !args.isStandaloneSale && controlPayUserData.isControlPay
        binding.viewAutomacao.root.isVisible = !args.isStandaloneSale && !controlPayUserData.isControlPay

        when {
            args.isStandaloneSale -> showViewSale()
            controlPayUserData.isControlPay -> showViewTransactions()
            else -> showViewAutomacao()
        }
        // Started in every mode; its collector acts only when the standalone value is true.
        deviceStateObserver()
    }

    override fun onResume() {
        super.onResume()
        cardEventListener.restartJob()
        // Registration is keyed to the "keydown" action and lasts only while the fragment is
        // resumed.
        cardEventListener.setValueStandaloneSale(args.isStandaloneSale)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(physicalKeyboardReceiver, IntentFilter("keydown"))
    }

    override fun onPause() {
        // The standalone flag is cleared before the receiver goes, so the card listener no longer
        // treats the screen as a sale once paused.
        cardEventListener.setValueStandaloneSale(false)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(physicalKeyboardReceiver)
        super.onPause()
    }

    private fun showViewSale() = with(binding.viewSale) {
        updateVisor()
        // Leading zeros are trimmed before the length check, so typing 0 on an empty amount leaves
        // it empty. With 8 digits typed, a ninth is accepted; a tenth gives length 10 > 9 and the
        // key is ignored.
        keyboardSale.onDigitClicked { digit ->
            if ((amount + digit).trimStart('0').length <= MAX_AMOUNT_DIGITS) amount = (amount + digit).trimStart('0')
            updateVisor()
        }
        keyboardSale.onClearClicked {
            // On an empty amount dropLast is a no-op.
            amount = amount.dropLast(1)
            updateVisor()
        }
        keyboardSale.onCancelClicked {
            amount = ""
            updateVisor()
            true
        }
        keyboardSale.onEnterClicked {
            // An empty amount shows the error instead of starting a sale; the next key press hides
            // it again through updateVisor.
            if (amount.isEmpty()) {
                tvErrorValue.isVisible = true
            } else {
                startSale(amount)
            }
            true
        }
    }

    /**
     * Every key path calls this, which also hides the empty-amount error.
     */
    private fun updateVisor() = with(binding.viewSale) {
        tvErrorValue.isVisible = false
        tvVisorValue.text = amount.formatValue()
    }

    /**
     * Requires infoAppPG to be non-null, or the !! throws. The value view model is cleaned before
     * the transaction is created, and the same unformatted amount goes both to the transaction and
     * to the value screen.
     */
    private fun startSale(saleAmount: String) {
        valueViewModel.clean()
        pgwebViewModel.createNewTransaction(
            PGWTransactionModel(saleAmount, PWOPER.SALE, infoAppPG!!), requireActivity()
        )
        navController.navigate(NavGraphDirections.actionGlobalValueFragment(saleAmount))
    }

    private fun showViewTransactions() = with(binding.viewTransactions) {
        // This adapter stays only until the first response arrives; each later response installs a
        // new adapter with its list.
        rvListaTransacoes.adapter = CPTransactionAdapter(HomeFragmentEmptyListPaymentStarter(this@HomeFragment))
        btnUpdateApps.setOnClickListener { controlPayViewModel.getPagamentosExterno() }
        controlPayViewModel.transactionsListLiveData.observe(viewLifecycleOwner) { response ->
            val payments = response?.pagamentosExternos.orEmpty()
            tvDatahora.text = response?.data
            rvListaTransacoes.adapter = CPTransactionAdapter(HomeFragmentListedPaymentStarter(this@HomeFragment))
                .apply { submitList(payments) }
            // With the automatic transaction on, the first pending payment starts by itself.
            if (aboutViewModel.getAutomaticTransaction()) payments.firstOrNull()?.let(::initControlPayTransaction)
        }
        // The PDC installed after an activation leads on to the virtual terminal, whose payments are
        // listed.
        controlPayViewModel.installationPGWebResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.iRet == PWRET.OK.int) {
                controlPayViewModel.resetInstallationCP()
                controlPayViewModel.getDadosTerminalVirtual()
            }
        }
        // A successful installation result triggers a fresh fetch of the pending payments.
        controlPayViewModel.installationControlPayResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ControlPayResult.Success) controlPayViewModel.getPagamentosExterno()
        }
        // A sale started from a row ends here: ControlPay gets the result kept at its end.
        controlPayViewModel.transactionFinishedLiveData.observe(viewLifecycleOwner) { finished ->
            if (finished) controlPayUserData.dadosPagamentoExternoCorrente = null
        }
        // When returning with a formatted transaction and a current external payment still held,
        // that payment is finalized by its id.
        if (!controlPayUserData.pgwebTransactionFormated.isNullOrEmpty())
            controlPayUserData.dadosPagamentoExternoCorrente?.let { controlPayViewModel.finalizaPagamentoExternoEmOperacao(it.id) }
        // Ticks every second for as long as the view lifecycle scope lives. cpLoop is cleared
        // before the fetch so that later ticks skip, and a child coroutine sets it again; a fetch
        // at t=0 is followed by skipped ticks until then.
        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                if (cpLoop) {
                    cpLoop = false
                    controlPayViewModel.getPagamentosExterno()
                    launch { enableCpLoopAfterDelay() }
                }
                delay(1000)
            }
        }
    }

    /**
     * Marks the external payment as started, then runs the normal sale with the raw amount taken
     * from its formatted final value.
     */
    internal fun initControlPayTransaction(pagamentoExterno: ControlPayPagamentoExterno) {
        controlPayViewModel.initPagamentoExterno(pagamentoExterno)
        startSale(CurrencyFormat.rawCurrency(pagamentoExterno.intencaoVenda.valorFinalFormat))
    }

    private fun showViewAutomacao() = with(binding.viewAutomacao) {
        val adapter = AppAutomationAdapter().apply {
            // app.name is used as the package name; when no launch intent exists for it, nothing
            // happens.
            getItemClickListener = { app ->
                requireContext().packageManager.getLaunchIntentForPackage(app.name.toString())
                    ?.let(::startActivity)
            }
        }
        rvMenuApps.adapter = adapter
        btnUpdateApps.setOnClickListener { appViewModel.updateIntegrationApps() }
        appViewModel.integrationApps.observe(viewLifecycleOwner) { apps ->
            adapter.submitList(apps)
            // The no-app notice shows exactly when the submitted list is empty.
            notifyNoApp.isVisible = apps.isEmpty()
        }
    }

    /**
     * The sale keyboard takes an amount only while the device is connected and its battery can
     * carry a transaction.
     */
    private fun deviceStateObserver() {
        // Packs the four values into one list so that combine can emit a single value per change.
        val deviceState: (Connection.State?, BatteryLevel?, List<AppAutomacao>, Boolean) -> List<Any?> =
            { state, level, apps, standalone -> listOf(state, level, apps, standalone) }
        viewLifecycleOwner.lifecycleScope.launch {
            combine(
                connection.stateFlow(),
                battery.level().asFlow(),
                appViewModel.integrationApps.asFlow(),
                flowOf(args.isStandaloneSale),
                HomeFragmentOperationalFlow(deviceState)
            ).collect { values ->
                val (state, level, _, standalone) = values as List<*>
                // A missing level counts as charged; otherwise the battery must be operational and
                // at least 6%, so 5% gives false.
                val charged = (level as BatteryLevel?)?.let {
                    it.isOperational && it.percentage >= PERCENTAGE_BATTERY_DISCHARGED
                } ?: true
                // A missing connection state counts as connected.
                val connected = (state as Connection.State?)?.isConnected ?: true
                // The enter button is enabled only when charged and connected are both true, and
                // the toggle runs on the UI thread.
                if (standalone == true) executeOnUI(HomeFragmentToggleEnterButton(charged && connected, this@HomeFragment))
            }
        }
    }

    companion object {
        /**
         * Calls the given four-argument function with the four values and returns its list, from a
         * suspend context.
         */
        @JvmStatic
        suspend fun `deviceStateObserver$suspendConversion0`(
            function: kotlin.jvm.functions.Function4<Connection.State?, BatteryLevel?, List<AppAutomacao>, Boolean, List<Any?>>,
            state: Connection.State?,
            level: BatteryLevel?,
            list: List<AppAutomacao>,
            standalone: Boolean
        ): List<Any?> = function.invoke(state, level, list, standalone)
    }
}
