/*
 * Bridges Java and a native library: static native methods take transaction, configuration,
 * auto-install and hardware-test requests, and the nested wrapper classes are the listener objects
 * passed into them. Each wrapper holds an app-supplied listener and answers callbacks by
 * forwarding to it, sometimes turning an integer code into an enum first and returning a fallback
 * value when no constant matches. PGWebNativeListener also keeps mutable pinpad state: onPinpadCmd
 * stores the pinpad listener that later onDisplay and onCommandFinished calls use, so their
 * routing depends on whether that call came first. The config, auto-install and hardware-test
 * wrappers keep no state of their own beyond the wrapped listener.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.content.Context;
import android.util.Log;

import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.AutoInstallListener;
import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GetData;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PaymentInfo;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.entidades.TransactionOperation;
import br.com.talrezo.pgweblib.entidades.UpdateServerInfo;
import br.com.talrezo.pgweblib.enums.PosInfo;
import br.com.talrezo.pgweblib.implementacao.connection.TestConnection;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.BatteryParam;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.DadosTelemetriaEnum;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.TerminalParam;
import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.posplug.serial.SerialTypes;

/**
 * Holds no instance state; every member is static, either a native method or a nested class.
 */
public class PGWebNativeAccess
{
    //region NativeMethod

    native static public void init();

    native static public void close();

    /**
     * Operation codes cross as a byte and parameter codes as a short, so callers holding an int
     * must cast it down before calling; both newTransaction and addParam hand back an int result.
     */
    native static public int newTransaction(byte transactionOperation);

    native static public int addParam(short paramCode, String value);

    native static public void initPGWebListener(PGWebNativeListener listener);

    native static public void initConfig(PGWebNativeConfigListener listener,
                                         ExtracaoLogs logs,
                                         Certificado certificado,
                                         Telemetria telemetria,
                                         TestConnection testConnection, boolean softPos);

    native static public void initConfigTesteHardware(PGWebNativeTestHardwareListener listener);

    native static public int initCardListener();

    native static public void execTransaction(PGWebNativeListener listener);

    native static public int removeCard(PGWebNativeListener nativeListener);

    native static public void abort();

    native static public void idleProc();

    native static public void sendT5();

    native static public void abortPP();

    native static public int executeAutoInstall(PGWebNativeAutoInstallListener autoInstallListener);

    native static public int executePreAutoInstall(PGWebNativeAutoInstallListener autoInstallListener);

    native static public int executeMenuMainAutoInstall(PGWebNativeAutoInstallListener autoInstallListener);

    native static public int fileWrite(String filename, String data, String path, String extraData, String extraInfo, int mode);

    native static public int telemetry();

    native static public void initAutoInstall(PGWebNativeListener nativeListener);

    native static public MerchantInfo getMerchantInfo();

    native static public PaymentInfo getPaymentInfo();

    native static public void finishTyping(String data);

    native static public void display(String data, PGWebNativeListener listener);

    native static public void cancelTyping();

    native static public void startTyping();

    native static public String getResult(short merchantOperation);

    native static public String getReceiptFileName(byte value);

    native static public byte[] transactionInquiry(String data);

    native static public UpdateServerInfo getUpdateServerInfo();

    native static public void configPwCliCapAutoInstall(boolean force_auto_installation);

    native static public int getStatusAutoInstall(PGWebNativeAutoInstallListener autoInstallListener);

    native static public Operation[] getOperations(byte value);

    native static public TransactionOperation[] getTransactionOperations();

    native static public void confirmation(ConfirmationParams confirmationParams);

    native static public void executeTestKey(PGWebLib.TestKeyListener listener);

    //endregion

    public static class PGWebNativeListener implements TransactionListener
    {
        /**
         * Final, so it stays the listener given at construction; most callbacks forward to it
         * without a null check, while onCommandFinished checks it before use.
         */
        public final TransactionListener transactionListener;
        /**
         * Starts null and is overwritten on every onPinpadCmd call, even by a null result, or set
         * directly through setPinpadListener; onCommandFinished prefers it over
         * transactionListener whenever it is non-null.
         */
        public PinpadListener pinpadListener;
        /**
         * Stays null when the serial configuration reports a TCP pin type, which makes onDisplay
         * and onPinpadCmd bypass the user interface.
         */
        public InterfaceUsuario interfaceUsuario;

        public PGWebNativeListener(TransactionListener transactionListener,
                                   Context baseContext) {
            this.transactionListener = transactionListener;
            // The pin type is read once here, so whether a user interface is attached is fixed for
            // the lifetime of this instance.
            ConfigSerial configSerial = new ConfigSerial(baseContext);
            if (configSerial.getPinType() != SerialTypes.TCP) {
                interfaceUsuario = InterfaceUsuario.getInstance();
            }
        }

        /**
         * Repassa a mensagem para a interface do usuário; sem ela, mensagens do tipo 0 vão para o pinpad.
         *
         * @param message Mensagem a ser tratada
         * @param type    tipo de tratativa da mensagem
         */
        public void onDisplay(String message, int type) {
            Log.d("NativeListener", ">>>>>>>>>>>> onDisplay <<<<<<<<<<<<");
            // A message type other than 0 with no user interface attached goes nowhere: for
            // example type 1 with interfaceUsuario null produces only the debug log line.
            if (interfaceUsuario != null) {
                interfaceUsuario.mensagemNotificacao(message, type);
            } else if (type == 0) {
                pinpadListener.onDisplay(message);
            }
        }

        @Override
        public void onDisplayMessage(String message){
            transactionListener.onDisplayMessage(message);
        }

        @Override
        public void onDisplayQRCode(String message, String transactionId){
            transactionListener.onDisplayQRCode(message, transactionId);
        }

        @Override
        public boolean onMoreData(GetData[] data) {
            Log.d("NativeListener", ">>>>>>>>>>>> onMoreData <<<<<<<<<<<<");
            return transactionListener.onMoreData(data);
        }

        @Override
        public  String onMoreDataGetString(GetData[] data){
            return transactionListener.onMoreDataGetString(data);
        }

        @Override
        public PinpadListener onPinpadCommand(int message, boolean status, String stringType){
            // Returns null, so this wrapper never supplies a pinpad listener of its own;
            // onPinpadCmd is the method that asks the wrapped listener for one.
            return null;
        }

        /**
         * Obtém o listener do pinpad para o comando recebido e o repassa à interface do usuário, se houver.
         */
        public void onPinpadCmd(int message, boolean status, String stringType) {
            Log.d("NativeListener", ">>>>>>>>>>>> onPinpadCmd <<<<<<<<<<<<");
            // The result replaces any earlier pinpad listener, so a null return clears pinpad
            // routing and onCommandFinished then falls back to onTransactionFinished.
            pinpadListener = transactionListener.onPinpadCommand(message, status, stringType);

            // The user interface gets the listener only when both exist; with a TCP pin type the
            // listener is still stored here for onDisplay and onCommandFinished.
            if (interfaceUsuario != null && pinpadListener != null) {
                interfaceUsuario.setPinpadUserInterface(pinpadListener);
            }
        };

        public void onCommandFinished(int result) {
            Log.d("NativeListener", ">>>>>>>>>>>> onCommandFinished <<<<<<<<<<<<");
            // Completion goes to the pinpad listener when one is stored, otherwise it is reported
            // as the end of the transaction; when both are null only a log line is written.
            if (pinpadListener != null) {
                pinpadListener.onCommandFinished(result);
            } else {
                if (transactionListener != null) {
                    transactionListener.onTransactionFinished(result);
                } else{
                    Logs.POS_Log("[PGWebNativeAccess] onCommandFinished: PPListener e TransactionListener nulos");
                }
            }
        }

        @Override
        public void onTransactionFinished(int result) {
            transactionListener.onTransactionFinished(result);
        }

        @Override
        public String onTypedData(GetData data){
            return transactionListener.onTypedData(data);
        }

        /**
         * Sets the pinpad listener without going through onPinpadCmd, so the user interface is not
         * told about it.
         */
        public void setPinpadListener(PinpadListener pinpadListener) {
            this.pinpadListener = pinpadListener;
        }
    }

    /**
     * Answers configuration and telemetry queries by mapping integer codes onto the wrapped
     * ConfigListener; the remaining getters and setters pass values through unchanged.
     */
    public static class PGWebNativeConfigListener
    {
        public final ConfigListener configListener;

        public PGWebNativeConfigListener(ConfigListener configListener) {
            this.configListener = configListener;
        }

        /**
         * Returns the wrapped listener's getApnCorrect value unchanged, whatever the method name
         * suggests.
         */
        public int getApnExists(){
            return configListener.getApnCorrect();
        }

        public int getBatteryValue(int value){
            // The code becomes a BatteryParam first; a constant outside the three handled cases
            // falls out of the switch and gives -1.
            BatteryParam batteryParam = BatteryParam.getType(value);
            switch (batteryParam) {
                case BATTERY_POWER_SOURCE:
                    return configListener.getBatteryPowerSource();
                case STATUS:
                    return configListener.getBatteryStatus();
                case TEMPERATURE:
                    return configListener.getBatteryTemperature();
            }
            return -1;
        }

        public int getDadosTelemetria(int value)
        {
            // Codes that match no DadosTelemetriaEnum value give null here, skip the switch and
            // log Null before returning 0.
            DadosTelemetriaEnum dadosEnum = obtemValorDados(value);
            if(dadosEnum != null)
            {
                switch (dadosEnum) {
                    case MENU_LATERAL: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "MENU_LATERAL");
                        return configListener.getTelemetriaLateralMenu();
                    }
                    case ENDED_SELL: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "ENDED_SELL");
                        return configListener.getTelemetriaEndedSell();
                    }
                    case FIRST_OPEN: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "FIRST_OPEN");
                        return configListener.getTelemetriaFirstOpen();
                    }
                    case SCREEN_VIEW: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "SCREEN_VIEW");
                        return configListener.getTelemetriaScreenView();
                    }
                    case GET_APP_EXCEPTION: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "GET_APP_EXCEPTION");
                        return configListener.getTelemetriaAppException();
                    }
                    case SET_APP_EXCEPTION: {
                        Log.d("NativeConfigListerner", "getDadosTelemetria: " + "SET_APP_EXCEPTION");
                        return configListener.setTelemetriaAppExeptionsSuccess();
                    }
                    default:
                        break;
                }
            }
            else { Log.d("NativeConfigListerner", "getDadosTelemetria: " + "Null"); }
            // 0 covers both an unrecognised code and a constant without a case, so the caller
            // receives the same value for either.
            return  0;
        }

        public String getExternalDeviceInfo(int value){
            PosInfo posInfo = PosInfo.fromValue(value);
            // N/A is returned for any PosInfo constant other than the four handled, while a
            // handled case returns whatever the listener gives, null included.
            String externalDeviceInfo = "N/A";
            switch (posInfo) {
                case POSINFO_SIMSERNUM:
                    externalDeviceInfo = this.configListener.getSerialNumberSimCard();
                    break;
                case POSINFO_IMEI:
                    externalDeviceInfo = this.configListener.getTerminalIMEI();
                    break;
                case POSINFO_MACADDR:
                    externalDeviceInfo = this.configListener.getMacAdress();
                    break;
                case POSINFO_SERNUM:
                    externalDeviceInfo = this.configListener.getTerminalSerialNumber();
                    break;
            }
            return externalDeviceInfo;
        }

        public String getFirmware(){
            return configListener.getFirmware();
        }

        public int getTerminalValue(int value){
            // Same pattern as getBatteryValue: TerminalParam constants outside the three cases
            // give -1.
            TerminalParam terminalParam = TerminalParam.getType(value);
            switch (terminalParam) {
                case TERMINAL_BRIGHT_ACTIVE:
                    return configListener.getTerminalBrightActive();
                case TERMINAL_SOUND_LEVEL:
                    return configListener.getTerminalSoundLevel();
                case TERMINAL_GRAY_LEVEL:
                    return configListener.getTerminalGraylevel();
            }
            return -1;
        }

        public void mobileNetworkTest(){
            configListener.mobileNetworkTest();
        }

        public long obtemEspacoDisco(){
            return configListener.getEspacoDisco();
        }

        public String obtemValorApn(){
            return configListener.obtemValorAPn();
        }

        public DadosTelemetriaEnum obtemValorDados(int enumValorDados)
        {
            // Linear scan over all constants; the first whose getValorDados equals the code wins,
            // and null signals no match, which getDadosTelemetria checks before switching.
            for (DadosTelemetriaEnum dadosTelemetriaEnum: DadosTelemetriaEnum.values())
            {
                if(dadosTelemetriaEnum.getValorDados() == enumValorDados)
                    return dadosTelemetriaEnum;
            }
            return null;
        }

        /**
         * Same listener value as the POSINFO_SIMSERNUM case of getExternalDeviceInfo, but without
         * the N/A fallback.
         */
        public String obtemValorICCID(){
            return configListener.getSerialNumberSimCard();
        }

        /**
         * Same listener value as the POSINFO_IMEI case of getExternalDeviceInfo.
         */
        public String obtemValorIMEI(){
            return configListener.getTerminalIMEI();
        }

        public void resetMobileNetworkStatTest(){
            configListener.resetMobileNetworkStatTest();
        }

        public int setApn(String apn, String apnName, String apnPort, String apnAuth){
            return configListener.insertApn(apn, apnName, apnPort, apnAuth);
        }

        public void setApnConnected(boolean apnConnected){
            configListener.insertApnConnected(apnConnected);
        }
    }

    /**
     * Each AutoInstallListener callback is delegated unchanged to the wrapped listener, so the
     * native auto-install methods receive this concrete type while the behaviour stays in the
     * app's listener.
     */
    public static class PGWebNativeAutoInstallListener implements AutoInstallListener
    {
        public final AutoInstallListener autoInstallListener;

        public PGWebNativeAutoInstallListener(AutoInstallListener autoInstallListener) {
            this.autoInstallListener = autoInstallListener;
        }

        @Override
        public int onConfigureWifi(boolean value){
            return autoInstallListener.onConfigureWifi(value);
        }
        @Override
        public int onDisplayMessageAutoInstallation(String mensagem, int position){
            return autoInstallListener.onDisplayMessageAutoInstallation(mensagem, position);
        }

        @Override
        public String onMoreDataAutoInstallation(GetData[] getData){
            return autoInstallListener.onMoreDataAutoInstallation(getData);
        }

        @Override
        public void onPrinterAutoInstall(){
            autoInstallListener.onPrinterAutoInstall();
        }

        @Override
        public void onTransactionFinishedAutoInstallation(int value){
            autoInstallListener.onTransactionFinishedAutoInstallation(value);
        }
    }

    public static class PGWebNativeTestHardwareListener
    {
        /**
         * Test numbers 1 to 10, looked up by value in obtemValueTeste; the declaration order plays
         * no part in the lookup.
         */
        public enum TesteHardwareEnum{
            TST_HW_PRINTER(1),
            TST_HW_DISPLAY(2),
            TST_HW_KEYBOARD(3),
            TST_HW_MAGSTRIPE(4),
            TST_HW_CHIPCARD(5),
            TST_HW_CTLS(6),
            TST_HW_TOUCH(7),
            TST_HW_INFO(8),
            TST_HW_NETWORK(9),
            TST_HW_SIMCARD(10);

            private final int testeValue;

            TesteHardwareEnum(int testeValue)
            {
                this.testeValue = testeValue;
            }
            public int  getValueTeste()
            {
                return this.testeValue;
            }
        }
        public final TesteHardwareListener testHardwareListener;
        public PGWebNativeTestHardwareListener(TesteHardwareListener testHardwareListener) {
            this.testHardwareListener = testHardwareListener;
        }

        public TesteHardwareEnum obtemValueTeste(int value)
        {
            // Linear scan; any number outside 1 to 10, for example 0 or 11, gives null.
            for (TesteHardwareEnum testeHardwareEnum: TesteHardwareEnum.values())
            {
                if(testeHardwareEnum.getValueTeste() == value)
                    return testeHardwareEnum;
            }
            return null;
        }

        public int onExecuteHardwareTest(int testNum, String dataInput){
            // Unknown numbers return -8 before the switch, because switching on a null enum would
            // throw a NullPointerException.
            TesteHardwareEnum testHardwareEnum = obtemValueTeste(testNum);
            if (testHardwareEnum == null) {
                Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "XPLG_INVPARAM");
                return -8;
            }
            switch (testHardwareEnum)
            {
                case TST_HW_PRINTER:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_PRINTER");
                    return testHardwareListener.onExecuteHardwareTestPrinter();
                }
                case TST_HW_DISPLAY:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_DISPLAY");
                    return testHardwareListener.onExecuteHardwareTestDisplay();
                }
                case TST_HW_KEYBOARD:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_KEYBOARD");
                    return testHardwareListener.onExecuteHardwareTestKeyboard();
                }
                case TST_HW_MAGSTRIPE:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_MAGSTRIPE");
                    return testHardwareListener.onExecuteHardwareTestTarja();
                }
                case TST_HW_CHIPCARD:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_CHIPCARD");
                    return testHardwareListener.onExecuteHardwareTestChip();
                }
                case TST_HW_CTLS:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_CTLS");
                    return testHardwareListener.onExecuteHardwareTestContactless();
                }
                case TST_HW_TOUCH:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_TOUCH");
                    return testHardwareListener.onExecuteHardwareTestTouchScreen();
                }
                case TST_HW_INFO:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_INFO");
                    return testHardwareListener.onExecuteHardwareTestPosInfo();
                }
                case TST_HW_NETWORK:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_NETWORK");
                    return testHardwareListener.onExecuteHardwareTestNetworkInfo();
                }
                case TST_HW_SIMCARD:
                {
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "TST_HW_SIMCARD");
                    // Only the SIM card test receives dataInput; every other case ignores it.
                    return testHardwareListener.onExecuteHardwareTestSimCard(dataInput);
                }
                // Gives the same -8 as an unknown number if a constant without a case is ever
                // reached.
                default:
                    Log.d("NativeHardwareListener", "onExecuteHardwareTest: " + "XPLG_INVPARAM");
                    return -8;
            }
        }

        /**
         * Array-based test entry, passed through unchanged with no code mapping, unlike
         * onExecuteHardwareTest.
         */
        public int onHardwareTest(GetData[] dataInput){
            return testHardwareListener.onHardwareTest(dataInput);
        }
    }
}
