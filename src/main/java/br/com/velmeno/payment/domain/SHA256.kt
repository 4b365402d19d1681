/*
 * Hashes a password with SHA-256, encodes the digest as text, and compares it with one of two
 * fixed digest strings chosen by the identifier.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.payment.pwdata.PWINFO
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SHA256 {

    private fun geraSenha(senha: String): String {
        return try {
            val  digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(senha.toByteArray())
            StringBuilder().apply {
                for (byte in hash) {
                    // Each byte becomes R plus two uppercase hex digits, so the 32-byte digest
                    // gives 96 characters. The mask maps signed bytes into 0..255, so -1 gives RFF
                    // rather than RFFFFFFFF.
                    append("R%02X".format(byte.toInt() and 0xff))
                }
            }.toString()
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    // Returns 0 when the password matches, 1 when it does not, -1 if hashing failed
    fun validaSenha(identificador: Int, valor: String): Int {
        val senhaHash = geraSenha(valor)
        // The hash is empty only when geraSenha's catch runs, so -1 means SHA-256 was unavailable.
        if (senhaHash.isEmpty()) return -1

        return if (identificador.toShort() == PWINFO.AUTHTECHUSER.short) {
            if ("RC5RB3R89RBERB0R81RFER1ER43RAER92RE8R95RDERCAR08R6BR4EREDR5CRF9REFRC7RB7R8EREBRBBRC9RDCR75RC3RF0" == senhaHash) 0
            else 1
        } else {
            if ("R93R73R77RF0R56R16R0FRC4RB1R5ER0BR77R0CR67R13R6AR5FR03RC1R52R05RB4RD3RBFR91R82R68RFERFAR2CR6DR0A" == senhaHash) 0
            else 1
        }
    }
}
