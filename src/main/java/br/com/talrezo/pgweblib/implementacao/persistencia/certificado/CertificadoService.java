/*
 * Two Retrofit GET calls returning raw bodies; the leading "/" resolves each path from the host
 * root, ignoring any path in the base URL.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CertificadoService {

    @GET("/assinaturalist.sig")
    Call<ResponseBody> getSignatureList();

    @GET("/certlist.txt")
    Call<ResponseBody> getCertifiedList();

}
