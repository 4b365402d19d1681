/*
 * Opens a TCP or TLS client socket on a background thread and reports progress through a shared
 * status field. connect checks the type and timeout, then resolves and caches the address.
 * startConnectTask then hands a ConnectTask to a single-thread executor and returns at once, so
 * callers must poll status for the outcome. ConnectTask writes status, socket, receiveBuffer and
 * the SSL fields from the worker thread, which is why the fields other threads read are volatile.
 * disconnect cancels any pending task, closes streams and socket, and resets the counters so the
 * next connect starts fresh.
 */
package app.comm;

import android.content.Context;

import br.com.talrezo.posplug.logs.Logs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public final class CommConnection {
    public int connectionType;
    public int timeoutMs;
    public int port;
    public Future<?> connectFuture;
    public boolean handshakeFailed;
    public boolean verifyHostname;
    public DataInputStream inputStream;
    public DataOutputStream outputStream;
    public SslSocketManager sslConnector;
    public volatile Socket socket;
    public InetSocketAddress socketAddress;
    public ArrayList certificates;
    public String certificatePath;
    public String certificatePassword;
    public String hostName;
    public final ExecutorService executor;
    public final Context context;
    public final String keyAlias;
    /**
     * ConnectTask sets this to 7 while an attempt runs, to 8 once a socket is connected, and to a
     * negative code after a failed attempt. It is 0 after construction or disconnect, and connect
     * returns its own codes without writing them here.
     */
    public volatile int status;
    public volatile int previousStatus;
    /**
     * Raised only before attempts after the first and cleared only by disconnect, so with the
     * default maxRetries of 1 it stays 0.
     */
    public volatile int retryCount;
    public ReceiveBuffer receiveBuffer;
    /**
     * Total attempts a ConnectTask makes, the first included; the default 1 means a failed connect
     * is never retried.
     */
    public int maxRetries;


    public CommConnection(Context context, String keyAlias) {
        this.verifyHostname = true;
        this.socket = null;
        this.socketAddress = null;
        this.outputStream = null;
        this.inputStream = null;
        this.sslConnector = null;
        this.certificates = null;
        this.certificatePath = null;
        this.certificatePassword = null;
        this.maxRetries = 1;
        this.retryCount = 0;
        this.receiveBuffer = null;
        // A single worker thread means a new ConnectTask starts only after an earlier one has
        // finished or been cancelled.
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        this.keyAlias = keyAlias;
        this.hostName = null;
        this.status = 0;
        this.previousStatus = 0;
        this.handshakeFailed = false;
    }

    public final int disconnect() {
        byte ret = 0;
        // Locks the same monitor as startConnectTask, so no task can be submitted between the
        // cancel and clearing connectFuture.
        synchronized (this) {
            if (this.connectFuture != null && !this.connectFuture.isDone()) {
                // cancel(true) interrupts the worker, which ConnectTask checks before each attempt
                // and while sleeping between attempts.
                this.connectFuture.cancel(true);
            }

            this.connectFuture = null;
        }

        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            this.outputStream = null;
        }

        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            this.inputStream = null;
        }

        int result;
        try {
            if (this.socket != null && !this.socket.isClosed()) {
                this.socket.close();
            }

            result = ret;
        } catch (IOException e) {
            Logs.POS_Log("[Comm] Erro na desconexao do Socket: " + e.getMessage());
            // This is the only error disconnect returns; the fields below are still reset, so the
            // object can be reused.
            result = -213;
        }

        // The reset runs even when close failed, so a later connect always starts from status 0
        // and zero retries.
        this.socket = null;
        this.retryCount = 0;
        this.status = 0;
        this.previousStatus = 0;
        this.handshakeFailed = false;
        this.sslConnector = null;
        return result;
    }

    public final synchronized void startConnectTask() {
        // Status is set before submitting, so a caller polling right after connect sees 7 rather
        // than a stale value.
        this.status = 7;
        if (this.connectFuture != null && !this.connectFuture.isDone()) {
            this.connectFuture.cancel(true);
        }

        this.connectFuture = this.executor.submit(new CommConnection.ConnectTask()::run);
    }

    /**
     * Returns its condition unchanged, so it can sit inside an if test and log only when the test
     * is true.
     */
    public static boolean logIfTrue(boolean condition, String message) {
        if (condition && message != null) {
            Logs.POS_Log("[Comm] ".concat(message));
        }

        return condition;
    }

    /**
     * A fresh instance is created on each successful connect, so bytes left from an earlier
     * connection are dropped; length and position start at 0 over a 4096-byte array.
     */
    public static final class ReceiveBuffer {
        public final byte[] data = new byte[4096];
        public int length = 0;
        public int position = 0;

    }

    public final class ConnectTask implements Runnable {
        @Override
        public final void run() {
            int attempt = 0;

            while (true) {
                // When attempts run out the task ends without touching status, which keeps the
                // last failure code, e.g. -13 after one failed TCP attempt with maxRetries of 1.
                if (attempt >= CommConnection.this.maxRetries) {
                    Logs.POS_Log("[Comm] Esgotadas tentativas de conexao!");
                    return;
                }

                CommConnection.this.previousStatus = CommConnection.this.status;
                CommConnection.this.status = 7;

                // Returning here leaves status at the 7 just written.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                boolean retry = true;
                // Only attempts after the first wait 100 ms and count toward retryCount.
                if (attempt > 0) {
                    ++CommConnection.this.retryCount;

                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

                int result;
                int type = CommConnection.this.connectionType;
                // Tipos 5, 7 e 9 usam SSL/TLS
                if (type == 5 || type == 7 || type == 9) {
                    SslSocketManager ssl = new SslSocketManager();
                    CommConnection.this.sslConnector = ssl;

                    // A failure to build the SSL context gives -16 and sets handshakeFailed; -16
                    // is not in the retry set, so the task stops at once.
                    if (!ssl.initSslContext(CommConnection.this.context, CommConnection.this.certificates, CommConnection.this.certificatePath, CommConnection.this.certificatePassword, keyAlias)) {
                        CommConnection.this.handshakeFailed = true;
                        result = -16;
                    } else {
                        InetSocketAddress address = CommConnection.this.socketAddress;
                        int timeout = CommConnection.this.timeoutMs;
                        boolean verify = CommConnection.this.verifyHostname;

                        // An address that did not resolve fails as -17 without a socket ever being
                        // created.
                        if (!address.isUnresolved()) {
                            boolean created;
                            try {
                                ssl.socket = (SSLSocket) ssl.socketFactory.createSocket();
                                ssl.socket.setSoTimeout(timeout);
                                // The socket counts as created only if enableTlsProtocols also
                                // returns true; otherwise the attempt fails with -17.
                                created = ssl.enableTlsProtocols();
                            } catch (IOException e) {
                                Logs.POS_Log("[CommSSL] Error creating SSL socket: " + e.getMessage());
                                created = false;
                            }

                            if (created) {
                                try {
                                    ssl.connect(address, timeout);
                                    // getSession completes the TLS handshake if it has not run
                                    // yet, so the pinning and hostname checks below see the peer's
                                    // certificates.
                                    SSLSession session = ssl.socket.getSession();
                                    // A pin mismatch closes the socket and gives -17, which is
                                    // retried like a network failure.
                                    if (!ssl.verifyPin(session)) {
                                        Logs.POS_Log("[CommSSL] Certificate pinning FAILED");
                                        ssl.socket.close();
                                        result = -17;
                                    } else {
                                        SslSocketManager.logPeerChain(session);

                                        boolean hostValid = true;
                                        // The hostname check runs only when verifyHostname is set
                                        // and a default verifier exists; otherwise a socket that
                                        // passed pinning is accepted.
                                        if (verify) {
                                            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                                            if (hostnameVerifier != null) {
                                                Logs.POS_Log("[CommSSL] Validando o nome...");
                                                if (!hostnameVerifier.verify(address.getHostName(), session)) {
                                                    Logs.POS_Log("[CommSSL] Erro na validacao do Host! ["
                                                            + session.getPeerPrincipal() + "]");
                                                    hostValid = false;
                                                }
                                            }
                                        }

                                        if (hostValid) {
                                            Logs.POS_Log("[CommSSL] Conexao SSL OK!");
                                            result = 8;
                                        } else {
                                            ssl.socket.close();
                                            result = -17;
                                        }
                                    }
                                } catch (IOException e) {
                                    Logs.POS_Log("[CommSSL] FALHA na conexao SSL:" + e.getMessage());
                                    try {
                                        // Errors while closing are swallowed so the -17 result
                                        // stands.
                                        ssl.socket.close();
                                    } catch (Exception ignored) {
                                    }
                                    result = -17;
                                }
                            } else {
                                result = -17;
                            }
                        } else {
                            result = -17;
                        }

                        // Only a TLS socket that passed every check replaces the shared socket; on
                        // failure it keeps whatever it held before.
                        if (result == 8) {
                            // Recupera o socket conectado
                            CommConnection.this.socket = ssl.socket;
                        }
                    }
                } else {
                    try {
                        // Cria o objeto Socket
                        CommConnection.this.socket = new Socket();

                        Logs.POS_Log("[Comm] Iniciando conexao do socket -> Addr: " + CommConnection.this.socketAddress.getAddress().toString() + " Tout: " + CommConnection.this.timeoutMs);

                        CommConnection.this.socket.setTcpNoDelay(true);
                        CommConnection.this.socket.setKeepAlive(true);
                        CommConnection.this.socket.setReuseAddress(true);
                        // Faz a conexao com timeout
                        CommConnection.this.socket.connect(CommConnection.this.socketAddress, CommConnection.this.timeoutMs);
                        // Reads on the connected socket then time out after the same timeoutMs
                        // used for the connect.
                        CommConnection.this.socket.setSoTimeout(CommConnection.this.timeoutMs);

                        Logs.POS_Log("[Comm] Socket Conectado!");

                        result = 8;
                    } catch (Exception e) {
                        Logs.POS_Log("[Comm] FALHA na conexao TCP/IP:" + e.getMessage());
                        try {
                            CommConnection.this.socket.close();
                        } catch (Exception closeError) {
                            e.printStackTrace();
                        }

                        // Any exception, not only IOException, ends as -13 and so is retried.
                        result = -13;
                    }
                }

                CommConnection.this.status = result;
                int currentStatus = CommConnection.this.status;
                // Apenas falhas de conexao (-13 e -17) geram nova tentativa
                if (currentStatus != -17 && currentStatus != -13) {
                    if (currentStatus == 8) {
                        // The receive buffer is replaced only on success; a -16 result ends the
                        // loop without one.
                        CommConnection.this.receiveBuffer = new ReceiveBuffer();
                    }
                    retry = false;
                }

                if (!retry) {
                    break;
                }
                attempt++;
            }
        }
    }

    public final int connect(int connectionType, int timeoutSeconds) {
        // Any current connection or pending task is torn down first, even when the arguments turn
        // out to be invalid.
        disconnect();

        // Tipos aceitos: 4, 6 e 8 (TCP/IP) e 5, 7 e 9 (SSL/TLS)
        boolean validType = connectionType == 6 || connectionType == 4 || connectionType == 8
                || connectionType == 5 || connectionType == 7 || connectionType == 9;
        // Returns -8 before any field is stored; valid input such as 30 seconds becomes 30000 ms
        // below.
        if (!validType || timeoutSeconds <= 0) {
            return -8;
        }

        this.connectionType = connectionType;
        this.timeoutMs = timeoutSeconds * 1000;

        int result;
        // The resolved address is cached and disconnect does not clear it, so a later change to
        // hostName or port only takes effect once socketAddress is set back to null.
        if (this.socketAddress == null) {
            if (logIfTrue(this.hostName == null || this.hostName.isEmpty(), "HostName is Empty!")) {
                result = -5;
            } else {
                try {
                    // getByName may do a blocking name lookup on the caller's thread before the
                    // background task starts.
                    InetAddress inetAddress = InetAddress.getByName(this.hostName);
                    int port = this.port;

                    this.socketAddress = new InetSocketAddress(inetAddress, port);
                    result = 0;
                } catch (Exception e) {
                    Logs.POS_Log("[Comm] Erro ao criar o endereco TCP/IP: " + e.getMessage());
                    result = -7;
                }
            }
        } else {
            result = 0;
        }


        // A return of 0 only means the task was started; its success or failure shows up later in
        // status.
        if (result != 0) {
            return result;
        } else {
            startConnectTask();
            return 0;
        }
    }

}
