/*
 * Wraps JCA primitives: triple-DES in ECB without padding, RSA operations from raw modulus and
 * exponent bytes, RSA key-pair generation and fixed-width hex formatting of key values. Cipher
 * setup goes through build3DESCipher, whose checked exceptions sneakyThrow rethrows unchanged. The
 * public methods catch failures and return null or -1 instead of throwing.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.util.Log;
import android.util.SparseArray;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.RSAPrivateKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Crypto {
    /**
     * Maps a key size in bytes to a format with two uppercase hex digits per byte and leading
     * zeros, e.g. 128 bytes to 256 digits.
     */
    public static final SparseArray<String> formatsByKeySize = new SparseArray<>();
    static {
        formatsByKeySize.append(128, "%0256X");
        formatsByKeySize.append(256, "%0512X");
    }

    private static byte[] adjust3DESKey(byte[] key) {
        // A 16-byte key becomes K1|K2|K1: all 16 bytes, then the first 8 again. A key under 16
        // bytes makes arraycopy throw, which the public methods turn into null.
        if (key.length < 24) {
            byte[] fixedKey = new byte[24];
            System.arraycopy(key, 0, fixedKey, 0, 16);
            System.arraycopy(key, 0, fixedKey, 16, 8);
            return fixedKey;
        }
        return key;
    }

    private static Cipher build3DESCipher(byte[] key, int op) {
        try {
            // Without padding, src must be a multiple of the 8-byte block; otherwise doFinal
            // throws and the caller gets null.
            Cipher c3des = Cipher.getInstance("DESede/ECB/NoPadding");
            DESedeKeySpec desKeySpec = new DESedeKeySpec(adjust3DESKey(key));
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
            c3des.init(op, secretKeyFactory.generateSecret(desKeySpec));
            return c3des;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] tripleDesDecrypt(byte[] key, byte[] src) {
        try {
            return build3DESCipher(key, Cipher.DECRYPT_MODE).doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] tripleDesEncrypt(byte[] key, byte[] src) {
        try {
            return build3DESCipher(key, Cipher.ENCRYPT_MODE).doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int rsaPrivateDecrypt(byte[] modulus, byte[] privateExponent, byte[] src, byte[] dst) {
        try {
            // Signum 1 reads the bytes as an unsigned big-endian number, so a high first bit does
            // not make the value negative.
            BigInteger modBi = new BigInteger(1, modulus);
            BigInteger privExpBi = new BigInteger(1, privateExponent);
            return rsaPrivateDecrypt((RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(modBi, privExpBi)), src, dst);
        } catch (Exception e) {
            Log.d("Crypto", "rsaPrivateDecrypt error", e);
            return -1;
        }
    }

    public static int rsaPrivateDecrypt(RSAPrivateKey privateKey, byte[] src, byte[] dst) {
        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(1, privateKey);
            // Returns the count of bytes written into dst; a dst too small for the output throws
            // and yields -1.
            return cipher.doFinal(src, 0, src.length, dst);
        } catch (Exception e) {
            Log.d("Crypto", "rsaPrivateDecrypt error", e);
            return -1;
        }
    }

    public static String adjustKey(BigInteger key, int keyBits) {
        // Only 128 and 256 have formats; any other size gives a null format, and String.format
        // then throws.
        return String.format((String) formatsByKeySize.get(keyBits), key);
    }

    public static RSAKeys generateRSAKey(int keySize, byte[] publicExponent) {
        Log.d("Crypto", "getRSAKey");
        try {
            BigInteger pubExpBi = new BigInteger(1, publicExponent);
            // keySize is in bytes, so 128 gives a 1024-bit key with the given public exponent.
            RSAKeyGenParameterSpec rsaKeyGenParameterSpec = new RSAKeyGenParameterSpec(keySize * 8, pubExpBi);
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(rsaKeyGenParameterSpec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();

            return new RSAKeys((RSAPrivateKey) keyPair.getPrivate(), (RSAPublicKey) keyPair.getPublic());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Relança a exceção original sem exigir declaração de exceções checadas
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
