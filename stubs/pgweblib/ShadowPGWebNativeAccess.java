package pgweblib;

import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GetData;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PaymentInfo;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.implementacao.PGWebNativeAccess;
import br.com.talrezo.pgweblib.implementacao.PGWebNativeAccess.PGWebNativeConfigListener;
import br.com.talrezo.pgweblib.implementacao.PGWebNativeAccess.PGWebNativeListener;
import br.com.talrezo.pgweblib.implementacao.PGWebNativeAccess.PGWebNativeTestHardwareListener;
import br.com.talrezo.pgweblib.implementacao.connection.TestConnection;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.posplug.files.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the PGWeb native library (libPGWebLib.so, the natives of PGWebNativeAccess), which
 * can't be had: a small payment terminal kernel with its payment host and pinpad, as a Robolectric
 * shadow registered for every run in robolectric.properties (System.loadLibrary is a no-op in
 * instrumented classes).
 * <p>
 * newTransaction starts an operation and addParam gives it data; execTransaction asks the listener
 * (onMoreData) for each mandatory datum still missing, reads the card on its pinpad (onPinpadCmd,
 * onDisplay, onCommandFinished) and ends with onTransactionFinished. The host assigns a running
 * NSU, an authorisation code and the date; getResult answers from those and the given data, and
 * the receipts are built from them. The installation, the running NSU and the journal that
 * confirmation, voids, reprints and reports act on are kept in a file through the device layer
 * (File.HW_iFile*). The pinpad reads the card typed through finishTyping, else its own test card.
 */
@Implements(PGWebNativeAccess.class)
public class ShadowPGWebNativeAccess {

    // PWINFO codes
    static final short OPERATION = 2, POSID = 17, DESTTCPIP = 27, MERCHCNPJCPF = 28, TOTAMNT = 37,
            CURRENCY = 38, CARDTYPE = 41, DATETIME = 49, REQNUM = 50, AUTHSYST = 53, VIRTMERCH = 54,
            FINTYPE = 59, INSTALLMENTS = 60, RESULTMSG = 66, CNFREQ = 67, AUTLOCREF = 68,
            AUTEXTREF = 69, AUTHCODE = 70, AUTRESPCODE = 71, CARDNAME = 75, ONOFF = 76, RCPTFULL = 82,
            RCPTMERCH = 83, RCPTCHOLDER = 84, RCPTCHSHORT = 85, TRNORIGDATE = 87, TRNORIGNSU = 88,
            TRNORIGAMNT = 96, TRNORIGAUTH = 98, TRNORIGREQNUM = 114, TRNORIGTIME_START = 123,
            TRNORIGTIME_END = 124, CARDNAMESTD = 196, CARDPARCPAN = 200, MERCHNAMERCPT = 250,
            MERCHNAMEPDC = 7993, MUXTAG_MENU1 = 45, TSTKEYTYPE = 0x7F30, EXPORTLOG = 0x7F52;
    // Operations
    static final int COMMTEST = 0, INSTALL = 1, REPRINT = 16, RPTTRUNC = 17, RPTDETAIL = 18, RPTSUMMARY = 21,
            ADMIN = 32, SALE = 33, SALEVOID = 34, TESTKEY = 0xF0, SHOWPDC = 0xFB,
            VERSION = 0xFC, CONFIG = 0xFD, MAINTENANCE = 0xFE, NONE = -1;
    // PWRET codes
    static final int OK = 0, INVPARAM = -2499, NOTINST = -2498, NODATA = -2496, INVCALL = -2494,
            CANCEL = -2491, TRNNOTINIT = -2488, NOMANDATORY = -2483, PPABORT = -2423,
            FROMHOSTTRNNFOUND = -2589, FROMHOST = -2596, HOSTCONNERR = -2583, NO_FINISH = Integer.MIN_VALUE;
    // PWDAT types, confirmation statuses
    static final byte MENU = 1, TYPED = 2, CARDINF = 3;
    static final int CNF_AUTO = 0x0121, CNF_MANU_AUT = 0x3221;

    static final String HOST = "SIMULADOR", STATE_FILE = "PGWEBLIB.DAT", PINPAD_CARD = "4111111111111111";
    static final String[] TESTS = {"IMPRESSORA", "DISPLAY", "TECLADO", "TARJA", "CHIP", "CONTACTLESS",
            "TOUCH", "INFORMACOES", "REDE", "SIM CARD"};

    static String version = "";

    private static final Object lock = new Object();
    private static final Map<Short, String> params = new ConcurrentHashMap<>();
    private static final Map<Short, String> results = new ConcurrentHashMap<>();
    /** Installation ("inst.CODE"), running NSU ("nsu") and journal ("trn.N.CODE", "trn.N.status"). */
    private static final Properties state = new Properties();
    private static volatile int operation = NONE;
    private static volatile boolean aborted;
    private static boolean typing;
    private static String typedCard;
    private static long releases;
    private static boolean cardPresented;
    private static ConfirmationParams pendingConfirmation;
    private static PGWebNativeTestHardwareListener hardwareListener;

    /**
     * Between tests: forgets the terminal's state and frees a card listener still waiting.
     */
    @Resetter
    public static void reset() {
        synchronized (lock) {
            params.clear();
            results.clear();
            state.clear();
            operation = NONE;
            typing = false;
            typedCard = null;
            pendingConfirmation = null;
            hardwareListener = null;
            cardPresented = false;
            releases++;
            lock.notifyAll();
        }
    }

    @Implementation
    protected static void init() {
        synchronized (lock) {
            state.clear();
            long size = File.HW_iFileSize(STATE_FILE);
            byte[] data = new byte[(int) Math.max(size, 0)];
            if (size > 0 && File.HW_iFileReadEx(STATE_FILE, 0, data.length, data) == data.length) {
                try {
                    state.load(new ByteArrayInputStream(data));
                } catch (IOException e) {
                    state.clear();
                }
            }
        }
    }

    @Implementation
    protected static void close() {
        abortPP();
    }

    @Implementation
    protected static void initPGWebListener(PGWebNativeListener listener) {
        // Every call that reports takes its listener as an argument.
    }

    @Implementation
    protected static void initConfig(PGWebNativeConfigListener listener, ExtracaoLogs logs, Certificado certificado,
                                     Telemetria telemetria, TestConnection testConnection, boolean softPos) {
        // This kernel exports no logs and sends no telemetry: it keeps nothing of these.
    }

    @Implementation
    protected static void initConfigTesteHardware(PGWebNativeTestHardwareListener listener) {
        hardwareListener = listener;
    }

    @Implementation
    protected static int newTransaction(byte transactionOperation) {
        sendT5();
        int op = transactionOperation & 0xFF;
        synchronized (lock) {
            params.clear();
            results.clear();
            aborted = false;
            typing = false;
            typedCard = null;
            operation = NONE;
            if (!isOperation(op)) return refuse(INVPARAM, "OPERACAO INVALIDA");
            if (!installed() && op != INSTALL && op != MAINTENANCE && op != VERSION && op != CONFIG
                    && op != TESTKEY && op != ADMIN) {
                return refuse(NOTINST, "TERMINAL NAO INSTALADO");
            }
            operation = op;
            return OK;
        }
    }

    @Implementation
    protected static int addParam(short paramCode, String value) {
        if (operation == NONE) return TRNNOTINIT;
        if (value != null) params.put(paramCode, value);
        return OK;
    }

    @Implementation
    protected static void execTransaction(PGWebNativeListener listener) {
        int op = operation;
        int ret = op == NONE ? TRNNOTINIT : run(listener, op);
        if (ret != NO_FINISH) listener.onTransactionFinished(ret);
    }

    @Implementation
    protected static String getResult(short merchantOperation) {
        // This kernel never asks the app to schedule a log export.
        if (merchantOperation == EXPORTLOG) return "0";
        String value = results.get(merchantOperation);
        return value != null ? value : params.get(merchantOperation);
    }

    @Implementation
    protected static void confirmation(ConfirmationParams confirmationParams) {
        synchronized (lock) {
            int n = find(REQNUM, confirmationParams.requisitionNumber);
            if (n < 0) return;
            int status = confirmationParams.status;
            state.setProperty("trn." + n + ".status", status == CNF_AUTO || status == CNF_MANU_AUT ? "C" : "R");
            String orig = state.getProperty("trn." + n + ".orig");
            if (orig != null && !(status == CNF_AUTO || status == CNF_MANU_AUT)) {
                state.remove("trn." + orig + ".voided");
            }
            save();
        }
    }

    /**
     * Confirmation data kept by the app from a transaction it couldn't confirm; it reaches the host
     * with the next status message.
     */
    @Implementation
    protected static int fileWrite(String filename, String data, String path, String extraData, String extraInfo, int mode) {
        ConfirmationParams params = new ConfirmationParams(mode, filename);
        params.localReference = data;
        params.externalReference = path;
        params.virtualMerchant = extraData;
        params.authorizerSystem = extraInfo;
        pendingConfirmation = params;
        return OK;
    }

    /**
     * The status message to the host: delivers the confirmation kept by fileWrite.
     */
    @Implementation
    protected static void sendT5() {
        ConfirmationParams pending = pendingConfirmation;
        pendingConfirmation = null;
        if (pending != null) confirmation(pending);
    }

    @Implementation
    protected static void idleProc() {
        sendT5();
    }

    @Implementation
    protected static Operation[] getOperations(byte value) {
        if (value != 1) return new Operation[0];
        List<Operation> list = new ArrayList<>();
        int[] ops = installed()
                ? new int[]{SALE, SALEVOID, REPRINT, RPTTRUNC, RPTDETAIL, RPTSUMMARY, SHOWPDC, VERSION, CONFIG, MAINTENANCE}
                : new int[]{INSTALL, VERSION, CONFIG, MAINTENANCE};
        for (int op : ops) {
            Operation operation = new Operation();
            operation.texto = name(op);
            operation.valor = Integer.toString(op);
            operation.autorizador = HOST;
            list.add(operation);
        }
        return list.toArray(new Operation[0]);
    }

    @Implementation
    protected static MerchantInfo getMerchantInfo() {
        MerchantInfo info = new MerchantInfo();
        info.namePdc = state.getProperty("inst." + MERCHNAMEPDC);
        info.cnpjCpf = state.getProperty("inst." + MERCHCNPJCPF);
        return info;
    }

    @Implementation
    protected static PaymentInfo getPaymentInfo() {
        PaymentInfo info = new PaymentInfo();
        info.cardType = getResult(CARDTYPE);
        info.installments = getResult(INSTALLMENTS);
        return info;
    }

    /**
     * Only text receipts are made.
     */
    @Implementation
    protected static String getReceiptFileName(byte value) {
        return null;
    }

    @Implementation
    protected static void abort() {
        abortPP();
    }

    /**
     * Stops what waits on the pinpad: the card reading and the card listener.
     */
    @Implementation
    protected static void abortPP() {
        synchronized (lock) {
            aborted = true;
            releases++;
            lock.notifyAll();
        }
    }

    /**
     * The stand-in's own call, made by the test or run that needs it: a card is presented to the
     * idle pinpad, and a waiting card listener returns -200.
     */
    public static void presentCard() {
        synchronized (lock) {
            cardPresented = true;
            releases++;
            lock.notifyAll();
        }
    }

    /**
     * Waits for a card until one is presented (presentCard) or the pinpad is aborted.
     */
    @Implementation
    protected static int initCardListener() {
        synchronized (lock) {
            long start = releases;
            while (releases == start) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return PPABORT;
                }
            }
            if (cardPresented) {
                cardPresented = false;
                return -200;
            }
        }
        return PPABORT;
    }

    @Implementation
    protected static int removeCard(PGWebNativeListener nativeListener) {
        nativeListener.onDisplay("RETIRE O CARTAO", TipoNotificacao.DSP_RETIRE_CARTAO.ordinal());
        return OK;
    }

    @Implementation
    protected static void display(String data, PGWebNativeListener listener) {
        listener.onDisplay(data, TipoNotificacao.DSP_LIVRE.ordinal());
    }

    @Implementation
    protected static void startTyping() {
        synchronized (lock) {
            typing = true;
        }
    }

    @Implementation
    protected static void finishTyping(String data) {
        synchronized (lock) {
            typedCard = data;
            typing = false;
            lock.notifyAll();
        }
    }

    @Implementation
    protected static void cancelTyping() {
        finishTyping(null);
    }

    @Implementation
    protected static void executeTestKey(PGWebLib.TestKeyListener listener) {
        if (operation != TESTKEY) {
            listener.onTestFinished(TRNNOTINIT, null);
            return;
        }
        listener.mensagemNotificacao("TESTE DE CHAVES", PinpadListener.TipoNotificacao.DSP_PROCESSANDO);
        listener.onTestFinished(OK, "TESTE DE CHAVES\rTIPO: " + params.get(TSTKEYTYPE) + "\rPINPAD: " + HOST);
    }

    private static int run(PGWebNativeListener l, int op) {
        int r;
        switch (op) {
            case SALE:
                r = ask(l, typed(TOTAMNT, "VALOR DA VENDA", 1, 10, ""));
                if (r == OK) r = readCard(l);
                return r == OK ? approve(SALE, null) : r;
            case SALEVOID:
                return saleVoid(l);
            case INSTALL:
                r = ask(l, typed(POSID, "PONTO DE CAPTURA", 1, 10, ""));
                if (r == OK) r = ask(l, typed(MERCHCNPJCPF, "CNPJ/CPF DO ESTABELECIMENTO", 11, 14, ""));
                if (r == OK) r = ask(l, typed(DESTTCPIP, "ENDERECO DO SERVIDOR", 1, 64, ""));
                if (r != OK) return r;
                synchronized (lock) {
                    for (short code : new short[]{POSID, MERCHCNPJCPF, DESTTCPIP}) {
                        state.setProperty("inst." + code, params.get(code));
                    }
                    state.setProperty("inst." + MERCHNAMEPDC, "ESTABELECIMENTO " + params.get(POSID));
                    save();
                }
                return done("INSTALACAO EFETUADA");
            case CONFIG:
                r = ask(l, typed(DESTTCPIP, "ENDERECO DO SERVIDOR", 1, 64, ""));
                if (r != OK) return r;
                synchronized (lock) {
                    state.setProperty("inst." + DESTTCPIP, params.get(DESTTCPIP));
                    save();
                }
                return done("CONFIGURACAO EFETUADA");
            case ADMIN:
                Operation[] ops = getOperations((byte) 1);
                String[] texts = new String[ops.length], values = new String[ops.length];
                for (int i = 0; i < ops.length; i++) {
                    texts[i] = ops[i].texto;
                    values[i] = ops[i].valor;
                }
                r = ask(l, menu(OPERATION, "OPERACAO", texts, values));
                if (r != OK) return r;
                String chosen = params.get(OPERATION);
                operation = chosen.matches("\\d{1,3}") ? Integer.parseInt(chosen) : NONE;
                return isOperation(operation) && operation != ADMIN ? run(l, operation) : refuse(INVPARAM, "OPERACAO INVALIDA");
            case REPRINT:
                synchronized (lock) {
                    for (int n = count() - 1; n >= 0; n--) {
                        if (!"R".equals(state.getProperty("trn." + n + ".status"))) {
                            results.putAll(record(n));
                            results.put(CNFREQ, "0");
                            return done("REIMPRESSAO");
                        }
                    }
                }
                return refuse(NODATA, "NAO HA TRANSACAO");
            case RPTTRUNC:
            case RPTDETAIL:
            case RPTSUMMARY:
                return report(l, op);
            case MAINTENANCE:
                r = ask(l, menu(MUXTAG_MENU1, "MANUTENCAO", new String[]{"TESTE DE HARDWARE", "DESINSTALACAO"},
                        new String[]{"1", "2"}));
                if (r != OK) return r;
                if ("1".equals(params.get(MUXTAG_MENU1))) return hardwareTest();
                synchronized (lock) {
                    state.clear();
                    save();
                }
                results.put(POSID, "");
                return done("DESINSTALACAO EFETUADA");
            case COMMTEST:
                return done("COMUNICACAO OK");
            case VERSION:
                return done("VERSAO " + version);
            case SHOWPDC:
                return done("PDC " + state.getProperty("inst." + POSID));
            default:
                return refuse(INVCALL, "OPERACAO INVALIDA");
        }
    }

    private static int saleVoid(PGWebNativeListener l) {
        int r = ask(l, typed(TRNORIGNSU, "NSU DA TRANSACAO ORIGINAL", 1, 9, ""));
        if (r == OK) r = ask(l, typed(TRNORIGDATE, "DATA DA TRANSACAO ORIGINAL", 6, 6, "@@/@@/@@"));
        if (r == OK) r = ask(l, typed(TRNORIGAMNT, "VALOR DA TRANSACAO ORIGINAL", 1, 10, ""));
        if (r != OK) return r;
        synchronized (lock) {
            for (int n = 0; n < count(); n++) {
                Map<Short, String> t = record(n);
                if (!Integer.toString(SALE).equals(t.get(OPERATION)) || "R".equals(state.getProperty("trn." + n + ".status"))
                        || !sameNumber(t.get(AUTEXTREF), params.get(TRNORIGNSU))
                        || !sameNumber(t.get(TOTAMNT), params.get(TRNORIGAMNT))
                        || !date(t.get(DATETIME)).equals(params.get(TRNORIGDATE))) {
                    continue;
                }
                if (state.getProperty("trn." + n + ".voided") != null) {
                    return refuse(FROMHOST, "TRANSACAO JA CANCELADA");
                }
                params.put(TOTAMNT, t.get(TOTAMNT));
                params.put(TRNORIGREQNUM, t.get(REQNUM));
                params.put(TRNORIGAUTH, t.get(AUTHCODE));
                params.put(CARDPARCPAN, t.get(CARDPARCPAN));
                return approve(SALEVOID, n);
            }
        }
        return refuse(FROMHOSTTRNNFOUND, "TRANSACAO NAO ENCONTRADA");
    }

    /**
     * The host approves: assigns NSU, authorisation code and date, journals the transaction as
     * awaiting confirmation and builds its receipts.
     */
    private static int approve(int op, Integer original) {
        synchronized (lock) {
            int nsu = Integer.parseInt(state.getProperty("nsu", "0")) + 1;
            state.setProperty("nsu", Integer.toString(nsu));
            Map<Short, String> t = new ConcurrentHashMap<>(params);
            t.put(OPERATION, Integer.toString(op));
            t.put(REQNUM, Integer.toString(nsu));
            t.put(AUTLOCREF, String.format("%06d", nsu));
            t.put(AUTEXTREF, String.format("%09d", nsu));
            t.put(AUTHCODE, String.format("%06d", nsu * 7919 % 1000000));
            t.put(DATETIME, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            t.put(VIRTMERCH, state.getProperty("inst." + POSID));
            t.putIfAbsent(AUTHSYST, HOST);
            t.putIfAbsent(CARDTYPE, "1");
            t.putIfAbsent(FINTYPE, "1");
            t.putIfAbsent(INSTALLMENTS, "1");
            t.put(CURRENCY, "986");
            t.put(AUTRESPCODE, "00");
            t.put(ONOFF, "1");
            t.put(CNFREQ, "1");
            String pan = t.getOrDefault(CARDPARCPAN, "");
            t.put(CARDNAME, pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : "CARTAO");
            t.put(CARDNAMESTD, t.get(CARDNAME));
            t.put(MERCHNAMERCPT, state.getProperty("inst." + MERCHNAMEPDC));
            String title = op == SALE ? "VENDA " + ("2".equals(t.get(CARDTYPE)) ? "DEBITO" : "CREDITO")
                    : "CANCELAMENTO DE VENDA";
            String body = title + "\r" + t.get(CARDNAME) + " " + pan + "\rVALOR: R$ " + money(t.get(TOTAMNT))
                    + "\rDATA: " + date(t.get(DATETIME)) + "\rNSU: " + t.get(AUTEXTREF) + " AUT: " + t.get(AUTHCODE);
            String header = t.get(MERCHNAMERCPT) + "\rCNPJ/CPF: " + state.getProperty("inst." + MERCHCNPJCPF)
                    + "\rPDC: " + state.getProperty("inst." + POSID) + "\r";
            t.put(RCPTFULL, header + body);
            t.put(RCPTMERCH, header + "VIA ESTABELECIMENTO\r" + body);
            t.put(RCPTCHOLDER, header + "VIA CLIENTE\r" + body);
            t.put(RCPTCHSHORT, title + " R$ " + money(t.get(TOTAMNT)) + "\rNSU: " + t.get(AUTEXTREF));
            int n = count();
            for (Map.Entry<Short, String> e : t.entrySet()) {
                state.setProperty("trn." + n + "." + e.getKey(), e.getValue());
            }
            state.setProperty("trn." + n + ".status", "P");
            if (original != null) {
                state.setProperty("trn." + n + ".orig", Integer.toString(original));
                state.setProperty("trn." + original + ".voided", Integer.toString(n));
            }
            state.setProperty("trn.count", Integer.toString(n + 1));
            save();
            results.putAll(t);
        }
        return done("TRANSACAO APROVADA");
    }

    /**
     * Synthetic: totals of the whole journal. Detailed and summary: the given day (ddMMyy) and,
     * when given, the times (HHmm) between the two, "0000" ending at midnight; detailed lists each
     * transaction.
     */
    private static int report(PGWebNativeListener l, int op) {
        if (op != RPTTRUNC) {
            int r = ask(l, typed(TRNORIGDATE, "DATA DO RELATORIO", 6, 6, "@@/@@/@@"));
            if (r != OK) return r;
        }
        String day = params.get(TRNORIGDATE), from = params.get(TRNORIGTIME_START), to = params.get(TRNORIGTIME_END);
        StringBuilder sb = new StringBuilder(name(op)).append(day != null && op != RPTTRUNC ? " " + day : "");
        long[] sales = new long[2], voids = new long[2];
        synchronized (lock) {
            for (int n = 0; n < count(); n++) {
                Map<Short, String> t = record(n);
                String time = t.get(DATETIME).substring(8, 12);
                if ("R".equals(state.getProperty("trn." + n + ".status"))
                        || op != RPTTRUNC && !date(t.get(DATETIME)).equals(day)
                        || from != null && to != null && (time.compareTo(from) < 0 || !"0000".equals(to) && time.compareTo(to) > 0)) {
                    continue;
                }
                boolean sale = Integer.toString(SALE).equals(t.get(OPERATION));
                long[] sum = sale ? sales : voids;
                sum[0]++;
                sum[1] += Long.parseLong(t.get(TOTAMNT));
                if (op == RPTDETAIL) {
                    sb.append("\r").append(time, 0, 2).append(":").append(time, 2, 4).append(" NSU ").append(t.get(AUTEXTREF))
                            .append(sale ? " VENDA R$ " : " CANC. R$ ").append(money(t.get(TOTAMNT)));
                }
            }
        }
        sb.append("\rVENDAS: ").append(sales[0]).append(" R$ ").append(money(Long.toString(sales[1])))
                .append("\rCANCELAMENTOS: ").append(voids[0]).append(" R$ ").append(money(Long.toString(voids[1])))
                .append("\rTOTAL: R$ ").append(money(Long.toString(sales[1] - voids[1])));
        results.put(RCPTFULL, sb.toString());
        results.put(CNFREQ, "0");
        return done("RELATORIO EMITIDO");
    }

    /**
     * The hardware-test request: the app picks a test (or all, the last option) from the menu,
     * runs each one and the results make the receipt.
     */
    private static int hardwareTest() {
        PGWebNativeTestHardwareListener listener = hardwareListener;
        if (listener == null) return refuse(INVCALL, "TESTE DE HARDWARE INDISPONIVEL");
        String[] texts = new String[TESTS.length + 1], values = new String[TESTS.length + 1];
        for (int i = 0; i <= TESTS.length; i++) {
            texts[i] = i < TESTS.length ? TESTS[i] : "TODOS OS TESTES";
            values[i] = Integer.toString(i + 1);
        }
        int choice = listener.onHardwareTest(new GetData[]{menu(MUXTAG_MENU1, "TESTE DE HARDWARE", texts, values)});
        if (choice < 1 || choice > TESTS.length + 1) return refuse(CANCEL, "OPERACAO CANCELADA");
        StringBuilder sb = new StringBuilder("TESTE DE HARDWARE");
        int first = choice > TESTS.length ? 1 : choice, last = choice > TESTS.length ? TESTS.length : choice;
        for (int test = first; test <= last; test++) {
            int r = listener.onExecuteHardwareTest(test, test == TESTS.length ? state.getProperty("inst." + DESTTCPIP, "") : "");
            sb.append("\r").append(TESTS[test - 1]).append(": ").append(r == OK ? "OK" : "FALHA " + r);
            if (r == -210) break;
        }
        results.put(RCPTFULL, sb.toString());
        return done("TESTE DE HARDWARE CONCLUIDO");
    }

    /**
     * The pinpad reads the card: the number typed, if typing was started, else its own card, for
     * which it also takes the PIN.
     */
    private static int readCard(PGWebNativeListener l) {
        l.onPinpadCmd(CARDINF, true, null);
        l.onDisplay("INSIRA OU PASSE O CARTAO", TipoNotificacao.DSP_INSIRA_PASSE_CARTAO.ordinal());
        String pan;
        synchronized (lock) {
            while (typing && !aborted) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    aborted = true;
                }
            }
            pan = typedCard;
        }
        if (aborted) {
            l.onCommandFinished(PPABORT);
            return NO_FINISH;
        }
        if (pan == null) {
            pan = PINPAD_CARD;
            l.onDisplay("VALOR: " + money(params.get(TOTAMNT)), TipoNotificacao.DSP_INICIA_PIN.ordinal());
            l.onDisplay("", TipoNotificacao.DSP_ENCERRA_PIN.ordinal());
        }
        params.put(CARDPARCPAN, pan.length() > 10 ? pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) : pan);
        l.onCommandFinished(OK);
        return OK;
    }

    /**
     * OK when the datum is there, after asking for it if needed; CANCEL when the app declines or
     * aborts, NOMANDATORY when it still didn't give it.
     */
    private static int ask(PGWebNativeListener l, GetData data) {
        short code = (short) data.identificador;
        if (params.containsKey(code)) return OK;
        if (aborted || !l.onMoreData(new GetData[]{data}) || aborted) return refuse(CANCEL, "OPERACAO CANCELADA");
        return params.containsKey(code) ? OK : refuse(NOMANDATORY, "DADO OBRIGATORIO NAO INFORMADO");
    }

    private static GetData typed(short code, String prompt, int min, int max, String mask) {
        GetData data = new GetData();
        data.identificador = code;
        data.tipoDeDado = TYPED;
        data.prompt = prompt;
        data.tamanhoMinimo = min;
        data.tamanhoMaximo = max;
        data.mascaraDeCaptura = mask;
        data.tiposEntradaPermitidos = 1;
        data.valorInicial = "";
        data.msgDadoMaior = "";
        data.msgDadoMenor = "";
        return data;
    }

    private static GetData menu(short code, String prompt, String[] texts, String[] values) {
        GetData data = new GetData();
        data.identificador = code;
        data.tipoDeDado = MENU;
        data.prompt = prompt;
        data.mascaraDeCaptura = "";
        data.numOpcoesMenu = (byte) texts.length;
        data.listaTextoMenu = texts;
        data.listaValorMenu = values;
        return data;
    }

    private static int done(String message) {
        results.put(OPERATION, Integer.toString(operation));
        results.put(RESULTMSG, message);
        results.putIfAbsent(CNFREQ, "0");
        String posId = state.getProperty("inst." + POSID);
        if (posId != null) {
            results.putIfAbsent(POSID, posId);
            results.put(MERCHNAMEPDC, state.getProperty("inst." + MERCHNAMEPDC));
        }
        return OK;
    }

    private static int refuse(int code, String message) {
        results.put(RESULTMSG, message);
        return code;
    }

    private static boolean installed() {
        return state.getProperty("inst." + POSID) != null;
    }

    private static boolean isOperation(int op) {
        for (int known : new int[]{COMMTEST, INSTALL, REPRINT, RPTTRUNC, RPTDETAIL, RPTSUMMARY, ADMIN, SALE, SALEVOID,
                TESTKEY, SHOWPDC, VERSION, CONFIG, MAINTENANCE}) {
            if (op == known) return true;
        }
        return false;
    }

    private static String name(int op) {
        switch (op) {
            case INSTALL: return "INSTALACAO";
            case SALE: return "VENDA";
            case SALEVOID: return "CANCELAMENTO";
            case REPRINT: return "REIMPRESSAO";
            case RPTTRUNC: return "RELATORIO SINTETICO";
            case RPTDETAIL: return "RELATORIO DETALHADO";
            case RPTSUMMARY: return "RELATORIO RESUMIDO";
            case SHOWPDC: return "EXIBE PDC";
            case VERSION: return "VERSAO";
            case CONFIG: return "CONFIGURACAO";
            default: return "MANUTENCAO";
        }
    }

    private static int count() {
        return Integer.parseInt(state.getProperty("trn.count", "0"));
    }

    private static Map<Short, String> record(int n) {
        Map<Short, String> t = new ConcurrentHashMap<>();
        String prefix = "trn." + n + ".";
        for (String key : state.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.substring(prefix.length()).matches("-?\\d+")) {
                t.put(Short.parseShort(key.substring(prefix.length())), state.getProperty(key));
            }
        }
        return t;
    }

    private static int find(short code, String value) {
        for (int n = count() - 1; n >= 0; n--) {
            if (value != null && value.equals(state.getProperty("trn." + n + "." + code))) return n;
        }
        return -1;
    }

    private static void save() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            state.store(out, null);
        } catch (IOException e) {
            return;
        }
        byte[] data = out.toByteArray();
        File.HW_iFileDel(STATE_FILE);
        File.HW_iFileWriteEx(STATE_FILE, 0, data.length, data);
    }

    private static boolean sameNumber(String a, String b) {
        try {
            return a != null && b != null && Long.parseLong(a.trim()) == Long.parseLong(b.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** yyyyMMddHHmmss to ddMMyy. */
    private static String date(String dateTime) {
        return dateTime.substring(6, 8) + dateTime.substring(4, 6) + dateTime.substring(2, 4);
    }

    private static String money(String cents) {
        long value = cents == null ? 0 : Long.parseLong(cents.trim());
        return String.format("%d,%02d", value / 100, value % 100);
    }
}
