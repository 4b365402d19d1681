/*
 * Suspending Retrofit GET on /term that returns the response body as a String.
 */
package br.com.velmeno.features.itens.service

import retrofit2.http.GET

interface TermService {
    @GET("/term")
    suspend fun getTerm(): String
}
