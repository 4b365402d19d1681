package br.com.talrezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.util.Base64;

import br.com.talrezo.interfaceautomacao.Cartoes;
import br.com.talrezo.interfaceautomacao.ComunicacaoServico;
import br.com.talrezo.interfaceautomacao.Confirmacoes;
import br.com.talrezo.interfaceautomacao.EntradaTransacao;
import br.com.talrezo.interfaceautomacao.GlobalDefs;
import br.com.talrezo.interfaceautomacao.Operacoes;
import br.com.talrezo.interfaceautomacao.Personalizacao;
import br.com.talrezo.interfaceautomacao.SaidaTransacao;
import br.com.talrezo.interfaceautomacao.StatusTransacao;
import br.com.talrezo.interfaceautomacao.parser.InputParser;
import br.com.talrezo.interfaceautomacao.parser.OutputParser;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.implementacao.persistencia.certificado.Certificado;
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs;
import br.com.talrezo.pgweblib.implementacao.persistencia.telemetria.Telemetria;
import br.com.talrezo.posplug.bas.POSPlugGetInfo;
import br.com.talrezo.posplug.files.File;
import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.modem.Modem;
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.posplug.serial.PaxUsbSerial;
import br.com.talrezo.posplug.serial.Serial;
import br.com.talrezo.posplug.serial.SerialDevice;
import br.com.talrezo.posplug.serial.SerialFactory;
import br.com.talrezo.posplug.serial.SerialTypes;
import br.com.talrezo.printer.IPrinter;
import br.com.talrezo.printer.IPrinterListener;
import br.com.talrezo.printer.PrinterError;
import br.com.talrezo.printer.PrinterManager;
import br.com.talrezo.printer.enums.PrinterSymbolCode;
import br.com.talrezo.printersimulado.PrinterSimulado;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Jobs J24-J27 of the payment library, through its public calls, against loopback servers. The
 * library needs no more of the app than a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TalrezoLibraryTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Echoes what one client sends, until it closes. */
    private static void echo(ServerSocket server) {
        new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                byte[] b = new byte[256];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                    out.flush();
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    /** Connects the modem, sends a block and reads its echo back. */
    private static void modemRoundTrip(int type, int port) throws Exception {
        assertEquals(0, Modem.POS_iModemSet(12, "127.0.0.1:" + port));
        assertEquals(0, Modem.POS_iModemConnect(type, 5));
        int[] st = new int[3];
        for (int i = 0; i < 100 && (st[0] == 0 || st[0] == 7); i++) {
            Thread.sleep(50);
            Modem.POS_iModemStatusEx(st);
        }
        assertEquals(8, st[0]);
        assertEquals(0, Modem.POS_iModemTxBlk("0200".getBytes(), 4));
        byte[] rx = new byte[4];
        assertEquals(4, Modem.POS_iModemRxBlk(3000, 4, rx));
        assertEquals("0200", new String(rx));
        Modem.POS_iModemDisconnect();
    }

    @Test
    public void deviceLayer() throws Exception {
        // Serial pinpad over TCP
        try (ServerSocket pinpad = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            echo(pinpad);
            new ConfigSerial(ctx).configurePin(SerialTypes.TCP, "127.0.0.1", "" + pinpad.getLocalPort());
            Serial.iniciaModuloSerial(SerialTypes.TCP, ctx, new SerialFactory());
            assertEquals(0, Serial.HW_iSerialTxBlk(new byte[]{0x16, 0x18, 0x17}, 3));
            byte[] rx = new byte[2];
            assertEquals(2, Serial.HW_iSerialRxBlk(3000, 2, rx));
            assertArrayEquals(new byte[]{0x16, 0x18}, rx);
            assertEquals(1, Serial.HW_iSerialRxBlk(3000, 2, rx));
            assertEquals(0x17, rx[0]);
            Serial.clearSerialTipoPinpad();
        }
        // The embedded pinpad's link (and the user interface set on it) is kept while the type stays
        Serial.iniciaModuloSerial(SerialTypes.PIN_EMBARCADO, ctx, new SerialExtendedFactory());
        SerialDevice embarcado = Serial.getSerialDevice();
        Serial.iniciaModuloSerial(SerialTypes.PIN_EMBARCADO, ctx, new SerialExtendedFactory());
        assertSame(embarcado, Serial.getSerialDevice());

        // Modem over TCP, then TLS to a server whose certificate the test makes and the modem pins
        Logs.iniciaLog(ctx);
        Modem.inicializaModuloModem(ctx, "mod");
        assertEquals(-8, Modem.POS_iModemSet(12, "localhost"));
        try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            echo(host);
            modemRoundTrip(4, host.getLocalPort());
        }
        java.io.File dir = Files.createTempDirectory("tls").toFile();
        java.io.File p12 = new java.io.File(dir, "srv.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "srv", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:" + InetAddress.getByName("127.0.0.1").getHostName(),
                "-validity", "2", "-storetype", "PKCS12", "-keystore", p12.getPath(),
                "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, "secret".toCharArray());
        }
        java.io.File certDir = new java.io.File(ctx.getFilesDir(), "mod");
        certDir.mkdirs();
        Files.write(new java.io.File(certDir, "srv.crt").toPath(), ks.getCertificate("srv").getEncoded());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        try (SSLServerSocket host = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            echo(host);
            assertEquals(0, Modem.POS_iModemSet(13, "internal/srv.crt"));
            modemRoundTrip(5, host.getLocalPort());
        }

        // Device information
        POSPlugGetInfo.initGetInfoModule(ctx, null);
        assertEquals(android.os.Build.VERSION.RELEASE, POSPlugGetInfo.getInfoString(26));
        assertEquals(-209, POSPlugGetInfo.getConecTypeMob());
        assertEquals(-7, POSPlugGetInfo.getInfoInt(61));
        assertEquals("", POSPlugGetInfo.getInfoString(62));
        // A PAX USB pinpad that is not attached is refused at once
        assertEquals(-82, (int) CompletableFuture.supplyAsync(new PaxUsbSerial(ctx)::open).get(10, TimeUnit.SECONDS));

        // Files of the library, and the logs zip
        File.iniciaArquivos(ctx, false, "mod");
        assertEquals(0, File.HW_iFileWriteEx("tab.dat", 2, 3, "abc".getBytes()));
        assertEquals(0, File.HW_iFileWriteEx("tab.dat", 0, 1, "z".getBytes()));
        byte[] data = new byte[8];
        assertEquals(5, File.HW_iFileReadEx("tab.dat", 0, 8, data));
        assertArrayEquals(new byte[]{'z', 0, 'a', 'b', 'c'}, java.util.Arrays.copyOf(data, 5));
        Logs.POS_Log("fim do teste");
        String zipDir = Logs.compactarParaZip();
        try (ZipFile zip = new ZipFile(new java.io.File(zipDir, "log.zip"))) {
            assertTrue(zip.getEntry(Logs.montaNomeArquivo(null, "comms_%s") + ".txt") != null);
        }
    }

    @Test
    public void certificatesTelemetryAndLogUpload() throws Exception {
        // Certificate list signed with a key the test makes; a changed list is refused
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(256);
        KeyPair pair = gen.generateKeyPair();
        java.io.File dir = new java.io.File(ctx.getFilesDir(), "mod");
        dir.mkdirs();
        byte[] list = "certif/a.crt\n".getBytes();
        Signature signer = Signature.getInstance("SHA512withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(list);
        Files.write(new java.io.File(dir, "CERTSIGTEMP.sig").toPath(), signer.sign());
        Files.write(new java.io.File(dir, "pubkey.pem").toPath(), ("-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT) + "-----END PUBLIC KEY-----\n").getBytes());
        Files.write(new java.io.File(dir, "CERTIFICADOTEMP.crt").toPath(), "certif/b.crt\n".getBytes());
        Certificado certificado = new Certificado(ctx, "mod");
        assertEquals(0, certificado.verifyKey());
        Files.write(new java.io.File(dir, "CERTIFICADOTEMP.crt").toPath(), list);
        assertEquals(1, certificado.verifyKey());
        assertTrue(new java.io.File(dir, "CERTIFICADO.crt").exists());

        // Certificate list, telemetry and log upload to a loopback HTTP server
        List<String> posted = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/certlist.txt") ? list : new byte[0];
            synchronized (posted) {
                posted.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            int port = server.getAddress().getPort();
            String url = "http://127.0.0.1:" + port + "/";
            assertEquals("certif/a.crt\n", certificado.obtemCertificados(url).certificados);
            assertTrue(new Telemetria(ctx, "").enviaTelemetria(url, "g-1",
                    "{\"guid\":\"g-1\",\"type\":\"telemetry\",\"events\":[{\"event_type\":\"ended_sell\"}]}", 1));

            Logs.iniciaLog(ctx);
            Logs.POS_Log("venda aprovada");
            ExtracaoLogs extracao = new ExtracaoLogs(ctx, "");
            extracao.escrevePreferencias("PDC-7", new MerchantInfo());
            String hoje = new SimpleDateFormat("yyMMdd").format(new Date());
            assertTrue(extracao.extraiLogs("http://127.0.0.1", "g-1", hoje, hoje, port));
            assertFalse(ctx.getFileStreamPath(Logs.montaNomeArquivo(null, "comms_%s")).exists());
        } finally {
            server.stop(0);
        }
        String all = String.join("\n", posted);
        assertTrue(all, all.contains("/api/v1/telemetry {\"events\":[{") && all.contains("\"guid\":\"g-1\""));
        assertTrue(all, all.contains("/api/v1/logger ") && all.contains("\"pdc\":\"PDC-7\"") && all.contains("venda aprovada"));
    }

    @Test
    public void automationUris() throws Exception {
        Date quando = new SimpleDateFormat("yyyyMMddHHmmss").parse("20260301123045");
        SaidaTransacao saida = new SaidaTransacao();
        saida.informaOperacao(Operacoes.VENDA);
        saida.informaResultadoTransacao(-2490);
        saida.informaValorTotal("1000");
        saida.informaTipoCartao(Cartoes.CARTAO_CREDITO);
        saida.informaRequerConfirmacao(true);
        saida.informaDataHoraTransacao(quando);
        InputParser out = new InputParser("app", "payment");
        out.addObject(saida);
        InputParser in = new InputParser("app", "payment");
        in.addObject(new EntradaTransacao(Operacoes.CANCELAMENTO, "42").informaValorTotal("150")
                .informaDataHoraTransacaoOriginal(quando));

        // The automation's side: ComunicacaoServico asks for the transaction and parses the reply
        ComunicacaoServico servico = Robolectric.setupService(ComunicacaoServico.class);
        Bundle[] resposta = new Bundle[1];
        servico.onStartCommand(new Intent().putExtra(GlobalDefs.ENTRADA_EXTRA, in.toString())
                .putExtra("Receiver", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        resposta[0] = resultData;
                    }
                }), 0, 1);
        Intent pedido = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("br.com.talrezo.payment.TRANSACTION", pedido.getAction());
        Message msg = Message.obtain(null, 1000);
        msg.arg1 = Activity.RESULT_OK;
        msg.getData().putString("SaidaTransacao", out.toString());
        new Messenger(servico.onBind(null)).send(msg);
        shadowOf(Looper.getMainLooper()).idle();
        SaidaTransacao lida = (SaidaTransacao) resposta[0].getSerializable("SaidaTransacao");
        assertEquals(Operacoes.VENDA, lida.obtemOperacao());
        assertEquals(Operacoes.CONFIRMA_PREAUT, Operacoes.obtemOperacao(Operacoes.CONFIRMA_PREAUT.obtemTagOperacao()));
        assertEquals(-2490, lida.obtemResultadoTransacao());
        assertEquals("1000", lida.obtemValorTotal());
        assertEquals(Cartoes.CARTAO_CREDITO, lida.obtemTipoCartao());
        assertTrue(lida.obtemInformacaoConfirmacao());
        assertEquals(quando, lida.obtemDataHoraTransacao());

        EntradaTransacao entrada = new OutputParser(pedido.getData().toString(), ctx)
                .getObject(EntradaTransacao.class, new EntradaTransacao(Operacoes.OPERACAO_DESCONHECIDA, null));
        assertEquals(Operacoes.CANCELAMENTO, entrada.obtemOperacao());
        assertEquals("42", entrada.obtemIdTransacaoAutomacao());
        assertEquals(quando, entrada.obtemDataHoraTransacaoOriginal());

        InputParser cnf = new InputParser("app", "confirmation");
        cnf.addObject(new Confirmacoes().informaIdentificadorConfirmacaoTransacao("1.2.3.4.5"));
        cnf.addParameter("transactionStatus", "CONFIRMADO_MANUAL");
        Confirmacoes confirmacoes = new OutputParser(cnf.toString(), ctx).getObject(Confirmacoes.class, new Confirmacoes());
        assertEquals("1.2.3.4.5", confirmacoes.obtemIdentificadorTransacao());
        assertEquals(StatusTransacao.CONFIRMADO_MANUAL, confirmacoes.obtemStatusTransacao());

        InputParser cor = new InputParser("app", "payment");
        cor.addPath("posCustomization");
        cor.addParameter("fontColor", "#102030");
        cor.addParameter("toolbarIcon", Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT));
        Personalizacao pers = new OutputParser(cor.toString(), ctx).getObject(Personalizacao.class);
        assertEquals("#102030", pers.obtemCorFonte());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(pers.obtemIconeToolbar().toPath()));
        InputParser again = new InputParser("app", "payment");
        again.addObject(pers);
        assertEquals("#102030", new OutputParser(again.toString(), ctx).getObject(Personalizacao.class).obtemCorFonte());
    }

    @Test
    public void simulatedPrinterSavesReceiptImage() throws Exception {
        int[] results = new int[2];
        IPrinterListener listener = new IPrinterListener() {
            @Override
            public void onSuccess() {
                results[0]++;
            }

            @Override
            public void onError(PrinterError error) {
                results[1]++;
            }
        };
        IPrinter printer = PrinterManager.getPrinter(ctx, "");
        assertTrue(printer instanceof PrinterSimulado);
        printer.printLine("COMPROVANTE DE VENDA", listener);
        printer.printHtml("<b>Total</b> R$ 10,00", listener);
        printer.printImage(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888), listener);
        printer.printSymbolCode("https://example.invalid/nfce?p=123", PrinterSymbolCode.QR_CODE, listener);
        printer.printFormFeed(listener);
        assertArrayEquals(new int[]{5, 0}, results);
        java.io.File image = new java.io.File(ctx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "comprovante.png");
        assertTrue(image.length() > 0);
        // A feed with nothing queued only advances the paper.
        printer.printFormFeed(listener);
        assertArrayEquals(new int[]{6, 0}, results);
    }
}
