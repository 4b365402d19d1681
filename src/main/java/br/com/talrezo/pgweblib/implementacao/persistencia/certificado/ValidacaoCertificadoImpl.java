/*
 * Verifies that a stored certificate list was signed by the ECDSA key kept in a PEM file, all
 * within one subdirectory of the app's internal files directory. verificaChaveECDSA reads the
 * signature, certificate and public key files and checks a SHA-512 ECDSA signature over the
 * certificate bytes. On success it renames the files to CERTSIG.sig and CERTIFICADO.crt. It
 * returns 1 when the signature holds, and 0 for a bad signature, a missing end marker or any
 * error.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class ValidacaoCertificadoImpl {

    private Context context;
    private String nomeDiretorio;
    private final String TAG = "ValidacaoCertificado";
    KeyFactory keyFactory;
    MessageDigest sha512;

    /**
     * context and nomeDiretorio are assigned before the algorithm lookups, so they are set even if
     * a lookup throws and is only printed.
     */
    public ValidacaoCertificadoImpl(Context context, String nome) {
        try {
            this.context = context;
            this.nomeDiretorio = nome;
            this.sha512 = MessageDigest.getInstance("SHA-512");
            this.keyFactory = KeyFactory.getInstance("EC");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into a buffer sized by File.length(); a missing file throws, which the
     * caller turns into 0.
     */
    private byte[] readFile(File path) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(path);
        byte[] data = new byte[(int) path.length()];
        fileInputStream.read(data);
        fileInputStream.close();
        return data;
    }

    public int verificaChaveECDSA() {
        try {
            File internalFilesDir = context.getFilesDir();
            File tempDir = new File(internalFilesDir, nomeDiretorio);
            // Creating the directory means a first call with no files gets as far as readFile and
            // then returns 0.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File sigFilePath = new File(tempDir, "CERTSIGTEMP.sig");
            File crtFilePath = new File(tempDir, "CERTIFICADOTEMP.crt");
            // Prefers the temporary signature and falls back to CERTSIG.sig. The certificate has
            // no such fallback, so without CERTIFICADOTEMP.crt the read throws and 0 is returned.
            if (!sigFilePath.exists()) {
                sigFilePath = new File(tempDir, "CERTSIG.sig");
            }
            File sigFilePubKey = new File(tempDir, "pubkey.pem");
            byte[] sigFileData = readFile(sigFilePath);
            byte[] crtFileData = readFile(crtFilePath);
            String pubKeyContent = new String(readFile(sigFilePubKey), StandardCharsets.UTF_8);

            String begin = "-----BEGIN PUBLIC KEY-----";
            String end = "-----END PUBLIC KEY-----";
            // First index after the begin marker, skipping its 26 characters; only the end
            // marker's presence is checked below.
            int beginIndex = pubKeyContent.indexOf(begin) + begin.length();
            int endIndex = pubKeyContent.indexOf(end);
            if (endIndex != -1) {
                // Extrai o conteúdo da chave codificada em Base64
                String pubKeyBase64 = pubKeyContent.substring(beginIndex, endIndex).trim();

                // Remove quaisquer caracteres desnecessários diferentes do Base64
                String cleanedBase64 = pubKeyBase64.replaceAll("[^a-zA-Z0-9/+=]", "");

                // Decodifica a chave em Base64
                byte[] publicKeyBytes = Base64.decode(cleanedBase64, Base64.DEFAULT);

                // Cria o objeto PublicKey a partir dos bytes da chave
                KeyFactory keyFactory = KeyFactory.getInstance("EC");
                // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure, the DER form
                // inside a PEM public key block; anything else makes generatePublic throw, and the
                // method returns 0.
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
                PublicKey pubKey = keyFactory.generatePublic(keySpec);

                // Hashes the certificate bytes with SHA-512 and checks the signature against that
                // hash; the signature file must hold the DER-encoded ECDSA value the Java verifier
                // expects, otherwise the result is 0.
                Signature verifier = Signature.getInstance("SHA512withECDSA");
                verifier.initVerify(pubKey);
                verifier.update(crtFileData);

                boolean assinaturaVerificada = verifier.verify(sigFileData);

                if (assinaturaVerificada) {
                    // Renames happen only after a successful check, so unverified files keep their
                    // names; a failed rename only skips its log line, and the result is still 1.
                    File newFileSig = new File(sigFilePath.getParent(), "CERTSIG.sig");
                    File newFileCrt = new File(crtFilePath.getParent(), "CERTIFICADO.crt");

                    boolean renameSig = sigFilePath.renameTo(newFileSig);
                    if (renameSig) {
                        Log.d(TAG, "Arquivo de assinatura renomeado");
                    }

                    boolean renameCrt = crtFilePath.renameTo(newFileCrt);
                    if (renameCrt) {
                        Log.d(TAG, "Arquivo lista de certificados renomeado");
                    }

                }

                return assinaturaVerificada ? 1 : 0;
            } else {
                // A chave pública não foi encontrada no arquivo PEM
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
