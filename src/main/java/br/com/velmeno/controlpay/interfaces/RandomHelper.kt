/*
 * Declares a single source of random hex strings, sized by tamanho.
 */
package br.com.velmeno.controlpay.interfaces

interface RandomHelper {
    fun randomStringHex(tamanho: Int): String
}
