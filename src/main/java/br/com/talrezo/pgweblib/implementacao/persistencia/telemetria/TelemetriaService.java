/*
 * Retrofit contract for the telemetry upload, implemented at runtime by Retrofit.create in
 * TelemetriaImpl.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TelemetriaService {

	/**
	 * The leading slash resolves the path against the host of the base URL and drops any path the
	 * base URL carries.
	 */
	@POST("/api/v1/telemetry")
	@Headers("Content-Type: application/json")
	Call<Void> enviaTelemetria(@Body TelemetriaRequestBody telemetriaRequestBody);
}
