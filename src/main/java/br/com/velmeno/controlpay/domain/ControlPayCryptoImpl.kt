/*
 * Generates a random hex key, encrypts its bytes with RSA and returns the ciphertext as lowercase
 * hex text.
 */
package br.com.velmeno.controlpay.domain

import br.com.velmeno.controlpay.interfaces.RandomHelper
import br.com.velmeno.controlpay.interfaces.RsaEx

import javax.inject.Inject

class ControlPayCryptoImpl @Inject constructor(
    private val randomHelper: RandomHelper,
    private val rsaEx: RsaEx
) {
    fun criaChave(): String {
        val keyString: String = randomHelper.randomStringHex(64)
        val public: ByteArray = rsaEx.encrypt(keyString.toByteArray())
        // Each byte becomes two digits, including negative bytes, so -1 gives "ff".
        return public.joinToString(separator = "") { "%02x".format(it) }
    }
}
