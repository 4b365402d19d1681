package pinpad.simulator;

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the pinpad simulator that runs on a computer and that the PPGo screens
 * (PinpadSimulatorPairingFragment) pair with over TCP: a server on this machine's loopback that
 * hands each block it receives to the embedded pinpad stand-in (AcessoDiretoPinpad) and writes
 * back its answer. Each connection is served on its own thread.
 */
public final class PinpadSimulator implements Closeable {
    private final ServerSocket server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());

    public PinpadSimulator() throws IOException {
        start(this::accept);
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private static void start(Runnable runnable) {
        Thread thread = new Thread(runnable, "pinpad-simulator");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                serve(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Puts the same pinpad at the far end of a link that is already open, such as a Bluetooth
     * socket's streams, on its own thread, until the link closes.
     */
    public static void serve(InputStream input, OutputStream output) {
        start(() -> {
            AcessoDiretoPinpad pinpad = new AcessoDiretoPinpad();
            byte[] buffer = new byte[2048];
            try (InputStream in = input; OutputStream out = output) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (pinpad.enviaComando(buffer, n) != 0) continue;
                    int answer = pinpad.recebeResposta(buffer, 0);
                    if (answer > 0) out.write(buffer, 0, answer);
                }
            } catch (IOException ignored) {
            }
        });
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
