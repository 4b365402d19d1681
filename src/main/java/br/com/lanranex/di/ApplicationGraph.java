package br.com.lanranex.di;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import br.com.lanranex.AppConfig;
import br.com.lanranex.Application;
import br.com.lanranex.Application_GeneratedInjector;
import br.com.lanranex.ConfigPlatf;
import br.com.lanranex.DefaultInitializeAtAppStartup;
import br.com.lanranex.DeviceGlobalSettings;
import br.com.lanranex.DeviceGlobalSettingsImpl;
import br.com.lanranex.InitializeAtAppStartup;
import br.com.lanranex.ui.activity.BaseActivity;
import br.com.lanranex.ui.activity.BaseActivity_GeneratedInjector;
import br.com.lanranex.ui.activity.BaseActivity_MembersInjector;
import br.com.lanranex.ui.activity.MainActivity;
import br.com.lanranex.ui.activity.MainActivity_GeneratedInjector;
import br.com.lanranex.ui.activity.MainActivity_MembersInjector;
import br.com.lanranex.ui.activity.SplashActivity;
import br.com.lanranex.ui.activity.SplashActivity_GeneratedInjector;
import br.com.lanranex.ui.fragment.AboutFragment;
import br.com.lanranex.ui.fragment.AboutFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.AboutFragment_MembersInjector;
import br.com.lanranex.ui.fragment.BaseFragment;
import br.com.lanranex.ui.fragment.BaseFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.BaseFragment_MembersInjector;
import br.com.lanranex.ui.fragment.CPPrintsListFragment;
import br.com.lanranex.ui.fragment.CPPrintsListFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.CPPrintsListFragment_MembersInjector;
import br.com.lanranex.ui.fragment.HomeFragment;
import br.com.lanranex.ui.fragment.HomeFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.HomeFragment_MembersInjector;
import br.com.lanranex.ui.fragment.PasswordValidationFragment;
import br.com.lanranex.ui.fragment.PasswordValidationFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.PasswordValidationFragment_MembersInjector;
import br.com.lanranex.ui.fragment.PinpadFragment;
import br.com.lanranex.ui.fragment.PinpadFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.PinpadFragment_MembersInjector;
import br.com.lanranex.ui.fragment.PinpadSimulatorPairingFragment;
import br.com.lanranex.ui.fragment.PinpadSimulatorPairingFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.PinpadSimulatorPairingFragment_MembersInjector;
import br.com.lanranex.ui.fragment.PrintReportsFragment;
import br.com.lanranex.ui.fragment.PrintReportsFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.ReceiptFragment;
import br.com.lanranex.ui.fragment.ReceiptFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.ReceiptFragment_MembersInjector;
import br.com.lanranex.ui.fragment.SplashFragment;
import br.com.lanranex.ui.fragment.SplashFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.loginconfig.ConfigPdcFragment;
import br.com.lanranex.ui.fragment.loginconfig.ConfigPdcFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.loginconfig.ConfigPdcFragment_MembersInjector;
import br.com.lanranex.ui.fragment.loginconfig.LoginFragment;
import br.com.lanranex.ui.fragment.loginconfig.LoginFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.loginconfig.LoginFragment_MembersInjector;
import br.com.lanranex.ui.fragment.portal.FragmentPortalWebView;
import br.com.lanranex.ui.fragment.portal.FragmentPortalWebView_GeneratedInjector;
import br.com.lanranex.ui.fragment.portal.FragmentPortalWebView_MembersInjector;
import br.com.lanranex.ui.fragment.selftest.HardwareTestFragment;
import br.com.lanranex.ui.fragment.selftest.HardwareTestFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.InnerCardReaderTestFragment;
import br.com.lanranex.ui.fragment.selftest.InnerCardReaderTestFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.InnerDeviceStatusFragment;
import br.com.lanranex.ui.fragment.selftest.InnerDeviceStatusFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.InnerTestInterfaceIOFragment;
import br.com.lanranex.ui.fragment.selftest.InnerTestInterfaceIOFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.KeyboardPhysicalFragment;
import br.com.lanranex.ui.fragment.selftest.KeyboardPhysicalFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.KeyboardTestFragment;
import br.com.lanranex.ui.fragment.selftest.KeyboardTestFragment_GeneratedInjector;
import br.com.lanranex.ui.fragment.selftest.NotAvailableFragment;
import br.com.lanranex.ui.fragment.selftest.NotAvailableFragment_GeneratedInjector;
import br.com.lanranex.viewmodel.AboutViewModel_Factory;
import br.com.lanranex.viewmodel.AboutViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.lanranex.viewmodel.AppViewModel_Factory;
import br.com.lanranex.viewmodel.AppViewModel_HiltModules;
import br.com.lanranex.viewmodel.InfoAppViewModel_Factory;
import br.com.lanranex.viewmodel.InfoAppViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.lanranex.viewmodel.ReleaseNotesViewModel_Factory;
import br.com.lanranex.viewmodel.ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.lanranex.viewmodel.ReportsViewModel_Factory;
import br.com.lanranex.viewmodel.ReportsViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.lanranex.viewmodel.SelfTestSharedViewModel_Factory;
import br.com.lanranex.viewmodel.SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.lanranex.viewmodel.SplashViewModel_Factory;
import br.com.lanranex.viewmodel.SplashViewModel_HiltModules;
import br.com.lanranex.viewmodel.ValueViewModel_Factory;
import br.com.lanranex.viewmodel.ValueViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideControlPayCryptoImplFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideHubListenConnectionStringFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideHubNameFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideRandomHelperFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvideSenderIdFactory;
import br.com.velmeno.controlpay.di.ControlPayModuleProvides_ProvidesRsaExFactory;
import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl;
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl;
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl_Factory;
import br.com.velmeno.controlpay.domain.ControlPayReceptorImpl_Factory;
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter;
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl_Factory;
import br.com.velmeno.controlpay.domain.PGWebTransactionImpl_Factory;
import br.com.velmeno.controlpay.domain.SDKControlPayImpl_Factory;
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor;
import br.com.velmeno.controlpay.interfaces.ControlPayUserData;
import br.com.velmeno.controlpay.interfaces.PGWebTransaction;
import br.com.velmeno.controlpay.interfaces.RandomHelper;
import br.com.velmeno.controlpay.interfaces.RsaEx;
import br.com.velmeno.controlpay.interfaces.SDKControlPay;
import br.com.velmeno.core.di.PGWebFlowModule;
import br.com.velmeno.core.di.PGWebFlowModule_Factory;
import br.com.velmeno.core.domain.HardwareTestListenerImpl_Factory;
import br.com.velmeno.core.domain.PGWebDadosApnImpl_Factory;
import br.com.velmeno.core.domain.PGWebDadosTelemetriaImpl_Factory;
import br.com.velmeno.core.domain.PGWebInteractorImpl_Factory;
import br.com.velmeno.core.domain.PGWebReceptorImpl_Factory;
import br.com.velmeno.core.domain.TermInfo;
import br.com.velmeno.core.domain.TermInfo_Factory;
import br.com.velmeno.core.interfaces.Apn;
import br.com.velmeno.core.interfaces.IntegrationInfo;
import br.com.velmeno.core.interfaces.PGWebInteractor;
import br.com.velmeno.core.interfaces.Telemetria;
import br.com.velmeno.core.viewmodel.ControlPayViewModel;
import br.com.velmeno.core.viewmodel.ControlPayViewModel_Factory;
import br.com.velmeno.core.viewmodel.ControlPayViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.core.viewmodel.PGWebViewModel_Factory;
import br.com.velmeno.core.viewmodel.PGWebViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.core.viewmodel.PrinterViewModel_Factory;
import br.com.velmeno.core.viewmodel.PrinterViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.features.di.AccessModule_ProvideAcessoDiretoPinpadFactory;
import br.com.velmeno.features.di.AccessModule_ProvideAcessoFuncoesPinpadFactory;
import br.com.velmeno.features.di.PrinterModule_Companion_ProvidesIPrinterFactory;
import br.com.velmeno.features.itens.battery.Battery;
import br.com.velmeno.features.itens.battery.BatteryImpl_Factory;
import br.com.velmeno.features.itens.connection.Connection;
import br.com.velmeno.features.itens.connection.ConnectionImpl_Factory;
import br.com.velmeno.features.itens.printer.PrintManager;
import br.com.velmeno.features.itens.printer.PrintManagerImpl_Factory;
import br.com.velmeno.features.itens.printer.Printer;
import br.com.velmeno.features.itens.printer.PrinterImpl_Factory;
import br.com.velmeno.features.itens.selftest.pinpad.InterfaceUsuario_Factory;
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializer;
import br.com.velmeno.features.itens.selftest.sdk.SDKInitializerImpl_Factory;
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings;
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettingsImpl_Factory;
import br.com.velmeno.features.viewmodel.CardReaderTestViewModel_Factory;
import br.com.velmeno.features.viewmodel.CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.features.viewmodel.DeviceStatusTestViewModel_Factory;
import br.com.velmeno.features.viewmodel.DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.features.viewmodel.InterfaceTestViewModel_Factory;
import br.com.velmeno.features.viewmodel.InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.integration.broadcast.ConfirmationReceiver;
import br.com.velmeno.integration.domain.IntegrationInfoImpl_Factory;
import br.com.velmeno.integration.viewmodel.IntegrationViewModel_Factory;
import br.com.velmeno.integration.viewmodel.IntegrationViewModel_HiltModules_KeyModule_ProvideFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvideChannelFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvideConfigSerialFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvideExtracaoLogsFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvidePGWPinPadFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvidePGWStatusFactory;
import br.com.velmeno.payment.di.PGWebLibModule_ProvidePGWebLibFactory;
import br.com.velmeno.payment.di.TransactionCoreState;
import br.com.velmeno.payment.di.TransactionCoreState_Factory;
import br.com.velmeno.payment.domain.CardEventListenerImpl_Factory;
import br.com.velmeno.payment.domain.InputValidationImpl_Factory;
import br.com.velmeno.payment.domain.LogsImpl_Factory;
import br.com.velmeno.payment.domain.PDCImpl_Factory;
import br.com.velmeno.payment.domain.PGWebParams;
import br.com.velmeno.payment.domain.PGWebParams_Factory;
import br.com.velmeno.payment.domain.PasswordCheck;
import br.com.velmeno.payment.domain.PasswordCheck_Factory;
import br.com.velmeno.payment.domain.PinpadConfigImpl_Factory;
import br.com.velmeno.payment.domain.PinpadListenerImpl_Factory;
import br.com.velmeno.payment.domain.ReadGetDataImpl_Factory;
import br.com.velmeno.payment.domain.ReturnCodeImpl_Factory;
import br.com.velmeno.payment.domain.TestKeyListenerImpl_Factory;
import br.com.velmeno.payment.domain.TransactionConfirmImpl_Factory;
import br.com.velmeno.payment.domain.TransactionListenerImpl_Factory;
import br.com.velmeno.payment.domain.TransactionMakerImpl_Factory;
import br.com.velmeno.payment.domain.TransactionOutputImpl_Factory;
import br.com.velmeno.payment.domain.TransactionStatusImpl_Factory;
import br.com.velmeno.payment.interfaces.CardEventListenerBase;
import br.com.velmeno.payment.interfaces.InputValidation;
import br.com.velmeno.payment.interfaces.Logs;
import br.com.velmeno.payment.interfaces.PDC;
import br.com.velmeno.payment.interfaces.PGWebListener;
import br.com.velmeno.payment.interfaces.PGWebReceptor;
import br.com.velmeno.payment.interfaces.PinpadConfig;
import br.com.velmeno.payment.interfaces.PinpadListenerBase;
import br.com.velmeno.payment.interfaces.ReadGetData;
import br.com.velmeno.payment.interfaces.ReturnCode;
import br.com.velmeno.payment.interfaces.TransactionConfirm;
import br.com.velmeno.payment.interfaces.TransactionMaker;
import br.com.velmeno.payment.interfaces.TransactionOutput;
import br.com.velmeno.payment.interfaces.TransactionStatus;
import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad;
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.PGWStatus;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.printer.IPrinter;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

/**
 * The application's component, written out as Hilt and Dagger would generate it: one per
 * Application, holding the bindings that its injectors and entry points reach. @Singleton bindings are held once
 * (DoubleCheck), unscoped ones are made again on each request, and @ApplicationContext is the
 * Application. It injects every @AndroidEntryPoint class and serves the view models by the keys
 * of their *_HiltModules.
 */
public final class ApplicationGraph implements GeneratedComponent, ViewModelFactoryEntryPoint,
    Application_GeneratedInjector,
    SplashActivity_GeneratedInjector,
    BaseActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    BaseFragment_GeneratedInjector,
    SplashFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    AboutFragment_GeneratedInjector,
    CPPrintsListFragment_GeneratedInjector,
    PasswordValidationFragment_GeneratedInjector,
    PinpadFragment_GeneratedInjector,
    PinpadSimulatorPairingFragment_GeneratedInjector,
    PrintReportsFragment_GeneratedInjector,
    ReceiptFragment_GeneratedInjector,
    ConfigPdcFragment_GeneratedInjector,
    LoginFragment_GeneratedInjector,
    FragmentPortalWebView_GeneratedInjector,
    HardwareTestFragment_GeneratedInjector,
    InnerCardReaderTestFragment_GeneratedInjector,
    InnerDeviceStatusFragment_GeneratedInjector,
    InnerTestInterfaceIOFragment_GeneratedInjector,
    KeyboardPhysicalFragment_GeneratedInjector,
    KeyboardTestFragment_GeneratedInjector,
    NotAvailableFragment_GeneratedInjector,
    ConfirmationReceiver.ConfirmationReceiverEntryPoint {
  private final Provider<Context> contextProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<String> libVersionProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<AssetManager> assetManagerProvider;
  private final Provider<Apn> apnProvider;
  private final Provider<Telemetria> telemetriaProvider;
  private final Provider<ConfigPlatf> configPlatfProvider;
  private final Provider<DeviceGlobalSettings> deviceGlobalSettingsProvider;
  private final Provider<PGWebReceptor> pgwebReceptorProvider;
  private final Provider<PGWebFlowModule> flowModuleProvider;
  private final Provider<TermInfo> termInfoProvider;
  private final Provider<Battery> batteryProvider;
  private final Provider<Connection> connectionProvider;
  private final Provider<AcessoFuncoesPinpad> acessoFuncoesPinpadProvider;
  private final Provider<InterfaceUsuarioPinpad> interfaceUsuarioPinpadProvider;
  private final Provider<AcessoDiretoPinpad> acessoDiretoPinpadProvider;
  private final Provider<IPrinter> iPrinterProvider;
  private final Provider<Printer> printerProvider;
  private final Provider<PrintManager> printManagerProvider;
  private final Provider<InitializeAtAppStartup> initializeAtAppStartupProvider;
  private final Provider<SDKInitializer> sdkInitializerProvider;
  private final Provider<TestDeviceGlobalSettings> testDeviceGlobalSettingsProvider;
  private final Provider<IntegrationInfo> integrationInfoProvider;
  private final Provider<Channel<String>> channelProvider;
  private final Provider<ExtracaoLogs> extracaoLogsProvider;
  private final Provider<PGWebLib> pgwebLibProvider;
  private final Provider<PGWPinpad> pgwPinpadProvider;
  private final Provider<PGWStatus> pgwStatusProvider;
  private final Provider<ConfigSerial> configSerialProvider;
  private final Provider<TransactionCoreState> transactionCoreStateProvider;
  private final Provider<PDC> pdcProvider;
  private final Provider<PasswordCheck> passwordCheckProvider;
  private final Provider<PGWebParams> pgwebParamsProvider;
  private final Provider<ReturnCode> returnCodeProvider;
  private final Provider<RandomHelper> randomHelperProvider;
  private final Provider<RsaEx> rsaExProvider;
  private final Provider<ControlPayCryptoImpl> controlPayCryptoProvider;
  private final Provider<ControlPaySaidaTransacaoFormatter> saidaTransacaoFormatterProvider;
  private final Provider<String> senderIdProvider;
  private final Provider<String> hubNameProvider;
  private final Provider<String> hubListenConnectionStringProvider;
  private final Provider<ControlPayNotificationsImpl> controlPayNotificationsProvider;
  private final Provider<ControlPayUserData> controlPayUserDataProvider;
  private final Provider<ControlPayReceptor> controlPayReceptorProvider;
  private final Provider<SDKControlPay> sdkControlPayProvider;
  private final Provider<TransactionConfirm> transactionConfirmProvider;
  private final Provider<TransactionOutput> transactionOutputProvider;
  private final Provider<TransactionStatus> transactionStatusProvider;
  private final Provider<InputValidation> inputValidationProvider;
  private final Provider<Logs> logsProvider;
  private final Provider<PinpadConfig> pinpadConfigProvider;
  private final Provider<PinpadListenerBase> pinpadListenerProvider;
  private final Provider<PGWebLib.TestKeyListener> testKeyListenerProvider;
  private final Provider<ReadGetData> readGetDataProvider;
  private final Provider<PGWebListener> pgwebListenerProvider;
  private final Provider<TesteHardwareListener> hardwareTestListenerProvider;
  private final Provider<TransactionMaker> transactionMakerProvider;
  private final Provider<CardEventListenerBase> cardEventListenerProvider;
  private final Provider<PGWebInteractor> pgwebInteractorProvider;
  private final Provider<PGWebTransaction> pgwebTransactionProvider;
  private final Provider<ControlPayViewModel> controlPayViewModelProvider;
  private final Map<String, Provider<ViewModel>> viewModelProviders;

  public ApplicationGraph(Context application) {
    contextProvider = InstanceFactory.create(application);
    appConfigProvider = scoped(() -> AppConfigModule.INSTANCE.provideAppConfig(application));
    libVersionProvider = scoped(AppConfigModule_ProvideLibVersionFactory.create());
    packageManagerProvider = () -> AppModule.INSTANCE.providesPackageManager(application);
    assetManagerProvider = AppModule_ProvidesAssetManagerFactory.create(contextProvider);
    apnProvider = scoped(PGWebDadosApnImpl_Factory.create(contextProvider));
    telemetriaProvider = scoped(PGWebDadosTelemetriaImpl_Factory.create(contextProvider));
    configPlatfProvider = () -> {
      ConfigPlatf configPlatf = new ConfigPlatf(application);
      configPlatf.apn = apnProvider.get();
      configPlatf.telemetria = telemetriaProvider.get();
      return configPlatf;
    };
    deviceGlobalSettingsProvider = () -> new DeviceGlobalSettingsImpl(application);
    pgwebReceptorProvider = scoped(PGWebReceptorImpl_Factory.create());
    flowModuleProvider = scoped(PGWebFlowModule_Factory.create(pgwebReceptorProvider));
    termInfoProvider = TermInfo_Factory.create(contextProvider);
    batteryProvider = BatteryImpl_Factory.create(contextProvider)::get;
    connectionProvider = ConnectionImpl_Factory.create(contextProvider)::get;
    acessoFuncoesPinpadProvider = scoped(AccessModule_ProvideAcessoFuncoesPinpadFactory.create());
    interfaceUsuarioPinpadProvider = scoped(InterfaceUsuario_Factory.create(contextProvider));
    acessoDiretoPinpadProvider = scoped(AccessModule_ProvideAcessoDiretoPinpadFactory.create(interfaceUsuarioPinpadProvider));
    iPrinterProvider = scoped(PrinterModule_Companion_ProvidesIPrinterFactory.create(contextProvider));
    printerProvider = scoped(PrinterImpl_Factory.create());
    printManagerProvider = scoped(PrintManagerImpl_Factory.create(iPrinterProvider, printerProvider));
    initializeAtAppStartupProvider = scoped(() -> new DefaultInitializeAtAppStartup(printManagerProvider.get()));
    sdkInitializerProvider = scoped(SDKInitializerImpl_Factory.create(contextProvider));
    testDeviceGlobalSettingsProvider = scoped(TestDeviceGlobalSettingsImpl_Factory.create(contextProvider));
    integrationInfoProvider = scoped(IntegrationInfoImpl_Factory.create(contextProvider));
    channelProvider = scoped(PGWebLibModule_ProvideChannelFactory.create());
    extracaoLogsProvider = scoped(PGWebLibModule_ProvideExtracaoLogsFactory.create(contextProvider));
    pgwebLibProvider = scoped(PGWebLibModule_ProvidePGWebLibFactory.create(contextProvider));
    pgwPinpadProvider = scoped(PGWebLibModule_ProvidePGWPinPadFactory.create(contextProvider));
    pgwStatusProvider = scoped(PGWebLibModule_ProvidePGWStatusFactory.create());
    configSerialProvider = scoped(PGWebLibModule_ProvideConfigSerialFactory.create(contextProvider));
    transactionCoreStateProvider = scoped(TransactionCoreState_Factory.create());
    pdcProvider = scoped(PDCImpl_Factory.create(contextProvider));
    passwordCheckProvider = PasswordCheck_Factory.create(contextProvider);
    pgwebParamsProvider = PGWebParams_Factory.create(contextProvider);
    returnCodeProvider = scoped(ReturnCodeImpl_Factory.create(contextProvider));
    randomHelperProvider = scoped(ControlPayModuleProvides_ProvideRandomHelperFactory.create());
    rsaExProvider = scoped(ControlPayModuleProvides_ProvidesRsaExFactory.create());
    controlPayCryptoProvider = scoped(ControlPayModuleProvides_ProvideControlPayCryptoImplFactory.create(randomHelperProvider, rsaExProvider));
    saidaTransacaoFormatterProvider = scoped(ControlPayModuleProvides_ProvideSaidaTransacaoFormatterFactory.create(pgwebLibProvider));
    senderIdProvider = scoped(ControlPayModuleProvides_ProvideSenderIdFactory.create());
    hubNameProvider = scoped(ControlPayModuleProvides_ProvideHubNameFactory.create());
    hubListenConnectionStringProvider = scoped(ControlPayModuleProvides_ProvideHubListenConnectionStringFactory.create());
    controlPayNotificationsProvider = ControlPayNotificationsImpl_Factory.create(contextProvider, senderIdProvider, hubNameProvider, hubListenConnectionStringProvider);
    controlPayUserDataProvider = scoped(ControlPayUserDataImpl_Factory.create(contextProvider));
    controlPayReceptorProvider = scoped(ControlPayReceptorImpl_Factory.create());
    sdkControlPayProvider = scoped(SDKControlPayImpl_Factory.create(contextProvider, controlPayReceptorProvider, controlPayUserDataProvider));
    transactionConfirmProvider = scoped(TransactionConfirmImpl_Factory.create(pgwebLibProvider, contextProvider));
    transactionOutputProvider = scoped(TransactionOutputImpl_Factory.create(pgwebLibProvider, transactionConfirmProvider));
    transactionStatusProvider = scoped(TransactionStatusImpl_Factory.create(pgwStatusProvider));
    inputValidationProvider = scoped(InputValidationImpl_Factory.create(pgwebReceptorProvider, contextProvider, passwordCheckProvider));
    logsProvider = scoped(LogsImpl_Factory.create(contextProvider, extracaoLogsProvider));
    pinpadConfigProvider = scoped(PinpadConfigImpl_Factory.create(contextProvider, pgwPinpadProvider, configSerialProvider));
    pinpadListenerProvider = scoped(PinpadListenerImpl_Factory.create(logsProvider, pgwebReceptorProvider, pgwebLibProvider, returnCodeProvider, transactionOutputProvider));
    testKeyListenerProvider = scoped(TestKeyListenerImpl_Factory.create(pgwebReceptorProvider, pinpadListenerProvider, transactionOutputProvider));
    readGetDataProvider = scoped(ReadGetDataImpl_Factory.create(inputValidationProvider, pgwebReceptorProvider, pgwebLibProvider, pgwPinpadProvider, transactionConfirmProvider, channelProvider, contextProvider));
    pgwebListenerProvider = scoped(TransactionListenerImpl_Factory.create(channelProvider, configSerialProvider, logsProvider, pinpadListenerProvider, pgwebReceptorProvider, pgwebLibProvider, transactionConfirmProvider, transactionOutputProvider, readGetDataProvider, contextProvider, returnCodeProvider));
    hardwareTestListenerProvider = scoped(HardwareTestListenerImpl_Factory.create(pgwebReceptorProvider, channelProvider, contextProvider));
    transactionMakerProvider = scoped(TransactionMakerImpl_Factory.create(pgwebLibProvider, pgwPinpadProvider, transactionConfirmProvider, pgwebListenerProvider, contextProvider, transactionOutputProvider, testKeyListenerProvider, pgwebReceptorProvider, pinpadListenerProvider, hardwareTestListenerProvider, transactionCoreStateProvider));
    cardEventListenerProvider = scoped(CardEventListenerImpl_Factory.create(transactionMakerProvider, pgwebReceptorProvider, pdcProvider, batteryProvider, connectionProvider));
    pgwebInteractorProvider = scoped(PGWebInteractorImpl_Factory.create(cardEventListenerProvider, transactionMakerProvider, transactionCoreStateProvider, transactionStatusProvider, pgwebParamsProvider, pgwebReceptorProvider, transactionOutputProvider, pinpadConfigProvider, logsProvider, contextProvider, controlPayUserDataProvider));
    pgwebTransactionProvider = scoped(PGWebTransactionImpl_Factory.create(pgwebParamsProvider, transactionMakerProvider, controlPayUserDataProvider));
    controlPayViewModelProvider = scoped(AppModule_ProvideControlPayViewModelFactory.create(controlPayReceptorProvider, controlPayCryptoProvider, pgwebTransactionProvider, sdkControlPayProvider, controlPayUserDataProvider, saidaTransacaoFormatterProvider, controlPayNotificationsProvider));
    viewModelProviders = MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15)
        .put(AboutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AboutViewModel_Factory.create(appConfigProvider, libVersionProvider, assetManagerProvider, controlPayUserDataProvider)::get)
        .put(AppViewModel_HiltModules.KeyModule.provide(), AppViewModel_Factory.create(packageManagerProvider, appConfigProvider)::get)
        .put(InfoAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoAppViewModel_Factory.create(appConfigProvider)::get)
        .put(ReleaseNotesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReleaseNotesViewModel_Factory.create(assetManagerProvider)::get)
        .put(ReportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportsViewModel_Factory.create(inputValidationProvider)::get)
        .put(SelfTestSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelfTestSharedViewModel_Factory.create(contextProvider, pgwebReceptorProvider)::get)
        .put(SplashViewModel_HiltModules.KeyModule.provide(), SplashViewModel_Factory.create(pdcProvider, initializeAtAppStartupProvider, telemetriaProvider)::get)
        .put(ValueViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ValueViewModel_Factory.create(integrationInfoProvider, pgwebInteractorProvider)::get)
        .put(ControlPayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ControlPayViewModel_Factory.create(controlPayReceptorProvider, controlPayCryptoProvider, pgwebTransactionProvider, sdkControlPayProvider, controlPayUserDataProvider, saidaTransacaoFormatterProvider, controlPayNotificationsProvider)::get)
        .put(PGWebViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PGWebViewModel_Factory.create(integrationInfoProvider, pgwebInteractorProvider, pgwebReceptorProvider, termInfoProvider, pdcProvider, connectionProvider, telemetriaProvider, apnProvider, controlPayReceptorProvider, saidaTransacaoFormatterProvider, controlPayUserDataProvider, transactionCoreStateProvider)::get)
        .put(PrinterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PrinterViewModel_Factory.create(assetManagerProvider, printManagerProvider, termInfoProvider, contextProvider, pgwebInteractorProvider)::get)
        .put(CardReaderTestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CardReaderTestViewModel_Factory.create(contextProvider, acessoFuncoesPinpadProvider, acessoDiretoPinpadProvider)::get)
        .put(DeviceStatusTestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceStatusTestViewModel_Factory.create(contextProvider, testDeviceGlobalSettingsProvider)::get)
        .put(InterfaceTestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InterfaceTestViewModel_Factory.create(testDeviceGlobalSettingsProvider)::get)
        .put(IntegrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntegrationViewModel_Factory.create(pgwebReceptorProvider, integrationInfoProvider, pgwebInteractorProvider)::get)
        .build();
  }

  @SuppressWarnings("unchecked")
  private static <T> Provider<T> scoped(Provider<? extends T> provider) {
    return DoubleCheck.provider((Provider<T>) provider);
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Provider<ViewModel> provider = viewModelProviders.get(modelClass.getName());
        return provider == null ? delegate.create(modelClass, extras) : modelClass.cast(provider.get());
      }
    };
  }

  @Override
  public TransactionConfirm getTransactionConfirm() {
    return transactionConfirmProvider.get();
  }

  @Override
  public void injectApplication(Application application) {
    application.transactionMaker = transactionMakerProvider.get();
    application.configPlatf = configPlatfProvider.get();
    application.cardEventListener = cardEventListenerProvider.get();
    application.telemetria = telemetriaProvider.get();
    application.appConfig = appConfigProvider.get();
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    BaseActivity_MembersInjector.injectFlowModule(baseActivity, flowModuleProvider.get());
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.create(flowModuleProvider, appConfigProvider, configPlatfProvider, controlPayUserDataProvider, deviceGlobalSettingsProvider, pdcProvider, telemetriaProvider, sdkInitializerProvider).injectMembers(mainActivity);
  }

  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {
    injectBase(baseFragment);
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    HomeFragment_MembersInjector.create(controlPayViewModelProvider, batteryProvider, cardEventListenerProvider, deviceGlobalSettingsProvider, controlPayUserDataProvider, pdcProvider).injectMembers(homeFragment);
  }

  @Override
  public void injectAboutFragment(AboutFragment aboutFragment) {
    AboutFragment_MembersInjector.create(controlPayViewModelProvider, controlPayUserDataProvider).injectMembers(aboutFragment);
  }

  @Override
  public void injectCPPrintsListFragment(CPPrintsListFragment cPPrintsListFragment) {
    CPPrintsListFragment_MembersInjector.create(controlPayViewModelProvider, controlPayUserDataProvider).injectMembers(cPPrintsListFragment);
  }

  @Override
  public void injectPasswordValidationFragment(
      PasswordValidationFragment passwordValidationFragment) {
    PasswordValidationFragment_MembersInjector.create(passwordCheckProvider).injectMembers(passwordValidationFragment);
  }

  @Override
  public void injectPinpadFragment(PinpadFragment pinpadFragment) {
    PinpadFragment_MembersInjector.create(controlPayViewModelProvider, configSerialProvider).injectMembers(pinpadFragment);
  }

  @Override
  public void injectPinpadSimulatorPairingFragment(
      PinpadSimulatorPairingFragment pinpadSimulatorPairingFragment) {
    PinpadSimulatorPairingFragment_MembersInjector.create(controlPayViewModelProvider, configSerialProvider).injectMembers(pinpadSimulatorPairingFragment);
  }

  @Override
  public void injectPrintReportsFragment(PrintReportsFragment printReportsFragment) {
    injectBase(printReportsFragment);
  }

  @Override
  public void injectReceiptFragment(ReceiptFragment receiptFragment) {
    ReceiptFragment_MembersInjector.create(controlPayViewModelProvider, pdcProvider, controlPayUserDataProvider).injectMembers(receiptFragment);
  }

  @Override
  public void injectConfigPdcFragment(ConfigPdcFragment configPdcFragment) {
    ConfigPdcFragment_MembersInjector.create(controlPayViewModelProvider, configSerialProvider, controlPayUserDataProvider).injectMembers(configPdcFragment);
  }

  @Override
  public void injectLoginFragment(LoginFragment loginFragment) {
    LoginFragment_MembersInjector.create(controlPayViewModelProvider, deviceGlobalSettingsProvider, controlPayUserDataProvider).injectMembers(loginFragment);
  }

  @Override
  public void injectFragmentPortalWebView(FragmentPortalWebView fragmentPortalWebView) {
    FragmentPortalWebView_MembersInjector.create(controlPayViewModelProvider, pdcProvider).injectMembers(fragmentPortalWebView);
  }

  @Override
  public void injectHardwareTestFragment(HardwareTestFragment hardwareTestFragment) {
    injectBase(hardwareTestFragment);
  }

  @Override
  public void injectInnerCardReaderTestFragment(
      InnerCardReaderTestFragment innerCardReaderTestFragment) {
    injectBase(innerCardReaderTestFragment);
  }

  @Override
  public void injectInnerDeviceStatusFragment(InnerDeviceStatusFragment innerDeviceStatusFragment) {
    injectBase(innerDeviceStatusFragment);
  }

  @Override
  public void injectInnerTestInterfaceIOFragment(
      InnerTestInterfaceIOFragment innerTestInterfaceIOFragment) {
    injectBase(innerTestInterfaceIOFragment);
  }

  @Override
  public void injectKeyboardPhysicalFragment(KeyboardPhysicalFragment keyboardPhysicalFragment) {
    injectBase(keyboardPhysicalFragment);
  }

  @Override
  public void injectKeyboardTestFragment(KeyboardTestFragment keyboardTestFragment) {
    injectBase(keyboardTestFragment);
  }

  @Override
  public void injectNotAvailableFragment(NotAvailableFragment notAvailableFragment) {
    injectBase(notAvailableFragment);
  }

  /**
   * For the fragments that inject no field of their own: only BaseFragment's.
   */
  private void injectBase(BaseFragment fragment) {
    BaseFragment_MembersInjector.injectControlPayViewModel(fragment, controlPayViewModelProvider.get());
  }
}
