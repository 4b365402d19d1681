/*
 * Creates a new Gson-backed Retrofit client for the given base URL on every call, without caching
 * instances.
 */
package br.com.velmeno.controlpay.domain

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Environment() {
    companion object {
        fun getRetrofitInstance(path: String): Retrofit {
            val retrofit = Retrofit.Builder().baseUrl(path)
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit
        }
    }
}
