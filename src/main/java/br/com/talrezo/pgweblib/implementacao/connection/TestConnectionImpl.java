/*
 * Decides whether the device has a working mobile data link, optionally confirmed by a TCP connect
 * to a host:port endpoint. isMobileDataConnected first needs a ConnectivityManager and at least
 * one location permission. It then polls the mobile network state every 100 ms for up to 10
 * seconds. Once the network is connected, it either returns at once for the endpoint ":" or calls
 * isInternetAvailable to open a socket. Results are 0 for connected, -2 when the link is up but
 * the endpoint can't be reached, and -1 otherwise.
 */
package br.com.talrezo.pgweblib.implementacao.connection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TestConnectionImpl {

    private Context context;

    private String TAG = TestConnectionImpl.class.getSimpleName();


    public TestConnectionImpl(Context context) {
        this.context = context;
    }

    private boolean isInternetAvailable(String endpoint) {
        Socket socket = new Socket();
        try {
            String[] endpointSplitted = endpoint.split(":");
            if (endpointSplitted.length != 2) {
                // O endpoint não possui o formato host:porta
                return false;
            }
            // Conecta diretamente ao host e porta
            String host = endpointSplitted[0];
            int port = Integer.parseInt(endpointSplitted[1]);
            socket.connect(new InetSocketAddress(host, port), 1500);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Erro ao realizar uma conexão com o servidor: ", e);
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "Erro ao fechar o socket: ", e);
            }
        }
    }

    public int isMobileDataConnected(String endpoint) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Log.d(TAG, "isMobileDataConnected");
        if (connectivityManager != null) {
            // Polling is skipped only when both permissions are missing, so either one granted is
            // enough; the skipped case falls through to -1.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Permissões de localização não concedidas
                Log.d(TAG, "isMobileDataConnected: Permissão de localização não concedida.");
            } else {
                // Deadline is 10 seconds from now; with the 100 ms sleep below, that allows
                // roughly 100 state reads before giving up.
                long timeout = System.currentTimeMillis() + 10000;
                while (System.currentTimeMillis() < timeout) {
                    // The cellular network state is read again on each pass, so a link that comes
                    // up during the 10 seconds is still detected.
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Log.d(TAG, "isMobileDataConnected: Conexão móvel está conectada.");
                        // For the endpoint ":" no socket test is made, and a connected mobile
                        // network alone returns 0.
                        if (endpoint.equals(":")) {
                            return 0;
                        } else {
                            boolean internetAvailable = isInternetAvailable(endpoint);
                            if (internetAvailable) {
                                // Conexão móvel está conectada
                                return 0;
                            } else {
                                // Não foi possível verificar a conexão com a internet.
                                Log.d(TAG, "isMobileDataConnected: Não foi possível verificar a conexão com a internet.");
                                // The socket test runs once per call: a failure returns -2 at
                                // once, without going back to polling.
                                return -2;
                            }
                        }
                    }
                    try {
                        // An interruption restores the interrupt flag and stops polling.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        } else {
            Log.d(TAG, "isMobileDataConnected: ConnectivityManager está nulo.");
        }
        // ConnectivityManager indisponível, permissão não concedida, timeout ou interrupção
        Log.d(TAG, "isMobileDataConnected: Conexão móvel não está conectada.");
        return -1;
    }

}
