package br.com.velmeno.controlpay.domain

import android.util.Base64
import br.com.velmeno.controlpay.interfaces.RsaEx
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * rsaKey is parsed when the object is built, so an invalid key fails in the constructor, not in
 * encrypt.
 */
class RsaExImpl(private val rsaKey: String) : RsaEx {

    //Chave pública que será utilizada
    private val publicKey: PublicKey = getPublicKeyFromString(rsaKey)

    private fun getPublicKeyFromString(key: String): PublicKey{

        val (modulus, exponent) = extraiValoresRSAKey(key)

        // Conversão dos valores byte array para BigInteger
        val modulusBigInt = BigInteger(1, modulus)
        // Signum 1 reads both arrays as unsigned big-endian, so a leading high bit never makes
        // them negative.
        val exponentBigInt = BigInteger(1, exponent)
        val publicKeySpec = RSAPublicKeySpec(modulusBigInt, exponentBigInt)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(publicKeySpec)

    }

    override fun encrypt(data: ByteArray): ByteArray{
        // PKCS#1 padding limits input to the key size minus 11 bytes, e.g. 117 bytes for a
        // 1024-bit key. A new Cipher per call keeps calls from sharing cipher state.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }

        return cipher.doFinal(data)

    }

    // Extrai os valores de Modulus e Exponent de um XML RSA
    private fun extraiValoresRSAKey(key: String): Pair<ByteArray, ByteArray> {
        // Parsing do XML RSA utilizando XML Pull Parser
        val parserFactory = XmlPullParserFactory.newInstance()
        val parser = parserFactory.newPullParser()
        parser.setInput(key.reader())

        // Valores do Modulus e Exponent
        var modulusString: String? = null
        var exponentString: String? = null

        var eventType = parser.eventType
        // If a tag repeats, its last value wins.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                val tagName = parser.name
                when (tagName) {
                    "Modulus" -> {
                        // This moves to the tag's text. An empty element leaves an end tag, whose
                        // text is null.
                        parser.next()
                        modulusString = parser.text
                    }
                    "Exponent" -> {
                        parser.next()
                        exponentString = parser.text
                    }
                }
            }
            eventType = parser.next()
        }

        // Verifica se os valores foram encontrados
        if (modulusString == null || exponentString == null) {
            // Also thrown when either tag is missing or empty.
            throw IllegalArgumentException("Formato RSA Invalido")
        }

        // Conversão das tags em formato base64 para byte array
        val modulus: ByteArray = Base64.decode(modulusString, Base64.DEFAULT)
        // Invalid base64 makes decode throw IllegalArgumentException.
        val exponent: ByteArray = Base64.decode(exponentString, Base64.DEFAULT)

        return Pair(modulus, exponent)
    }

}
