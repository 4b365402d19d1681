/*
 * Holds an RSA key pair and exports its private exponent and its modulus as big-endian byte arrays
 * of exactly 256 bytes; both getters go through toFixedLengthBytes.
 */
package br.com.talrezo.pgweblib.implementacao;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RSAKeys {
    public final RSAPrivateKey privateKey;
    public final RSAPublicKey publicKey;

    public RSAKeys(RSAPrivateKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getRsaPrivateKey()
    {
        return toFixedLengthBytes(privateKey.getPrivateExponent());
    }

    public byte[] getRsaPublicKey()
    {
        return toFixedLengthBytes(publicKey.getModulus());
    }

    // Ajusta o valor para exatamente 256 bytes: corta os bytes mais significativos ou completa com zeros à esquerda
    private byte[] toFixedLengthBytes(BigInteger bigInteger) {
        // toByteArray is big-endian two's complement, so a value with its top bit set gains a
        // leading zero sign byte: a 2048-bit modulus comes out as 257 bytes, and the clip drops
        // that byte.
        byte[] originalBytes = bigInteger.toByteArray();

        if (originalBytes.length == 256) {
            return originalBytes;
        } else if (originalBytes.length > 256) {
            byte[] clippedBytes = new byte[256];
            System.arraycopy(originalBytes, originalBytes.length - 256, clippedBytes, 0, 256);
            return clippedBytes;
        } else {
            byte[] paddedBytes = new byte[256];
            // Left padding keeps the numeric value: a 255-byte array is copied to offset 1,
            // leaving byte 0 as zero.
            System.arraycopy(originalBytes, 0, paddedBytes, 256 - originalBytes.length, originalBytes.length);
            return paddedBytes;
        }
    }

    private byte[] removeMostSignificantDigit(byte[] coefficient){
        if(coefficient[0] == 0){
            byte[] bytes = new byte[coefficient.length-1];
            System.arraycopy(coefficient, 1, bytes, 0, bytes.length);
            coefficient = bytes;
        }
        return coefficient;
    }
}
