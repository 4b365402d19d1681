/*
 * Uploads the app's log files whose names end in a date inside a requested range, one POST per
 * file, and deletes each file the server answers with status 200. The constructor loads device
 * identifiers from shared preferences and creates the LeituraLogs reader. extraiLogs then settles
 * the pdc, falling back to the hardware serial, filters the files from buscaArquivos by date and
 * calls enviaLog for each match. enviaLog builds a fresh Retrofit LogService per file through
 * createInstance, whose TLS checks use a key store that getTrustManager fills from CERTIFICADO.crt
 * or from a bundled asset.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PersistenciaLogs {

    public final Context context;

    public final String baseUrl;

    /**
     * Put into every LogBody sent.
     */
    public final String guid;

    /**
     * Created in obtemPrefs; it supplies both the list of file names and the parsed records of
     * each file.
     */
    public LeituraLogs logReader;

    /**
     * Passed to obtemLog as the serial for every file. Read from the InfoPdc preferences and, when
     * absent, replaced by the device serial in extraiLogs.
     */
    public String pdc;

    /**
     * Read from InfoDispositivo with default 21; the value 27 makes extraiLogs send nothing and
     * return false.
     */
    public int cliType;

    /**
     * Passed unchanged to obtemLog; defaults to an empty string.
     */
    public String cliTypeString;

    /**
     * Subfolder of the app files directory holding CERTIFICADO.crt; null or empty means the file
     * sits at the root of the files directory.
     */
    public final String nomeDiretorio;

    /**
     * Preferences are read once here, so later changes to them are not seen by this instance; a
     * new instance is needed to pick them up.
     */
    public PersistenciaLogs(Context context, String baseUrl, String guid, String nomeDiretorio) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.guid = guid;
        this.nomeDiretorio = nomeDiretorio;
        obtemPrefs();
    }

    /**
     * Builds a new client on every call, so the certificate is read again for each uploaded file.
     * The X509TrustManager handed to OkHttp is the first manager of the same factory that builds
     * the SSLContext, so both apply one key store. The lenient Gson tolerates malformed JSON in
     * responses.
     */
    private LogService createInstance() {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson));
        TrustManagerFactory t = getTrustManager();
        X509TrustManager x509TrustManager = (X509TrustManager) t.getTrustManagers()[0];
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        SSLContext sslContext = getSSLConfig(t);
        okHttpBuilder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);

        OkHttpClient okHttpClient = okHttpBuilder.build();
        Retrofit retrofit = builder.client(okHttpClient)
                .baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit.create(LogService.class);
    }

    /**
     * Runs the upload on a single-thread executor but blocks on future.get, so the caller still
     * waits; the network call itself happens off the calling thread, which Android requires when
     * the caller is the main thread. Returns true only for HTTP 200; any other code, a read or
     * network error, or an exception thrown while building the client gives false and leaves the
     * file in place.
     */
    private boolean enviaLog(final String nomeArquivo, final String serial) {
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future<Boolean> future = service.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    Log.d("ExtracaoLogs", "enviaLog: " + nomeArquivo);
                    ArrayList<LogModel> log = logReader.obtemLog(nomeArquivo, serial, cliTypeString);
                    LogBody logBody = new LogBody(guid, log);
                    Response<?> resposta = createInstance().enviaLog(logBody).execute();
                    if (resposta.code() == 200) {
                        Log.d("ExtracaoLogs", "OK. Codigo: " + resposta.code());
                        // Deleting only after a 200 means a failed file is sent again on the next
                        // extraction; the result of delete is not checked.
                        File arquivo = new File(nomeArquivo);
                        arquivo.delete();
                        return true;
                    } else {
                        Log.d("ExtracaoLogs", "Falhou. Codigo: " + resposta.code());
                        return false;
                    }
                } catch (Exception e) {
                    Log.d("ExtracaoLogs", "Falhou: " + e.getMessage());
                    e.printStackTrace();
                    return false;
                }
            }
        });
        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Shutting down in finally ends the executor thread whether the task succeeded or
            // threw.
            service.shutdown();
        }
    }

    /**
     * Initialises a TLS context with the managers from t and the default key managers and
     * randomness; any failure escapes unchecked through sneakyThrow.
     */
    private static SSLContext getSSLConfig(TrustManagerFactory t) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, t.getTrustManagers(), null);
        } catch (Throwable erro) {
            throw sneakyThrow(erro);
        }
        return sslContext;
    }

    /**
     * Collects certificates in a list, then stores them in an empty key store under the aliases
     * ca0, ca1 and so on. With nomeDiretorio set it reads filesDir/nomeDiretorio/CERTIFICADO.crt,
     * otherwise CERTIFICADO.crt at the files root. I/O errors are only printed, so the store may
     * end up with fewer entries or none; failures in key store or factory setup are rethrown
     * unchecked.
     */
    private TrustManagerFactory getTrustManager() {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            ArrayList<Certificate> certificadoList = new ArrayList();

            InputStream inputStream;
            try {
                if (nomeDiretorio != null && !nomeDiretorio.isEmpty()) {
                    String caminho = nomeDiretorio + File.separator + "CERTIFICADO.crt";
                    String caminhoCompleto = context.getFilesDir().getPath() + "/" + caminho;
                    inputStream = new FileInputStream(new File(caminhoCompleto));
                } else {
                    inputStream = context.openFileInput("CERTIFICADO.crt");
                }

                try {
                    // Looping while bytes remain lets a file with several concatenated
                    // certificates yield one entry per certificate.
                    while(inputStream.available() > 0) {
                        certificadoList.add(certificateFactory.generateCertificate(inputStream));
                    }
                } finally {
                    inputStream.close();
                }
            } catch (FileNotFoundException naoEncontrado) {
                // Falls back to the first certificate bundled in the assets
                String[] certificados = context.getAssets().list("certif");
                // If the certif asset folder is empty the path stays empty, open then throws an
                // IOException that is caught below, and no asset certificate is added.
                String caminhoCert = "";
                if (certificados != null && certificados.length > 0) {
                    caminhoCert = "certif/" + certificados[0];
                }

                try {
                    inputStream = context.getAssets().open(caminhoCert);
                    Throwable erroPrimario = null;

                    try {
                        // Only one certificate is read from the asset, unlike the loop used for
                        // the file.
                        certificadoList.add(certificateFactory.generateCertificate(inputStream));
                    } catch (Throwable erroLeitura) {
                        // Mirrors try-with-resources: a close failure after a read error is
                        // attached as suppressed instead of hiding the read error.
                        erroPrimario = erroLeitura;
                        throw erroLeitura;
                    } finally {
                        if (inputStream != null) {
                            if (erroPrimario != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable erroFechamento) {
                                    erroPrimario.addSuppressed(erroFechamento);
                                }
                            } else {
                                inputStream.close();
                            }
                        }

                    }
                } catch (IOException erroAsset) {
                    erroAsset.printStackTrace();
                }
            } catch (IOException erroArquivo) {
                erroArquivo.printStackTrace();
            }

            KeyStore localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, which must happen before entries
            // can be set.
            localTrustStore.load((InputStream)null, (char[])null);

            for(int i = 0; i < certificadoList.size(); ++i) {
                localTrustStore.setCertificateEntry("ca" + i, (Certificate)certificadoList.get(i));
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(localTrustStore);
            return trustManagerFactory;
        } catch (Throwable erro) {
            throw sneakyThrow(erro);
        }
    }

    /**
     * Missing keys give cliType 21, an empty cliTypeString and a null pdc.
     */
    private void obtemPrefs() {
        SharedPreferences prefsDispositivo = context.getSharedPreferences("InfoDispositivo", Context.MODE_PRIVATE);
        this.cliType = prefsDispositivo.getInt("cliType", 21);
        this.cliTypeString = prefsDispositivo.getString("cliTypeString", "");
        SharedPreferences prefsPdc = context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE);
        this.pdc = prefsPdc.getString("pdc", null);
        this.logReader = new LeituraLogs(context);
    }

    /**
     * Dates are yyMMdd strings and the range is inclusive at both ends: a file is sent when its
     * last six characters parse to a date d with inicio <= d <= fim. Files go in buscaArquivos
     * order, and the first failed upload returns false, leaving later files unsent while earlier
     * ones are already deleted. A name shorter than six characters, an unparseable date or any
     * other exception also gives false; true means every matching file, possibly none, was sent.
     */
    public boolean extraiLogs(String inicio, String fim) {
        if (cliType == 27) {
            return false;
        }
        if (pdc == null) {
            Log.d("ExtracaoLogs", "Nao foi possÃ­vel obter o pdc enviando com o S/N.");
            // Build.getSerial is used on API 26 to 32 only when READ_PHONE_STATE is granted; on
            // API 33 and above, or without the permission, export stops with false. Below API 26
            // the Build.SERIAL field is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    pdc = Build.getSerial();
                } else {
                    Log.d("ExtracaoLogs", "Nao foi possivel obter o S/N do dispositivo. Logs nao serao exportados.");
                    return false;
                }
            } else {
                pdc = Build.SERIAL;
            }
        }
        Log.d("ExtracaoLogs", "Extracao de logs chamada!");
        try {
            Date dataIni = new SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(inicio);
            Date dataFim = new SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(fim);
            if (dataIni != null && dataFim != null) {
                for (String nomeArquivo : logReader.buscaArquivos()) {
                    // The last six characters are taken as the date, whatever comes before them.
                    String dataArquivo = nomeArquivo.substring(nomeArquivo.length() - 6);
                    Date dt = new SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(dataArquivo);
                    // Short-circuiting means enviaLog runs only for files inside the range.
                    if (dataIni.compareTo(dt) <= 0 && dataFim.compareTo(dt) >= 0 && !enviaLog(nomeArquivo, pdc)) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable erro) throws T {
        throw (T) erro;
    }
}
