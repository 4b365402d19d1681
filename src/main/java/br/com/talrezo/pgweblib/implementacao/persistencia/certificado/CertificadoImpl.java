/*
 * Downloads the signature and the certificate list over HTTP with Retrofit, wrapping each outcome
 * in a response object instead of throwing. Each fetch builds a fresh OkHttp client and Retrofit
 * service for the base URL and runs the request synchronously on the calling thread. Outcomes map
 * to error 0 on success, the HTTP status code on a non-2xx reply, or -2 on any exception.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import android.content.Context;
import android.util.Log;

import java.net.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CertificadoImpl {

    private Context context;
    private String urlEndpoint;
    private int TIMEOUT = -209;
    private int codigoRet;
    private final String TAG = CertificadoImpl.class.getSimpleName();

    public CertificadoImpl(Context context, String endpoint) {
        this.context = context;
        this.urlEndpoint = endpoint;
    }

    /**
     * Retrofit rejects a malformed base URL, or one whose path doesn't end in "/", by throwing;
     * both callers build the service inside their try, so that becomes error -2.
     */
    private CertificadoService createInstance() {
        Log.d(TAG, "createInstance");
        OkHttpClient client = new OkHttpClient.Builder()
                // Conecta sem passar por proxy
                .proxy(Proxy.NO_PROXY)
                .build();

        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .client(client)
                .build();

        return retrofitClient.create(CertificadoService.class);
    }

    private AssinaturaResponse getAssinatura() {
        Log.d(TAG, "getAssinatura");
        try {
            Call<ResponseBody> call = createInstance().getSignatureList();
            // execute() blocks the calling thread until the reply arrives or the call fails.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // Kept as raw bytes, unlike the certificate list, which is read as text below.
                byte[] assinatura = response.body().bytes();
                Log.d(TAG, "assinatura response: " + assinatura);
                return new AssinaturaResponse(assinatura, 0);
            } else {
                Log.e(TAG, "assinatura response error: " + response.code());
                return new AssinaturaResponse(null, response.code());
            }
        }
        catch (Exception e) {
            Log.d(TAG, "Erro ao obter a assinatura");
            e.printStackTrace();
            // -2 covers network failures, a rejected base URL and body read errors alike.
            return new AssinaturaResponse(null, -2);
        }
    }

    private CertificadoResponse getCertificados() {
        Log.d(TAG, "getCertificados");
        try {
            Call<ResponseBody> call = createInstance().getCertifiedList();
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // string() reads and decodes the whole body as text; the success code stays 0
                // whatever the content.
                String certificados = response.body().string();
                Log.d(TAG, "certificados response: " + certificados);
                return new CertificadoResponse(certificados, 0);
            } else {
                Log.e(TAG, "certificados response error: " + response.code());
                return new CertificadoResponse(null, response.code());
            }
        }
        catch (Exception e) {
            Log.d(TAG, "Erro ao obter os certificados");
            e.printStackTrace();
            return new CertificadoResponse(null, -2);
        }
    }

    public AssinaturaResponse obtemAssinatura() {
        return getAssinatura();
    }

    public CertificadoResponse obtemCertificados() {
        return getCertificados();
    }
}
