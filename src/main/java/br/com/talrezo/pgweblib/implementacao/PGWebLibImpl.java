package br.com.talrezo.pgweblib.implementacao;

import app.cardevents.CardEventWatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.AutoInstallListener;
import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GetData;
import br.com.talrezo.pgweblib.entidades.GraphicReceipts;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PaymentInfo;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.ServerUpdateListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.entidades.TransactionOperation;
import br.com.talrezo.pgweblib.entidades.UpdateServerInfo;
import br.com.talrezo.pgweblib.implementacao.connection.TestConnection;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.posplug.bas.POSPlugGetInfo;
import br.com.talrezo.posplug.files.File;
import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.modem.Modem;
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.posplug.serial.Serial;
import br.com.talrezo.posplug.serial.SerialTypes;

import pinpad.serial.PinpadSerialLink;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class PGWebLibImpl implements PGWebLib, ServerUpdateListener, TransactionListener, AutoInstallListener, POSPlugGetInfo.PosLogger {

    static {
        // Runs once when the class is loaded, before any native method in PGWebNativeAccess can be
        // called; it loads libPGWebLib.so from the app's native library directory.
        System.loadLibrary("PGWebLib");
    }

    public final Context context;
    /**
     * Rebuilt by TreatGraphicReceipts after a successful transaction and set to null when
     * callNewTransac starts a new one, so a caller reading it after a failed transaction gets
     * null.
     */
    public GraphicReceipts graphicReceipts;
    /**
     * These four helpers stay null until init runs initModulesInternal; setConfigListener hands
     * them to the native side, so it must run after that.
     */
    public ExtracaoLogs logExtraction = null;
    public Telemetria telemetry = null;
    public Certificado certificate = null;
    public TestConnection testConnection = null;
    public TransactionListener transactionListener;
    public CardEventWatcher cardEventPoller;
    public PGWebLib.CardEventListener cardEventListener;
    public AutoInstallListener autoInstallListener;
    /**
     * Replaced by a fresh ConfigSerial on every iniciaModuloPIN call; validateCheckEvent and
     * testKey read it and expect it to be already set.
     */
    public ConfigSerial configSerial;
    public InterfaceUsuario interfaceUsuario;
    /**
     * One worker thread, so every task submitted here runs after the tasks queued before it;
     * abortCheckEvents depends on this FIFO order.
     */
    public final ExecutorService executor;
    public final AlarmReceiver alarmReceiver;
    public final PGWebNativeAccess.PGWebNativeListener nativeListener;
    public final PGWebNativeAccess.PGWebNativeAutoInstallListener nativeAutoInstallListener;

    /**
     * Authorization references of the last successful transaction, filled from getResult in the
     * finish callbacks or restored from preferences in verificaDadosConfirmacao.
     */
    public String requestNumber;
    public String localAuthRef;
    public String externalAuthRef;
    public String virtualMerchant;
    public String authSystem;
    public int confirmationStatus;

    /**
     * Atomic because it is set on the caller's thread and read or cleared from the executor thread
     * and the native callbacks.
     */
    public final AtomicBoolean operationRunning = new AtomicBoolean(false);
    public final AtomicBoolean autoInstallRunning = new AtomicBoolean(false);

    /**
     * Stays empty until init stores the caller's value; the file, modem and helper modules receive
     * it there.
     */
    public String moduleId = "";

    public PGWebLibImpl(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();

        this.alarmReceiver = new AlarmReceiver(this, context);

        this.nativeListener = new PGWebNativeAccess.PGWebNativeListener(this, context);
        this.nativeAutoInstallListener = new PGWebNativeAccess.PGWebNativeAutoInstallListener(this);
    }

    /**
     * Wraps the native newTransaction call so callNewTransac can run it on the executor thread and
     * wait for its integer result.
     */
    public static class NewTransactionCallable implements Callable<Integer> {
        public final byte transactionType;

        public NewTransactionCallable(byte transactionType) {
            this.transactionType = transactionType;
        }

        @Override
        public Integer call() {
            return PGWebNativeAccess.newTransaction(transactionType);
        }
    }

    /**
     * The receipt kind is found by adding the ordinals of the receipts that decoded into a bitmap,
     * starting from the ordinal of NONE, and then matching that sum against the enum's ordinals in
     * parseReceipts. The outcome depends on the declared order of GraphicReceipts.Receipts, and a
     * sum that matches no ordinal is reported as NONE.
     */
    private void TreatGraphicReceipts() {
        // Verifica os comprovantes
        int qtdeReceiptsResult = GraphicReceipts.Receipts.NONE.ordinal();
        graphicReceipts = new GraphicReceipts();
        Bitmap temp;

        temp = getBitmapRcptFile((byte) GraphicReceipts.Receipts.MERCHANT.ordinal());
        if (temp != null) {
            qtdeReceiptsResult += GraphicReceipts.Receipts.MERCHANT.ordinal();
            graphicReceipts.setMerchantReceipt(temp);
        }

        temp = getBitmapRcptFile((byte) GraphicReceipts.Receipts.CARDHOLDER.ordinal());
        if (temp != null) {
            qtdeReceiptsResult += GraphicReceipts.Receipts.CARDHOLDER.ordinal();
            graphicReceipts.setCardholderReceipt(temp);
        }

        // Preenche qual foi o(s) comprovante(s) impressos
        graphicReceipts.setReceipts(parseReceipts(qtdeReceiptsResult));
    }

    /**
     * Must not be called from the executor thread, since it waits for a task on that same thread.
     */
    private void abortCheckEvents() {
         removeCheckEvents();
         // Waits for the queued removal, so it stops the earlier watcher and not the one started next.
         try {
             executor.submit(() -> { }).get();
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    /**
     * Blocks the caller until the native newTransaction returns on the executor, so it also waits
     * for any tasks queued before it; an interruption or a failure inside the task comes out as an
     * unchecked RuntimeException.
     */
    private int callNewTransac(byte clear) {
        graphicReceipts = null;
        iniciaModuloPIN();
        int iResp;
        // The pinpad module is set up on the caller's thread before the native call is queued.
        Future<Integer> future = executor.submit(new NewTransactionCallable(clear));
        try {
            iResp = future.get();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return iResp;
    }

    /**
     * Only schedules the alarm when the native flag read by isExportLogNeeded is set; the export
     * itself happens later through exportLog.
     */
    private void exportLogConfig() {
        if(isExportLogNeeded()) {
            Log.d("PGWebLibImpl", "Agendando exportacao de logs");
            alarmReceiver.setExportLogAlarm();
        }
    }

    /**
     * Only clears the running flag; the native session itself is not touched here.
     */
    private void finalizaTransacao() {
        Log.d("PGWebLibImpl", "finalizaTransacao");

        operationRunning.set(false);
    }

    /**
     * Asks the native side for the receipt file name of the given kind and decodes it; on the
     * listed terminal types the file sits under files/pgweblib, on others directly in the app
     * files directory. BitmapFactory.decodeFile returns null when the file is missing or cannot be
     * decoded, so null means no receipt of that kind either way.
     */
    private Bitmap getBitmapRcptFile(byte param) {
        String auxFullPath = null;
        String rcptFileName = PGWebNativeAccess.getReceiptFileName(param);
        if (rcptFileName != null) {
            // Estes terminais gravam os comprovantes em files/pgweblib
            if (Versao.getCliType() == 41 || Versao.getCliType() == 38 ||
                    Versao.getCliType() == 42 || Versao.getCliType() == 44 ||
                    Versao.getCliType() == 45 || Versao.getCliType() == 47 ||
                    Versao.getCliType() == 49 || Versao.getCliType() == 48) {
                auxFullPath = context.getFilesDir().getAbsolutePath() + "/pgweblib/" + rcptFileName;
            } else {
                auxFullPath = context.getFileStreamPath(rcptFileName).getPath();
            }
            return BitmapFactory.decodeFile(auxFullPath);
        } else {
            return null;
        }
    }

    /**
     * Reads the next idle-processing time from the native results as yyMMddHHmmss and arms the
     * alarm for it. A time already in the past is replaced by now plus three minutes, so a time
     * ten minutes ago fires three minutes from now instead of at once. A null result or an
     * unparsable string leaves the alarm unset.
     */
    private void idleProcConfig() {
        Date dateIdleProc;
        Date dateNow;
        DateFormat df = null;
        String procTime;

        try {
            procTime = getResult((short)0x7F04);
            if(procTime == null) {
                Log.d("PGWebLibImpl", "idleProcConfig: procTime Ã© nulo");
                return;
            }
            df = new SimpleDateFormat("yyMMddHHmmss");
            dateIdleProc = df.parse(procTime);
            dateNow = new Date();
            if(dateIdleProc.before(dateNow)) {
                Calendar c = Calendar.getInstance();
                c.setTime(dateNow);
                c.add(Calendar.MINUTE, 3);
                procTime = df.format(c.getTime());
            }
            alarmReceiver.setProcAlarm(procTime);
        } catch (ParseException e) {
            Log.d("PGWebLibImpl", "idleProcConfig:  erro ao converter procTime");
        }
    }

    /**
     * Runs before every native operation that may use the pinpad and rebuilds the serial
     * configuration each time. The serial module starts only when a pinpad type is configured; any
     * type other than TCP, including none, gets the shared InterfaceUsuario, and for the embedded
     * pinpad that interface is also attached to the serial device.
     */
    private void iniciaModuloPIN() {
        configSerial = new ConfigSerial(context);
        if(configSerial.getPinType() != null) { Serial.iniciaModuloSerial(configSerial.getPinType(), context, new SerialExtendedFactory()); }

        if(configSerial.getPinType() != SerialTypes.TCP) {
            interfaceUsuario = InterfaceUsuario.getInstance();
        }

        if (configSerial.getPinType() == SerialTypes.PIN_EMBARCADO) {
            Log.d("PGWebLibImpl", "PGWPinpadImpl <<<<<<<<<< getInstance >>>>>>>>>>");
            // Casts the current serial device to PinpadSerialLink, which holds only when the
            // embedded pinpad module was started just above.
            PGWebLibImpl.this.setInterfaceUsuarioPinpad(interfaceUsuario);
        }
    }

    private void initModulesInternal() {
        logExtraction = new ExtracaoLogs(context, moduleId);
        telemetry = new Telemetria(context, moduleId);
        certificate = new Certificado(context, moduleId);
        testConnection = new TestConnection(context);
    }

    /**
     * Comparing with the literal first keeps a null result from throwing; it simply counts as not
     * needed.
     */
    private boolean isExportLogNeeded() {
        String exportLog;
        exportLog = getResult((short)0x7F52);
        return "1".equals(exportLog);
    }

    /**
     * NFD splits each accented letter into its base letter and a combining mark, and the regex
     * then drops every non-ASCII character, so "ação" becomes "acao".
     */
    private String normalizaStringParaASCII(String stringNeedNormalize) {
        String normalizedString = Normalizer.normalize(stringNeedNormalize, Normalizer.Form.NFD);
        return normalizedString.replaceAll("[^\\p{ASCII}]", "");
    }

    private GraphicReceipts.Receipts parseReceipts(int qtdeReceipts) {
        for(GraphicReceipts.Receipts e : GraphicReceipts.Receipts.values()) {
            if(qtdeReceipts == e.ordinal())
                return e;
        }

        return GraphicReceipts.Receipts.NONE;
    }

    /**
     * Called after transactions, idle processing, confirmation and init so both alarms follow the
     * latest native results.
     */
    private void setIdleOper() {
        idleProcConfig();

        exportLogConfig();
    }

    /**
     * Sets the field on the current serial device directly; it expects that device to be a
     * PinpadSerialLink.
     */
    private void setInterfaceUsuarioPinpad(InterfaceUsuarioPinpad interfaceUsuario) {
        ((PinpadSerialLink) Serial.getSerialDevice()).interfaceUsuarioPinpad = interfaceUsuario;
    }

    /**
     * A null listener is passed on as null so the native side clears any earlier hardware-test
     * listener.
     */
    private void setTesteHardwareListener(TesteHardwareListener testeHardwareListener) {
        if(testeHardwareListener != null) {
            PGWebNativeAccess.initConfigTesteHardware(new PGWebNativeAccess.PGWebNativeTestHardwareListener(testeHardwareListener));
        } else {
            PGWebNativeAccess.initConfigTesteHardware(null);
        }
    }

    /**
     * Without a card event listener only the pinpad module is set up. Otherwise any earlier
     * watcher is stopped and the wait in abortCheckEvents ends before the new watcher starts, so
     * the queued removal cannot stop the new one.
     */
    private void startCheckEvents() {
        iniciaModuloPIN();

        if(cardEventListener == null) return;

        if(validateCheckEvent()) {
            abortCheckEvents();
            cardEventPoller = new CardEventWatcher(cardEventListener);
            cardEventPoller.startWatching();
        }
    }

    /**
     * A flag left set by an earlier transaction is cleared rather than refused, so a new
     * transaction always replaces the old state. The type -16 is the byte 0xF0, the value testKey
     * hands to callNewTransac directly. The flag stays set only when the native call returns 0;
     * finalizaTransacao clears it later, after executeTransaction or idleProc.
     */
    private int startNewTransaction(byte transactionType) {
        int n;
        if(operationRunning.get())
            finalizaTransacao();
        if (transactionType == -16) {
            throw new IllegalArgumentException("Utilizar a funcao testKey para esta finalidade!");
        }
        operationRunning.set(true);
        n = callNewTransac(transactionType);
        if (n != 0) {
            operationRunning.set(false);
        }
        return n;
    }

    /**
     * Card events are watched only for the embedded pinpad; configSerial must already be set by
     * iniciaModuloPIN, and the user interface instance is fetched here when init did not set one.
     */
    private boolean validateCheckEvent() {
        if(cardEventListener == null || configSerial.getPinType() != SerialTypes.PIN_EMBARCADO)
            return false;

        if (interfaceUsuario == null)
            interfaceUsuario = InterfaceUsuario.getInstance();

        return true;
    }

    /**
     * Restores the references saved by a successful transaction that was never confirmed and
     * clears them from storage at once with a synchronous commit. They go back to the native side
     * when any of them is non-empty or the status is non-zero; a request number on its own does
     * not count. Always returns 0.
     */
    private int verificaDadosConfirmacao() {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("ConfirmationData", Context.MODE_PRIVATE);

        requestNumber = prefs.getString("PWINFO_REQNUM", "");
        localAuthRef = prefs.getString("PWINFO_AUTLOCREF", "");
        externalAuthRef = prefs.getString("PWINFO_AUTEXTREF", "");
        virtualMerchant = prefs.getString("PWINFO_VIRTMERCH", "");
        authSystem = prefs.getString("PWINFO_AUTHSYST", "");
        confirmationStatus = prefs.getInt("status", 0);
        prefs.edit().clear().commit();

        if(!localAuthRef.equals("") || !externalAuthRef.equals("") || !virtualMerchant.equals("") || !authSystem.equals("") || confirmationStatus != 0) {
            PGWebNativeAccess.fileWrite(requestNumber, localAuthRef, externalAuthRef, virtualMerchant, authSystem, confirmationStatus);
        }
        return 0;
    }

    /**
     * Stops at the first parameter the native side rejects and returns its code, and the
     * parameters added before it stay added. The order follows the map's iteration order, which a
     * HashMap leaves unspecified, and each value is reduced to ASCII first.
     */
    @Override
    public int addParameters(Map<Short, String> paramRequest) {
        int iResp;

        for (Map.Entry<Short, String> param : paramRequest.entrySet()) {
            iResp = PGWebNativeAccess.addParam(param.getKey(), normalizaStringParaASCII(param.getValue()));
            if (iResp != 0) {
                return iResp;
            }

            Log.d("PGWebLibImpl", "addParameters: " + iResp + " for " + param.getKey());
        }
        return 0;
    }

    @Override
    public void configPwCliCapAutoInstall(boolean executeAutoInstall) {
        PGWebNativeAccess.configPwCliCapAutoInstall(executeAutoInstall);
    }

    /**
     * Saved confirmation data are wiped before the native confirmation runs, so the next init will
     * not hand this transaction back again.
     */
    @Override
    public void confirmation(ConfirmationParams confirmationParams) {
        SharedPreferences prefs = context.getSharedPreferences("ConfirmationData", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();

        PGWebNativeAccess.confirmation(confirmationParams);

        setIdleOper();
    }

    /**
     * Waits on the executor for the native auto-install, so it also waits behind earlier queued
     * tasks. Both flags are cleared on success and on failure, and -1 is returned when the task
     * throws or the wait is interrupted.
     */
    @Override
    public int executeAutoInstall() {
        iniciaModuloPIN();
        int result = -1;
        Future<Integer> future = executor.submit(() -> PGWebNativeAccess.executeAutoInstall(PGWebLibImpl.this.nativeAutoInstallListener));

        try {
            operationRunning.set(true);
            autoInstallRunning.set(true);
            result = future.get();
            Log.d("PGWebLibImpl", "executeAutoInstall :: retorno= " + result);
            operationRunning.set(false);
            autoInstallRunning.set(false);
        } catch (Exception e) {
            e.printStackTrace();
            operationRunning.set(false);
            autoInstallRunning.set(false);
        }
        return result;
    }

    /**
     * Runs the native call on the caller's thread, not through the executor.
     */
    @Override
    public int executeMenuMainAutoInstall() {
        return PGWebNativeAccess.executeMenuMainAutoInstall(nativeAutoInstallListener);
    }

    /**
     * Follows the same pattern as executeAutoInstall, including the -1 result when the task fails.
     */
    @Override
    public int executePreAutoInstall() {
        iniciaModuloPIN();
        int result = -1;
        Future<Integer> future = executor.submit(() -> PGWebNativeAccess.executePreAutoInstall(nativeAutoInstallListener));

        try {
            operationRunning.set(true);
            autoInstallRunning.set(true);
            result = future.get();
            Log.d("PGWebLibImpl", "executePreAutoInstall :: retorno= " + result);
            operationRunning.set(false);
            autoInstallRunning.set(false);
        } catch (Exception e) {
            e.printStackTrace();
            operationRunning.set(false);
            autoInstallRunning.set(false);
        }
        return result;
    }

    /**
     * Returns at once; the native run, the alarm rescheduling and the clearing of operationRunning
     * happen later on the executor, in that order.
     */
    @Override
    public synchronized void executeTransaction() {
        executor.execute(() -> {
            PGWebNativeAccess.execTransaction(nativeListener);
            setIdleOper();
            finalizaTransacao();
        });
    }

    /**
     * Starts a transaction of type 0xF1 with a fixed set of identification parameters and queues
     * its execution; it does nothing when the native flag is off, when the transaction cannot
     * start or when a parameter is rejected.
     */
    public void exportLog() {
        if(isExportLogNeeded()) {
            Log.d("PGWebLibImpl", "Agendando exportacao de logs");
            if(newTransaction((byte) 0xF1) == 0) {
                Map<Short, String> paramRequest = new HashMap();
                paramRequest.put((short) 0x15, "PGWebLib Android");
                paramRequest.put((short) 0x16, "4.1.63.17");
                paramRequest.put((short) 0x17, "Example Vendor Inc.");
                paramRequest.put((short) 0x24, "431");

                if (addParameters(paramRequest) == 0) {
                    executeTransaction();
                }
            }
        }
    }

    @Override
    public boolean getCurrentAutoInstallOperation() {
        return autoInstallRunning.get();
    }

    @Override
    public boolean getCurrentOperation() {
        return operationRunning.get();
    }

    @Override
    public GraphicReceipts getGraphicReceipts() {
        return graphicReceipts;
    }

    @Override
    public MerchantInfo getMerchantInfo() {
        return PGWebNativeAccess.getMerchantInfo();
    }

    @Override
    public Operation[] getOperations(byte operationType) {
        return PGWebNativeAccess.getOperations(operationType);
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        return PGWebNativeAccess.getPaymentInfo();
    }

    @Override
    public String getResult(Short key) {
        return PGWebNativeAccess.getResult(key);
    }

    @Override
    public int getStatusAutoInstall() {
        return PGWebNativeAccess.getStatusAutoInstall(nativeAutoInstallListener);
    }

    @Override
    public TransactionOperation[] getTransactionOperations() {
        return PGWebNativeAccess.getTransactionOperations();
    }

    @Override
    public UpdateServerInfo getUpdateServerInfo() {
        return PGWebNativeAccess.getUpdateServerInfo();
    }

    /**
     * The check runs on the executor, so it sees the flag as it stands after earlier queued tasks.
     * With no operation running it runs the native idle processing; otherwise it only reschedules
     * the alarms.
     */
    public void idleProc() {
        executor.execute(() -> {
            Log.d("PGWebLibImpl", "idleProc");
            if (!operationRunning.get()) {
                iniciaModuloPIN();
                PGWebNativeAccess.idleProc();
                setIdleOper();
                finalizaTransacao();
            } else {
                setIdleOper();
            }
        });
    }

    /**
     * The order matters: moduleId is stored before the file, modem and helper modules read it, the
     * helpers exist before setConfigListener passes them to the native side, and the native
     * library is initialized before setIdleOper and verificaDadosConfirmacao read results or write
     * data. A null card event listener keeps any listener stored earlier, while a null transaction
     * listener replaces it, and the callbacks below then have no listener to forward to.
     */
    @Override
    public void init(TransactionListener transactionListener,
                     PinpadListener pinpadListener,
                     PGWebLib.CardEventListener cardEventListener,
                     ConfigListener configListener,
                     TesteHardwareListener testeHardwareListener,
                     final boolean bBringToFront,
                     String moduleId) {
        this.moduleId = moduleId;
        POSPlugGetInfo.initGetInfoModule(this.context, this);

        File.iniciaArquivos(context, true, this.moduleId);
        Modem.inicializaModuloModem(context, this.moduleId);
        Logs.iniciaLog(context);
        Versao.setupAppVersion(context, true);
        PGWebNativeAccess.init();
        initModulesInternal();
        setConfigListener(configListener, bBringToFront);
        setTesteHardwareListener(testeHardwareListener);
        iniciaModuloPIN();

        Log.d("PGWebLibImpl", "init success");
        setIdleOper();
        verificaDadosConfirmacao();
        this.transactionListener = transactionListener;
        if (cardEventListener != null) this.cardEventListener = cardEventListener;
        if (pinpadListener != null) {
            this.interfaceUsuario = InterfaceUsuario.getInstance();
            interfaceUsuario.setPinpadUserInterface(pinpadListener);
            nativeListener.setPinpadListener(pinpadListener);
        }

        PGWebNativeAccess.initPGWebListener(nativeListener);

        if (configListener != null) {
            // Without a config listener the serial provider is cleared, not left as it was.
            POSPlugGetInfo.setTerminalSerialProvider(configListener::getTerminalSerialNumber);
        } else POSPlugGetInfo.setTerminalSerialProvider(null);
    }

    @Override
    public void initAutoInstall(AutoInstallListener autoInstallListener) {
        // Must run before any auto-install callback, since those forward to this listener without
        // a null check.
        this.autoInstallListener = autoInstallListener;
        PGWebNativeAccess.initAutoInstall(nativeListener);
    }

    @Override
    public void log(String log) {
        Logs.POS_Log(log);
    }

    /**
     * Refreshes the app version data without the flag init uses, then starts the transaction.
     */
    @Override
    public int newTransaction(byte clear) {
        Versao.setupAppVersion(context, false);
        return startNewTransaction(clear);
    }

    /**
     * The callbacks below only forward to the listeners stored by init and initAutoInstall.
     */
    @Override
    public int onConfigureWifi(boolean available) {
        return autoInstallListener.onConfigureWifi(available);
    }

    @Override
    public void onDisplayMessage(String message) {
        transactionListener.onDisplayMessage(message);
    }

    @Override
    public int onDisplayMessageAutoInstallation(String message, int timeout) {
        return autoInstallListener.onDisplayMessageAutoInstallation(message, timeout);
    }

    @Override
    public void onDisplayQRCode(String qrcode, String message) {
        transactionListener.onDisplayQRCode(qrcode, message);
    }

    @Override
    public boolean onMoreData(GetData[] getDataList) {
        return transactionListener.onMoreData(getDataList);
    }

    @Override
    public String onMoreDataAutoInstallation(GetData[] getDataList) {
        return autoInstallListener.onMoreDataAutoInstallation(getDataList);
    }

    @Override
    public String onMoreDataGetString(GetData[] getDataArray) {
        return transactionListener.onMoreDataGetString(getDataArray);
    }

    @Override
    public PinpadListener onPinpadCommand(int cmd, boolean toCalculate, String message) {
        return transactionListener.onPinpadCommand(cmd, toCalculate, message);
    }

    @Override
    public void onPrinterAutoInstall() {
        autoInstallListener.onPrinterAutoInstall();
    }

    /**
     * On success the authorization references are read from the native results and saved only when
     * none of the four references equals the empty string; a null result is not equal to "" and so
     * passes the check. The editor's clear and puts take effect only through apply inside that
     * check, so when one reference is empty nothing is written and the stored data stay as they
     * were.
     */
    @Override
    public void onTransactionFinished(int resultState) {
        Log.d("PGWebLibImpl", "onTransactionFinished");
        if (resultState == 0) {
            SharedPreferences prefs = context.getSharedPreferences("ConfirmationData", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.clear();

            // Saving PWInfo data for a later confirmation
            requestNumber = getResult((short) 0x32);
            localAuthRef = getResult((short) 0x44);
            externalAuthRef = getResult((short) 0x45);
            virtualMerchant = getResult((short) 0x36);
            authSystem = getResult((short) 0x35);
            confirmationStatus = PWCNF_CNF_AUTO;

            if(!Objects.equals(localAuthRef, "") && !Objects.equals(externalAuthRef, "") && !Objects.equals(virtualMerchant, "") && !Objects.equals(authSystem, "")) {
                prefsEditor.putString("PWINFO_REQNUM", requestNumber);
                prefsEditor.putString("PWINFO_AUTLOCREF", localAuthRef);
                prefsEditor.putString("PWINFO_AUTEXTREF", externalAuthRef);
                prefsEditor.putString("PWINFO_VIRTMERCH", virtualMerchant);
                prefsEditor.putString("PWINFO_AUTHSYST", authSystem);
                prefsEditor.putInt("status", confirmationStatus);
                prefsEditor.apply();
            }
            TreatGraphicReceipts();
        }

        // The operation code is parsed as an integer and cut to a byte, so "254" gives -2, which
        // equals (byte) 0xFE. On one terminal type the log-extraction preferences are never
        // touched; elsewhere a successful operation 0x01 stores them and an operation 0xFE with an
        // empty response removes them.
        String codOper = getResult((short)0x02);
        if (codOper != null) {
            if(!Versao.getCliTypeString().equals("EP5855")) {
                if (Integer.valueOf(codOper).byteValue() == (byte) 0x01 && resultState == 0) {
                    String response = getResult((short) 0x11);
                    MerchantInfo merchantInfo = PGWebNativeAccess.getMerchantInfo();
                    logExtraction.escrevePreferencias(response, merchantInfo);
                } else if (Integer.valueOf(codOper).byteValue() == (byte) 0xFE) {
                    String response = getResult((short) 0x11);
                    if (response == null || response.isEmpty())
                        logExtraction.apagaPreferencias();
                }
            }
        }

        // Forwarded last, after the preferences and receipts are updated, so the app's listener
        // can read getGraphicReceipts.
        transactionListener.onTransactionFinished(resultState);
    }

    /**
     * Saves the confirmation data and handles the log-extraction preferences the same way as
     * onTransactionFinished, and also clears operationRunning before calling the auto-install
     * listener.
     */
    @Override
    public void onTransactionFinishedAutoInstallation(int resultState) {
        if (resultState == 0) {
            SharedPreferences prefs = context.getSharedPreferences("ConfirmationData", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.clear();

            // Saving PWInfo data for a later confirmation
            requestNumber = getResult((short) 0x32);
            localAuthRef = getResult((short) 0x44);
            externalAuthRef = getResult((short) 0x45);
            virtualMerchant = getResult((short) 0x36);
            authSystem = getResult((short) 0x35);
            confirmationStatus = PWCNF_CNF_AUTO;

            if(!Objects.equals(localAuthRef, "") && !Objects.equals(externalAuthRef, "") && !Objects.equals(virtualMerchant, "") && !Objects.equals(authSystem, "")) {
                prefsEditor.putString("PWINFO_REQNUM", requestNumber);
                prefsEditor.putString("PWINFO_AUTLOCREF", localAuthRef);
                prefsEditor.putString("PWINFO_AUTEXTREF", externalAuthRef);
                prefsEditor.putString("PWINFO_VIRTMERCH", virtualMerchant);
                prefsEditor.putString("PWINFO_AUTHSYST", authSystem);
                prefsEditor.putInt("status", confirmationStatus);
                prefsEditor.apply();
            }
            TreatGraphicReceipts();
        }

        String codOper = getResult((short)0x02);
        if (codOper != null) {
            if(!Versao.getCliTypeString().equals("EP5855")) {
                if (Integer.valueOf(codOper).byteValue() == (byte) 0x01 && resultState == 0) {
                    String response = getResult((short) 0x11);
                    MerchantInfo merchantInfo = PGWebNativeAccess.getMerchantInfo();
                    logExtraction.escrevePreferencias(response, merchantInfo);
                } else if (Integer.valueOf(codOper).byteValue() == (byte) 0xFE) {
                    String response = getResult((short) 0x11);
                    if (response == null || response.isEmpty())
                        logExtraction.apagaPreferencias();
                }
            }
        }

        operationRunning.set(false);
        autoInstallListener.onTransactionFinishedAutoInstallation(resultState);
    }

    @Override
    public String onTypedData(GetData mGet) {
        return transactionListener.onTypedData(mGet);
    }

    /**
     * Calls the native side directly on the caller's thread.
     */
    @Override
    public int removeCard() {
        return PGWebNativeAccess.removeCard(nativeListener);
    }

    /**
     * Queued on the executor so it runs after native work already in progress. It stops the
     * watcher by clearing its running flag, cancelling its task with an interrupt and shutting
     * down its executor, then aborts the pinpad and closes the native session. Failures are only
     * logged.
     */
    @Override
    public void removeCheckEvents() {
        executor.execute(() -> {
            try {
                CardEventWatcher poller = cardEventPoller;
                if (poller != null) {
                    poller.running = false;
                    Future task = poller.task;
                    if (task != null) {
                        task.cancel(true);
                    }
                    ExecutorService watcherExecutor = poller.executor;
                    if (watcherExecutor != null) {
                        watcherExecutor.shutdownNow();
                    }
                }

                PGWebNativeAccess.abortPP();
                PGWebNativeAccess.close();
                Log.d("PGWebLibImpl", "Abort executado com seguranÃ§a");
            } catch (Exception e) {
                Log.e("removeCheckEvents", "Erro ao abortar eventos", e);
            }
        });
    }

    /**
     * With no watcher yet it starts one; otherwise, for the embedded pinpad, the old watcher is
     * stopped both through the queued removal and directly here, and the same watcher object is
     * started again.
     */
    @Override
    public void restartCheckEvents() {
        if(cardEventListener == null) return;
        if (cardEventPoller == null) {
            startCheckEvents();
        } else if (validateCheckEvent()) {
            abortCheckEvents();
            CardEventWatcher poller = cardEventPoller;
            poller.running = false;
            Future task = poller.task;
            if (task != null) {
                task.cancel(true);
            }
            ExecutorService watcherExecutor = poller.executor;
            if (watcherExecutor != null) {
                watcherExecutor.shutdownNow();
            }
            cardEventPoller.startWatching();
        }
    }

    /**
     * A null listener is passed on as null so the native side keeps no config callback; the helper
     * modules are passed as they are, which is null before initModulesInternal.
     */
    @Override
    public void setConfigListener(ConfigListener configListener, final boolean bBringToFront) {
        if(configListener != null) {
            PGWebNativeAccess.initConfig(new PGWebNativeAccess.PGWebNativeConfigListener(configListener), logExtraction, certificate, telemetry, testConnection, bBringToFront);
        } else {
            PGWebNativeAccess.initConfig(null, logExtraction, certificate, telemetry, testConnection, bBringToFront);
        }
    }

    @Override
    public int telemetry() {
        return PGWebNativeAccess.telemetry();
    }

    /**
     * Calls callNewTransac directly, so it avoids the type check in startNewTransaction and never
     * sets operationRunning. A start failure is reported to the listener with a null second
     * argument. Otherwise the parameter and the native test run later on the executor, and for a
     * TCP pinpad that task adds the parameter and ends without running the test.
     */
    @Override
    public void testKey(PGWebLib.TestKeyListener listener) {
        int iResp = callNewTransac((byte)0xF0);
        if (iResp != 0) {
            listener.onTestFinished(iResp, null);
            return;
        }

        executor.execute(() -> {
            Map<Short, String> param = new HashMap();
            param.put((short) 0x7F30, "27");
            addParameters(param);

            if (configSerial.getPinType() != SerialTypes.TCP) {
                InterfaceUsuario.getInstance().setPinpadUserInterface(listener);
                PGWebNativeAccess.executeTestKey(listener);
            }
        });
    }

    /* constantes enumeradas */
    private static final int PWCNF_CNF_AUTO = 0x0121;
}
