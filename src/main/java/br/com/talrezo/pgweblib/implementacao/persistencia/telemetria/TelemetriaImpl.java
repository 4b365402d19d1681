/*
 * Sends one telemetry report over HTTPS. enviaTelemetria parses the JSON text in body into a
 * TelemetriaRequestBody and posts it through a TelemetriaService that createInstance builds with
 * Retrofit, Gson and OkHttp. For TLS, getTrustManager loads CERTIFICADO.crt from the files
 * directory, or from the subfolder named by nomeDiretorio, and falls back to the first certificate
 * in the certif assets; getSSLConfig wraps the result in a TLS context. Each instance holds one
 * report and sends it when enviaTelemetria is called.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import android.content.Context;
import android.util.Log;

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
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TelemetriaImpl {

	private final String TAG = "TelemetriaImpl";

	private Context context;

	private String urlEndpoint;

	private String guild;

	/**
	 * JSON text of the whole report; its keys must match the field names of TelemetriaRequestBody
	 * and the classes it contains.
	 */
	private String body;

	/**
	 * Receives the versao argument from Telemetria.
	 */
	private int porta;

	private final String nomeDiretorio;

	public TelemetriaImpl(Context context, String urlEndpoint, String guild, String body, int porta,
						  String nomeDiretorio) {
		this.context = context;
		this.urlEndpoint = urlEndpoint;
		this.guild = guild;
		this.body = body;
		this.porta = porta;
		this.nomeDiretorio = nomeDiretorio;
	}

	/**
	 * Creates a new client per call. The X509TrustManager given to OkHttp is the first manager of
	 * the same factory that builds the SSLContext, so both apply one key store.
	 */
	private TelemetriaService createInstance() {
		Log.d(TAG, "createInstance");
		Gson gson = new GsonBuilder().setLenient().create();
		Retrofit.Builder builder = new Retrofit.Builder().baseUrl(urlEndpoint).addConverterFactory
				(GsonConverterFactory.create(gson));
		TrustManagerFactory t = getTrustManager();
		X509TrustManager x509TrustManager = (X509TrustManager) t.getTrustManagers()[0];
		OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
		SSLContext sslContext = getSSLConfig(t);
		okHttpBuilder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);

		OkHttpClient okHttpClient = okHttpBuilder.build();
		Retrofit retrofit = builder.client(okHttpClient).baseUrl(urlEndpoint).addConverterFactory(GsonConverterFactory.create(gson)).build();
		return retrofit.create(TelemetriaService.class);
	}

	/**
	 * Any failure in creating or initialising the TLS context escapes unchecked through
	 * sneakyThrow.
	 */
	private SSLContext getSSLConfig(TrustManagerFactory t) {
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
	 * Looks first for the file in filesDir/nomeDiretorio or at the filesDir root, then for the
	 * first asset under certif. I/O errors are only printed and leave the key store with whatever
	 * was read, possibly nothing; other failures escape unchecked through sneakyThrow.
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
					// Reading while bytes remain turns a file of several concatenated certificates
					// into one entry each.
					while(inputStream.available() > 0) {
						certificadoList.add(certificateFactory.generateCertificate(inputStream));
					}
				} finally {
					inputStream.close();
				}
			} catch (FileNotFoundException naoEncontrado) {
				// Falls back to the first certificate bundled in the assets
				String[] certificados = context.getAssets().list("certif");
				// With no assets under certif the path stays empty, open throws an IOException
				// caught below, and the list gains nothing.
				String caminhoCert = "";
				if (certificados != null && certificados.length > 0) {
					caminhoCert = "certif/" + certificados[0];
				}

				try {
					inputStream = context.getAssets().open(caminhoCert);
					Throwable erroPrimario = null;

					try {
						certificadoList.add(certificateFactory.generateCertificate(inputStream));
					} catch (Throwable erroLeitura) {
						// A close failure after a read error is attached as suppressed so the read
						// error is the one reported.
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
			// A null stream creates an empty store, which must exist before certificates can be
			// added.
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
	 * execute() blocks, so this must run off the Android main thread; on the main thread the
	 * resulting exception is caught and false returned. Only status 200 counts as success, and
	 * invalid body JSON, TLS or network errors all give false without any retry.
	 */
	public boolean enviaTelemetria() {
		try {
			Log.d(TAG, "enviaTelemetria");
			Response<Void> resposta = createInstance().enviaTelemetria(new Gson()
					.fromJson(body, TelemetriaRequestBody.class)).execute();
			int code = resposta.code();
			if (code == 200) {
				Log.d(TAG, "Enviado com sucesso: " + resposta.code());
				return true;
			} else {
				Log.d(TAG, "Falha ao enviar: " + resposta.code());
				return false;
			}

		} catch (Exception e) {
			Log.d(TAG, "exception");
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
