package br.com.lanranex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.AppConfig
import br.com.lanranex.Application
import br.com.lanranex.ConfigPlatf
import br.com.lanranex.DeviceGlobalSettings
import br.com.lanranex.INTENT_OLD_TRANSACTION
import br.com.lanranex.INTENT_TRANSACTION
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.interfaces.MenuDrawer
import br.com.lanranex.ui.fragment.inner.InnerFragmentMenuArgs
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializer
import br.com.velmeno.integration.model.IntegrationStage
import br.com.velmeno.integration.viewmodel.IntegrationViewModel
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWOPER
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts nav_graph behind the toolbar and the side menu, turns the library's stages into screens
 * and takes the payment requests of other apps.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MenuDrawer, View.OnClickListener {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var configPlatf: ConfigPlatf

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    @Inject
    lateinit var deviceGlobalSettings: DeviceGlobalSettings

    @Inject
    lateinit var pdc: PDC

    @Inject
    lateinit var telemetria: Telemetria

    @Inject
    lateinit var sdkInitializer: SDKInitializer

    val binding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingInflater(this))

    val pgwebViewModel: PGWebViewModel by ViewModelLazy(
        PGWebViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        ViewModelCreationExtrasProducer(null, this)
    )

    private val integrationViewModel: IntegrationViewModel by ViewModelLazy(
        IntegrationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ViewModelFactoryProducerAlt(this),
        ActivityCreationExtrasProvider(null, this)
    )

    private val navigationController: InnerFragmentNavigationController by viewModels()

    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private val infoApp: PGWInfoApp
        get() = PGWInfoApp(appConfig.name, appConfig.company, appConfig.version, appConfig.capacity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toobarMain.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sdkInitializer.initModules(applicationContext)
        deviceGlobalSettings.setDefaultOnRuntime(this)

        binding.itensMenu.clItensMenu.children.filter(TextViewFilter).forEach {
            it.setOnClickListener(AnalyticsClickListener("lateral_menu", it, emptyArray(), this))
        }

        pgwebViewModel.pgwStage.observeWith(::onStage)
        pgwebViewModel.mutableOperType.observeWith(OperTypeMenuVisibility(this))
        pgwebViewModel.mutablePersonalizacao.observeWith(ToolbarColorsHandler(binding, this))
        pgwebViewModel.receiveAnalyticsEvents.observeWith(AnalyticsEventsResetter(this))
        pgwebViewModel.mutableSaidaTransacao.observeWith { reply: Intent? ->
            // The legacy integration gets its reply as the activity result.
            reply?.let {
                setResult(RESULT_OK, it)
                finish()
            }
        }
        integrationViewModel.integrationStageObserver.observeWith(::onIntegrationStage)

        // Requests from other apps wait until the library has started.
        lifecycleScope.launch {
            OnCreateFilterFlow((application as Application).pgInitState).first()
            treatIntegrationIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch {
            OnNewIntentFilterFlow((application as Application).pgInitState).first()
            treatIntegrationIntent(intent)
        }
    }

    private fun treatIntegrationIntent(intent: Intent?) {
        if (intent?.action == INTENT_TRANSACTION || intent?.action == INTENT_OLD_TRANSACTION) {
            pgwebViewModel.isIntegration = true
            integrationViewModel.treatReceivedIntent(intent)
        }
    }

    private fun onIntegrationStage(stage: IntegrationStage?) {
        when (stage) {
            is IntegrationStage.TransactionDataReady -> {
                pgwebViewModel.personalizacao = stage.personalizacao
                navigate(NavGraphDirections.actionGlobalValueFragment(stage.amount))
            }
            IntegrationStage.Leave -> finish()
            null -> Unit
        }
    }

    private fun onStage(stage: PGWStage?) {
        when (stage) {
            is PGWStage.LoadingDisplay, is PGWStage.Display, is PGWStage.Pin,
            is PGWStage.MoreDataCapture, is PGWStage.MoreDataMenu ->
                if (navigationController.isActive) navigationController(stage) else openStage(stage)
            is PGWStage.HardwareTestStage -> {
                // The test screen, also over an open menu, moves its inner graph from the stage.
                if (navController.currentDestination?.id != R.id.hardwareTestFragment) navigate(NavGraphDirections.actionHardwareTests())
                navigationController(stage)
            }
            is PGWStage.Receipt -> navigate(
                if (pgwebViewModel.isAdmTransaction)
                    NavGraphDirections.actionReceiptAdm(stage.messageResult, stage.cardholderReceipt, stage.receipts, stage.isReport)
                else
                    NavGraphDirections.actionReceipt(stage.messageResult, stage.cardholderReceipt, stage.receipts, stage.isReport)
            )
            is PGWStage.BottomSheet -> navigate(NavGraphDirections.actionBottomSheet(stage.iRet))
            is PGWStage.SelfTestBottomSheet ->
                navigate(NavGraphDirections.actionSelfTestBottomSheet(stage.iRet, stage.message.orEmpty()))
            PGWStage.Home -> {
                unlockDrawer()
                navigate(NavGraphDirections.actionHome())
            }
            PGWStage.PrintReports -> navigate(NavGraphDirections.actionReports())
            PGWStage.Leave -> finish()
            else -> Unit
        }
    }

    /**
     * A step that arrives while no value screen is open opens the screen that shows it.
     */
    private fun openStage(stage: PGWStage) {
        when (stage) {
            is PGWStage.Display -> navigate(NavGraphDirections.actionDisplay(stage.display, stage.personalizacao))
            is PGWStage.Pin -> navigate(NavGraphDirections.actionPin(stage.pin, stage.numberOfDigits, stage.amount))
            is PGWStage.MoreDataMenu -> if (stage.notAdmMenu) {
                navigate(NavGraphDirections.actionGlobalValueFragment(stage.amount))
                navigationController(stage)
            } else {
                navController.navigate(
                    R.id.action_global_admFragment,
                    InnerFragmentMenuArgs(stage.menu, stage.amount, stage.personalizacao).toBundle()
                )
            }
            is PGWStage.MoreDataCapture -> {
                navigate(NavGraphDirections.actionGlobalValueFragment(stage.amount))
                navigationController(stage)
            }
            else -> Unit
        }
    }

    private fun navigate(direction: NavDirections) {
        runCatching { navController.navigate(direction) }.onFailure { it.printStackTrace() }
    }

    private fun toSplash(args: SplashActivityArgs) {
        startActivity(Intent(this, SplashActivity::class.java).putExtras(args.toBundle()))
        finish()
    }

    private fun startTransaction(operation: PWOPER) {
        // The amount "0" marks the administrative menu (PGWStage.notAdmMenu), shown on admFragment.
        pgwebViewModel.createNewTransaction(PGWTransactionModel("0", operation, infoApp), this)
    }

    override fun onClick(view: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (view.id) {
            R.id.bt_nav_sale, R.id.bt_nav_transactions, R.id.bt_nav_automacao -> navigate(NavGraphDirections.actionHome())
            R.id.bt_nav_standalone -> navigate(NavGraphDirections.actionHome(isStandaloneSale = true))
            R.id.bt_nav_ativar_cp -> navigate(NavGraphDirections.actionToLogout())
            R.id.bt_nav_adm -> startTransaction(PWOPER.ADMIN)
            R.id.bt_nav_report, R.id.bt_nav_print_reports -> navigate(NavGraphDirections.actionReports())
            R.id.bt_nav_impressoes -> navigate(NavGraphDirections.actionCpPrints())
            R.id.bt_nav_apps -> navigate(NavGraphDirections.actionPasswordValidation(PasswordValidationDestination.APPS_LIST))
            R.id.bt_nav_pinpad -> navigate(NavGraphDirections.actionPasswordValidation(PasswordValidationDestination.PINPAD))
            R.id.bt_nav_settings -> navigate(NavGraphDirections.actionToConfig())
            R.id.bt_nav_meet_c6_portal, R.id.bt_nav_c6express -> navigate(NavGraphDirections.actionGlobalFragmentMeetC6Portal())
            R.id.bt_nav_help -> navigate(NavGraphDirections.actionHelp())
            R.id.bt_nav_about -> navigate(NavGraphDirections.actionAbout())
            R.id.bt_nav_logs -> pgwebViewModel.pgwebInteractor.exportLogs()?.let(::startActivity)
            R.id.bt_nav_logout -> {
                controlPayUserData.isControlPay = false
                toSplash(SplashActivityArgs(isLogoff = true))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home &&
            binding.drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED
        ) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The screens that take a physical keyboard listen to this broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("keydown").putExtra("keycode", keyCode))
        return super.onKeyDown(keyCode, event)
    }

    override fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun blockMenuItems(block: Boolean) {
        binding.itensMenu.clItensMenu.children.forEach { it.isEnabled = !block }
    }

    override fun updateTitle(titulo: String) {
        supportActionBar?.title = titulo
    }

    override fun updateSubtitleTitle(subTitulo: String) {
        supportActionBar?.subtitle = subTitulo
    }

    override fun updateHierarchySubTitle(proximaEtapa: String) {
        supportActionBar?.subtitle = proximaEtapa
    }

    override fun validateToolbarState() {
        // An integration keeps the calling app's look: no side menu and no way into it.
        if (pgwebViewModel.isIntegration) lockDrawer() else unlockDrawer()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<T>.observeWith(handler: (T) -> Unit) =
        observe(this@MainActivity, LifecycleObserverAdapter(handler as (Any?) -> Unit))
}
