/*
 * Stand-in for the ControlPay server (the REST API the app reaches at its base URL, through
 * controlpay/interfaces/Endpoint.kt): a plain HTTPS server on loopback for tests and runs, never
 * part of the app. It binds to the address that the JVM's hosts file (-Djdk.net.hosts.file) gives
 * the server's host name, on port 443, with a self-signed certificate that it makes with keytool
 * into the trust store named by -Djavax.net.ssl.trustStore, so the app's own URL reaches it.
 * Terminals, keys, external payments and print intents live in memory and change with the
 * requests; pending payments and print intents are added through addPagamentoExterno and
 * addIntencaoImpressao, called by the test or run that needs them.
 */
package br.com.velmeno.controlpay.stub;

import br.com.velmeno.controlpay.model.ControlPayIntencaoImpressao;
import br.com.velmeno.controlpay.model.ControlPayIntencaoImpressaoStatus;
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno;
import br.com.velmeno.controlpay.model.ControlPayPagamentoExternoStatus;
import br.com.velmeno.controlpay.model.ControlPayPessoa;
import br.com.velmeno.controlpay.model.ControlPayTerminalFisico;
import br.com.velmeno.controlpay.model.ControlPayTerminalVirtual;
import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest;
import br.com.velmeno.controlpay.model.request.LoginRequest;
import br.com.velmeno.controlpay.model.request.PagamentoExternoEmOperacaoRequest;
import br.com.velmeno.controlpay.model.request.PagamentoExternoFinalizarRequest;
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByFiltrosRequest;
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest;
import br.com.velmeno.controlpay.model.request.TerminalVirtualFisicoGetByPessoaIdRequest;
import br.com.velmeno.controlpay.model.response.IntencaoImpressaoGetByFiltrosFormattedResponse;
import br.com.velmeno.controlpay.model.response.LoginResponse;
import br.com.velmeno.controlpay.model.response.PagamentoExternoEmOperacaoFinalizarResponse;
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByFiltrosResponse;
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByIdResponse;
import br.com.velmeno.controlpay.model.response.TerminalFisicoGetByPessoaIdResponse;
import br.com.velmeno.controlpay.model.response.TerminalFisicoInstalaResponse;
import br.com.velmeno.controlpay.model.response.TerminalVirtualGetByPessoaIdResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ControlPayServer {

    public static final String HOST = "api.controlpay.com.br";

    /** Payment statuses of this stand-in; GetByFiltros lists those whose id the filter names. */
    public static final int PENDENTE = 5, EM_OPERACAO = 15, FINALIZADO = 20, NEGADO = 25;

    private static final String DATE = "dd/MM/yyyy HH:mmZ";
    private static final String[] FILTER_DATES = {"ddMMyy", "dd/MM/yyyy", "yyyy-MM-dd"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, ControlPayPessoa> pessoas = new HashMap<>();
    private final Map<String, ControlPayTerminalFisico> terminalByKey = new HashMap<>();
    private final List<ControlPayTerminalVirtual> terminais = new ArrayList<>();
    private final Map<Integer, ControlPayPagamentoExterno> pagamentos = new LinkedHashMap<>();
    private final List<ControlPayIntencaoImpressao> impressoes = new ArrayList<>();
    private final Map<Integer, Date> datasImpressoes = new HashMap<>();
    private final Map<Integer, Integer> pessoasImpressoes = new HashMap<>();
    private int nextId = 1;
    private HttpsServer server;

    public synchronized void start() throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store == null) throw new IllegalStateException("-Djavax.net.ssl.trustStore is not set");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        if (!new File(store).isFile() || !load(keyStore, store, password).containsAlias(HOST)) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-keystore", store, "-storetype", "PKCS12",
                    "-storepass", new String(password), "-alias", HOST, "-keyalg", "RSA",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "30")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            load(keyStore, store, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Resolved through the hosts file; without it the name is the real server's and bind fails.
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(HOST), 443);
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpsServer.create(address, 0);
            } catch (BindException busy) {
                // Another test JVM on this machine holds the port until its server stops.
                if (tries == 600) throw busy;
                Thread.sleep(100);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Not under the lock: stop waits for a request in progress, which takes the lock to answer. */
    public void stop() {
        server.stop(0);
        server = null;
    }

    private static KeyStore load(KeyStore keyStore, String store, char[] password) throws Exception {
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        return keyStore;
    }

    /** Adds a pending external payment to the last terminal installed for cpfCnpj. */
    public synchronized ControlPayPagamentoExterno addPagamentoExterno(String cpfCnpj, String valorFormat,
            int formaPagamentoId, String modalidade, int parcelas, String referencia) {
        ControlPayTerminalVirtual terminal = null;
        for (ControlPayTerminalVirtual t : terminais) {
            if (t.getPessoa().getCpfCnpj().equals(cpfCnpj)) terminal = t;
        }
        if (terminal == null) throw new IllegalStateException("No terminal installed for " + cpfCnpj);
        int id = nextId++;
        JsonObject intencao = json("id", id, "referencia", referencia, "token", String.format("%06d", random.nextInt(1000000)),
                "data", now(), "valorFinalFormat", valorFormat, "quantidadeParcelas", parcelas,
                "formaPagamento", json("id", formaPagamentoId, "nome", modalidade, "modalidade", modalidade),
                "intencaoVendaStatus", json("id", 5, "nome", "Pendente"));
        ControlPayPagamentoExterno pagamento = model(ControlPayPagamentoExterno.class, "id", id, "tipo", 1,
                "finType", parcelas > 1 ? 2 : 1, "dataAtualizacao", now(), "pessoa", terminal.getPessoa(),
                "terminal", terminal, "intencaoVenda", intencao);
        pagamento.setPagamentoExternoStatus(new ControlPayPagamentoExternoStatus(PENDENTE, "Pendente"));
        pagamentos.put(id, pagamento);
        return pagamento;
    }

    /** Adds a print intent for the person of cpfCnpj, dated now. */
    public synchronized ControlPayIntencaoImpressao addIntencaoImpressao(String cpfCnpj, String referencia, String conteudo) {
        ControlPayPessoa pessoa = pessoas.get(cpfCnpj);
        if (pessoa == null) throw new IllegalStateException("No person " + cpfCnpj);
        int id = nextId++;
        Date date = new Date();
        ControlPayIntencaoImpressao intencao = new ControlPayIntencaoImpressao(id, format(date), conteudo, referencia,
                null, new ControlPayIntencaoImpressaoStatus(1, "Pendente"));
        impressoes.add(intencao);
        datasImpressoes.put(id, date);
        pessoasImpressoes.put(id, pessoa.getId());
        return intencao;
    }

    /** The payment as the server holds it, with the text it was finalised with in respostaAdquirente. */
    public synchronized ControlPayPagamentoExterno pagamentoExterno(int id) {
        return pagamentos.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object response;
        int code = 200;
        try {
            response = answer(exchange);
        } catch (Refused refused) {
            code = refused.code;
            response = json("message", refused.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            response = json("message", e.toString());
        }
        byte[] body = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answer(HttpExchange exchange) throws IOException, Refused {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (!"POST".equals(exchange.getRequestMethod())) throw new Refused(405, "Método não permitido");
        InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
        switch (path) {
            case "/Login/Login/": return login(gson.fromJson(body, LoginRequest.class));
            case "/TerminalFisico/InstalarAndroid": return instalar(gson.fromJson(body, TerminalFisicoInstalaRequest.class));
        }
        ControlPayTerminalFisico terminal = terminalByKey.get(query.get("key"));
        if (terminal == null) throw new Refused(401, "Chave inválida");
        switch (path) {
            case "/TerminalFisico/GetByPessoaId": {
                int pessoaId = pessoa(terminal, gson.fromJson(body, TerminalVirtualFisicoGetByPessoaIdRequest.class));
                ArrayList<ControlPayTerminalFisico> list = new ArrayList<>();
                for (ControlPayTerminalVirtual t : terminais) {
                    if (t.getPessoa().getId() == pessoaId) list.add(t.getTerminalFisico());
                }
                return new TerminalFisicoGetByPessoaIdResponse(now(), list);
            }
            case "/Terminal/GetByPessoaId": {
                int pessoaId = pessoa(terminal, gson.fromJson(body, TerminalVirtualFisicoGetByPessoaIdRequest.class));
                ArrayList<ControlPayTerminalVirtual> list = new ArrayList<>();
                for (ControlPayTerminalVirtual t : terminais) {
                    if (t.getPessoa().getId() == pessoaId) list.add(t);
                }
                return new TerminalVirtualGetByPessoaIdResponse(now(), list);
            }
            case "/PagamentoExterno/GetByFiltros": {
                PagamentoExternoGetByFiltrosRequest request = gson.fromJson(body, PagamentoExternoGetByFiltrosRequest.class);
                List<String> status = List.of(request.getStatus().split("\\s*,\\s*"));
                ArrayList<ControlPayPagamentoExterno> list = new ArrayList<>();
                for (ControlPayPagamentoExterno p : pagamentos.values()) {
                    if (p.getTerminal().getId() == request.getTerminalId() && mine(terminal, p)
                            && status.contains(String.valueOf(p.getPagamentoExternoStatus().getId()))) list.add(p);
                }
                return new PagamentoExternoGetByFiltrosResponse(now(), list);
            }
            case "/PagamentoExterno/GetById":
                return new PagamentoExternoGetByIdResponse(now(), pagamento(terminal, query.get("pagamentoExternoId")));
            case "/PagamentoExterno/SetPagamentoExternoEmOperacao": {
                int id = gson.fromJson(body, PagamentoExternoEmOperacaoRequest.class).getPagamentoExternoId();
                ControlPayPagamentoExterno p = pagamento(terminal, String.valueOf(id));
                if (p.getPagamentoExternoStatus().getId() != PENDENTE) throw new Refused(400, "Pagamento não está pendente");
                p.setPagamentoExternoStatus(new ControlPayPagamentoExternoStatus(EM_OPERACAO, "Em operação"));
                p.setDataAtualizacao(now());
                return new PagamentoExternoEmOperacaoFinalizarResponse(now(), p);
            }
            case "/PagamentoExterno/Finalizar":
                return finalizar(terminal, gson.fromJson(body, PagamentoExternoFinalizarRequest.class));
            case "/IntencaoImpressao/GetByFiltrosFormatted":
                return impressoes(terminal, gson.fromJson(body, IntencaoImpressaoGetByFiltrosFormattedRequest.class));
        }
        throw new Refused(404, "Recurso não encontrado");
    }

    private LoginResponse login(LoginRequest request) throws Refused {
        ControlPayPessoa pessoa = pessoas.get(request.getCpfCnpj());
        if (pessoa == null) throw new Refused(401, "Usuário ou senha inválidos");
        return model(LoginResponse.class, "data", now(), "mensagem", "Login efetuado", "pessoa", pessoa);
    }

    private TerminalFisicoInstalaResponse instalar(TerminalFisicoInstalaRequest request) throws Refused {
        String cpfCnpj = request.getCpfCnpj();
        if (cpfCnpj.length() != 11 && cpfCnpj.length() != 14) throw new Refused(400, "CPF/CNPJ inválido");
        if (request.getPdc().isEmpty()) throw new Refused(400, "PDC inválido");
        if (request.getChave().isEmpty()) throw new Refused(400, "Chave inválida");
        ControlPayPessoa pessoa = pessoas.computeIfAbsent(cpfCnpj, c -> model(ControlPayPessoa.class, "id", nextId++,
                "pessoaJuridica", c.length() == 14, "cpfCnpj", c, "nomeRazaoSocial", "Estabelecimento " + c,
                "pessoaStatus", json("id", 1, "nome", "Ativo")));
        int id = nextId++;
        ControlPayTerminalFisico fisico = model(ControlPayTerminalFisico.class, "id", id, "nome", "Terminal " + id,
                "maquinaId", request.getMaquinaId(), "pontoCaptura", request.getPdc(), "ambientePGW", "localhost:17500",
                "horaConexao", now(), "pessoa", pessoa, "terminalFisicoStatus", json("id", 1, "nome", "Instalado"));
        terminais.add(model(ControlPayTerminalVirtual.class, "id", nextId++, "nome", "Terminal " + id,
                "identificadorTef", cpfCnpj, "pessoa", pessoa, "terminalFisico", fisico));
        byte[] key = new byte[24];
        random.nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) hex.append(String.format("%02x", b));
        terminalByKey.put(hex.toString(), fisico);
        return new TerminalFisicoInstalaResponse(now(), hex.toString(), fisico);
    }

    private PagamentoExternoEmOperacaoFinalizarResponse finalizar(ControlPayTerminalFisico terminal,
            PagamentoExternoFinalizarRequest request) throws Refused {
        ControlPayPagamentoExterno p = pagamento(terminal, String.valueOf(request.getPagamentoExternoId()));
        int status = p.getPagamentoExternoStatus().getId();
        if (status != PENDENTE && status != EM_OPERACAO) throw new Refused(400, "Pagamento já finalizado");
        // Lines "PWINFO_NAME = value" as ControlPaySaidaTransacaoFormatter writes them, '&' sent as %26.
        Map<String, String> info = new HashMap<>();
        for (String line : request.getVelmeNoWeb().split("\r\n")) {
            int eq = line.indexOf(" = ");
            if (line.startsWith("PWINFO_") && eq > 0) info.put(line.substring(7, eq), line.substring(eq + 3).replace("%26", "&"));
        }
        if (!info.containsKey("RESULTMSG")) throw new Refused(400, "Resultado da transação ausente");
        boolean aprovado = "0".equals(info.get("CPEXECTRANSACRESP"));
        p.setRespostaAdquirente(request.getVelmeNoWeb());
        p.setMensagemRespostaAdquirente(info.get("RESULTMSG"));
        p.setCodigoRespostaExecTransac(info.getOrDefault("CPEXECTRANSACRESP", ""));
        p.setAutorizacao(info.getOrDefault("AUTHSYST", ""));
        p.setTrnNsu(info.getOrDefault("REQNUM", ""));
        p.setComprovanteEstabelecimento(info.getOrDefault("RCPTMERCH", ""));
        p.setComprovanteCliente(info.getOrDefault("RCPTCHOLDER", ""));
        p.setDataAtualizacao(now());
        p.setPagamentoExternoStatus(aprovado
                ? new ControlPayPagamentoExternoStatus(FINALIZADO, "Finalizado")
                : new ControlPayPagamentoExternoStatus(NEGADO, "Negado"));
        return new PagamentoExternoEmOperacaoFinalizarResponse(now(), p);
    }

    private IntencaoImpressaoGetByFiltrosFormattedResponse impressoes(ControlPayTerminalFisico terminal,
            IntencaoImpressaoGetByFiltrosFormattedRequest request) throws Refused {
        Date inicio = filterDate(request.getDataInicio(), false), fim = filterDate(request.getDataFim(), true);
        List<Integer> vendedores = request.getPessoaVendedorIds();
        ArrayList<ControlPayIntencaoImpressao> list = new ArrayList<>();
        for (ControlPayIntencaoImpressao i : impressoes) {
            Date date = datasImpressoes.get(i.getId());
            int pessoaId = pessoasImpressoes.get(i.getId());
            if (pessoaId == terminal.getPessoa().getId() && (vendedores.isEmpty() || vendedores.contains(pessoaId))
                    && (inicio == null || !date.before(inicio)) && (fim == null || date.before(fim))) list.add(i);
        }
        return new IntencaoImpressaoGetByFiltrosFormattedResponse(now(), list, "1", list.size(), list.size());
    }

    private int pessoa(ControlPayTerminalFisico terminal, TerminalVirtualFisicoGetByPessoaIdRequest request) throws Refused {
        if (request.getPessoaVendedorId() != terminal.getPessoa().getId()) throw new Refused(403, "Acesso negado");
        return request.getPessoaVendedorId();
    }

    private ControlPayPagamentoExterno pagamento(ControlPayTerminalFisico terminal, String id) throws Refused {
        ControlPayPagamentoExterno p = id == null || !id.matches("\\d+") ? null : pagamentos.get(Integer.parseInt(id));
        if (p == null || !mine(terminal, p)) throw new Refused(404, "Pagamento externo não encontrado");
        return p;
    }

    private static boolean mine(ControlPayTerminalFisico terminal, ControlPayPagamentoExterno p) {
        return p.getPessoa().getId() == terminal.getPessoa().getId();
    }

    /** A day given as dataInicio counts from its start; as dataFim, up to its end. */
    private static Date filterDate(String text, boolean end) throws Refused {
        if (text == null || text.isEmpty()) return null;
        for (String pattern : FILTER_DATES) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Date day = format.parse(text);
                if (format.format(day).equals(text)) return end ? new Date(day.getTime() + 86_400_000L) : day;
            } catch (ParseException ignored) {
            }
        }
        throw new Refused(400, "Data inválida: " + text);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    private JsonObject json(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) object.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        return object;
    }

    /** A model object holding only the given keys, as Gson reads a server body that leaves the others out. */
    private <T> T model(Class<T> type, Object... keyValues) {
        return gson.fromJson(json(keyValues), type);
    }

    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
