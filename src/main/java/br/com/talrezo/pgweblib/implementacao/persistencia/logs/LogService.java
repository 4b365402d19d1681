/*
 * Retrofit declaration of the log upload: POSTs a LogBody as JSON to /api/v1/logger and ignores
 * any response body.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogService {
    @POST("/api/v1/logger")
    @Headers("Content-Type: application/json")
    Call<Void> enviaLog(@Body LogBody body);
}
