/*
 * Entry point for sending telemetry: each call builds a new TelemetriaImpl with the stored context
 * and certificate folder and returns its result, so nothing is kept between sends.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import android.content.Context;
import android.util.Log;

public class Telemetria {

	private final String TAG = "PersistenciaTelemetria";

	private final Context context;

	private final String nomeDiretorio;

	public Telemetria(Context context, String nomeDiretorio) {
		this.context = context;
		this.nomeDiretorio = nomeDiretorio;
	}

	/**
	 * versao is passed into the porta parameter of TelemetriaImpl; the result is true only when
	 * the server replied with status 200.
	 */
	public boolean enviaTelemetria(String urlBase, String guid, String telemetria, int versao) {
		Log.d(TAG, "enviaTelemetria");
		TelemetriaImpl telemetriaImpl = new TelemetriaImpl(context, urlBase, guid, telemetria, versao,
				nomeDiretorio);
		return telemetriaImpl.enviaTelemetria();
	}
}
