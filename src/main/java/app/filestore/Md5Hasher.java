/*
 * Computes a file's MD5 digest as a lowercase hex string. md5Of feeds the file to MessageDigest in
 * 1024-byte chunks and hands the digest to toHex.
 */
package app.filestore;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Hasher {

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Adding 0x100 forces three hex digits, and substring(1) keeps two with a leading
            // zero: byte 0x0a gives 266, then "10a", then "0a".
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    public static String md5Of(String filePath) {
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            byte[] buffer = new byte[1024];
            MessageDigest computer = MessageDigest.getInstance("MD5");
            int numRead = 0;
            while (numRead != -1) {
                numRead = is.read(buffer);
                if (numRead > 0) {
                    computer.update(buffer, 0, numRead);
                }
            }
            return toHex(computer.digest());
        } catch (Exception ignored) {
            return null;
        } finally {
            if (is != null) {
                try { is.close(); } catch (Exception ignore) { }
            }
        }
    }
}
