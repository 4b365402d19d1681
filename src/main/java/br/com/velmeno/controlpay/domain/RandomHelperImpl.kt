/*
 * Builds a random uppercase hexadecimal string of the given length; a zero or negative length
 * yields an empty string.
 */
package br.com.velmeno.controlpay.domain

import br.com.velmeno.controlpay.interfaces.RandomHelper

class RandomHelperImpl(): RandomHelper {
    override fun randomStringHex(tamanho: Int): String {

        val caracteresHex = "0123456789ABCDEF"
        return (1..tamanho).map { caracteresHex.random() }.joinToString("")
    }

}
