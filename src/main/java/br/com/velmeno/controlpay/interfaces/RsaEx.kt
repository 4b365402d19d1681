/*
 * Declares encryption of raw bytes, with no matching decrypt method.
 */
package br.com.velmeno.controlpay.interfaces

interface RsaEx {
    fun encrypt(data: ByteArray): ByteArray
}
