/*
 * Builds a TLS client socket factory that trusts only certificates loaded from app assets or
 * internal files, records a SHA-256 public-key pin for each trusted certificate, and optionally
 * adds a client key and chain for mutual authentication. initSslContext must run first: it fills
 * an in-memory trust store and the pin set, hands the client side to ClientAuth, and publishes
 * socketFactory. The socket field must then hold an unconnected SSLSocket before connect, which
 * applies the older-platform setup, connects and handshakes. enableTlsProtocols works on that
 * socket, and verifyPin checks a session against the pins. certDir, set by initSslContext,
 * redirects "internal/" paths for every later file read.
 */
package app.comm;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import br.com.talrezo.posplug.logs.Logs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class SslSocketManager {
    private static final String TAG = "CommSSL";
    /**
     * Pins of the form "sha256/<base64>" for every certificate stored in the trust store; nothing
     * here clears the set, so repeated initSslContext calls keep adding to it.
     */
    public final HashSet<String> pins = new HashSet<>();
    /**
     * Read by connect and enableTlsProtocols without a null check, so it must be assigned before
     * either runs.
     */
    public volatile SSLSocket socket;
    public volatile SSLSocketFactory socketFactory;
    public String certDir;

    public final boolean initSslContext(Context context, ArrayList<String> certificates,
                           String cliCert,
                           String cliKey,
                           String certDir) {
        // Stored before any check, so it takes effect for later reads even when this call returns
        // false.
        this.certDir = certDir;

        if(certificates == null){
            return false;
        }

        KeyStore keystore = null;
        try {
            keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store in memory; no file is read or
            // written.
            keystore.load(null, null);
        } catch (Exception t) {
            Logs.POS_Log("[CommSSL] Error on Key Store Creation: " + t.getMessage());
            keystore = null;
        }
        if(keystore == null){
            return false;
        }

        int certCount = 0;
        for (String cert : certificates) {
            try {
                ArrayList<Certificate> certList = loadCertificates(context, cert);
                if (certList.isEmpty()) {
                    continue;
                }
                for (Certificate certificate : certList) {
                    // certCount runs across all input files, so aliases stay unique: two files
                    // with two certificates each give certif0 to certif3.
                    String alias = "certif" + certCount;
                    keystore.setCertificateEntry(alias, certificate);
                    Logs.POS_Log("[CommSSL] Certificate Alias: " + alias);
                    // Each certificate stored as trusted also gets a pin, so verifyPin accepts
                    // exactly the keys that this trust store contains.
                    addPin(certificate);
                    certCount += 1;
                }
            } catch (Exception e) {
                Logs.POS_Log("[CommSSL] Error on Certificate[" + cert + "] Generation: " + e.getMessage());
            }
        }

        boolean configured = false;
        // Also reached with an empty list: if no valid certificate was stored, certCount stays 0 and
        // the method returns false.
        if (certCount != 0) { //Certificado Inserido com sucesso, parseia ele para a keystore
            KeyManagerFactory keyManagerFactory;
            ClientAuth clientAuth = new ClientAuth(context, cliCert, cliKey);
            // A failure on the client side aborts the whole setup even when trusted certificates
            // were loaded; with no client paths, setup succeeds and leaves keyManagerFactory null.
            if(!clientAuth.setup()){
                return false;
            }

            KeyManager[] managers;
            try {
                keyManagerFactory = clientAuth.keyManagerFactory;
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keystore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // With no client credentials, null key managers are passed and the SSLContext
                // falls back to its own default key manager.
                managers = keyManagerFactory != null ? keyManagerFactory.getKeyManagers() : null;
                TrustManager[] trustmanagers = trustManagerFactory.getTrustManagers();
                // A null SecureRandom makes the context use its default randomness source.
                sslContext.init(managers, trustmanagers, null);
                socketFactory = sslContext.getSocketFactory();
                configured = true; //Sucesso na geração do SSL Context
            } catch (Exception e) {
                Logs.POS_Log("[CommSSL] Error on creating SSL Socket Factory: " + e.getMessage());
            }
        }
        return configured;
    }

    public final void connect(InetSocketAddress address, int timeout) {
        try {
            Logs.POS_Log(String.format("[CommSSL] Conectando com o host (%s), IP (%s:%d)", address.getHostName(), address.getAddress().getHostAddress(), address.getPort()));
            // The listener is registered before the handshake starts so that it sees this
            // handshake's completion.
            socket.addHandshakeCompletedListener(new HandshakeLogger());
            // SNI and protocol settings must be applied before connect, because the handshake that
            // follows sends the hostname and offers the protocols.
            logAndroid5SniHack( socket, address.getHostName());
            socket.connect(address, timeout);
            // Starting the handshake explicitly makes certificate or protocol failures surface
            // here, not on the first read or write; every exception, checked or not, is rethrown
            // unchanged.
            socket.startHandshake();
        } catch (Exception e) {
            throw sneakyThrow( e);
        }
    }

    private static void logAndroid5SniHack(SSLSocket socket, String hostName) {
        if (socket != null) {
            try {
                // On API 22 and below: enable the TLS versions and cipher suites, and set SNI via reflection
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // On these levels this overrides any earlier enableTlsProtocols call, so
                    // whichever of the two runs later decides the enabled protocols.
                    socket.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
                    socket.setEnabledCipherSuites(new String[]{
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"
                    });
                    // setHostname is looked up on the socket's runtime class; if it is absent or a
                    // cipher suite above is unsupported, the exception is only logged and the
                    // connection continues without SNI.
                    socket.getClass()
                            .getMethod("setHostname", String.class)
                            .invoke(socket, hostName);
                }
            } catch (Exception e) {
                Log.e("CommSSL", "Falha ao configurar SNI", e);
            }
        }
    }

    public static void logPeerChain(SSLSession session) {
        try {
            // Index 0 is the peer's own certificate and higher indexes move toward the issuer; an
            // unverified peer throws here and the exception is rethrown unchanged.
            Certificate[] peerChain = session.getPeerCertificates();
            for (int i = 0; i < peerChain.length; i++) {
                Logs.POS_Log(String.format("[CommSSL] Subject[%d]: %s", i, ((X509Certificate) peerChain[i]).getSubjectDN()));
                Logs.POS_Log(String.format("[CommSSL] Emissor[%d]: %s", i, ((X509Certificate) peerChain[i]).getIssuerDN()));
            }
        } catch (Exception e) {
            throw sneakyThrow( e);
        }
    }

    public final ArrayList<Certificate> loadCertificates(Context context, String certificate) {
        try {
            Logs.POS_Log("[CommSSL] Generate Certificate: " + certificate);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            ArrayList<Certificate> cagen = new ArrayList<>();
            try (InputStream certStream = openCertStream(context, certificate)){
                // One stream may hold several certificates, such as a PEM file with a chain, and
                // each is checked on its own.
                Collection<? extends Certificate> localCert = factory.generateCertificates(certStream);
                for (Certificate caCert : localCert) {
                    try {
                        // validate certificate
                        X509Certificate x509 = (X509Certificate) caCert;
                        // Checks the validity dates against the current time, so an expired or
                        // not-yet-valid certificate is dropped and the rest of the file is kept.
                        x509.checkValidity();
                    } catch (Exception v) {
                        Logs.POS_Log("[CommSSL] Invalid Certificate: " + v.getMessage());
                        caCert = null;
                    }
                    if (caCert != null) {
                        cagen.add(caCert);
                    }
                }
            } catch (Exception ex) {
                Logs.POS_Log("[CommSSL] Generate Certificate Exception: " + ex.getMessage());
            }

            return cagen;
        } catch (Exception ex) {
            throw sneakyThrow( ex);
        }
    }

    public final InputStream openCertStream(Context context, String path) {
        try {
            if(path.contains("internal/")){
                // Drops everything up to the first slash: "internal/ca.pem" becomes "ca.pem", and
                // with certDir "certs" the file read is <filesDir>/certs/ca.pem.
                path = path.substring(path.indexOf('/')+1);
                if(certDir != null && !certDir.isEmpty()){
                    path = certDir + File.separator + path;
                    String completePath = context.getFilesDir().getPath()+"/"+ path;
                    return new FileInputStream(new File(completePath));
                } else {
                    // openFileInput accepts only a plain file name, so without certDir the
                    // remaining path must not contain a separator.
                    return context.openFileInput(path);
                }
            } else {
                // Any path without "internal/" is read as an asset path, such as "certs/ca.pem"
                // inside the app's assets.
                return context.getAssets().open(path);
            }
        } catch (Exception e) {
            throw sneakyThrow( e);
        }
    }

    public final boolean verifyPin(SSLSession session) {
        try {
            Certificate[] certList = session.getPeerCertificates();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Certificate[] peerCerts = certList;
            int count = certList.length;

            for(int index = 0; index < count; ++index) {
                Certificate certificate = peerCerts[index];
                // Hashes the encoded public key, not the whole certificate, so a reissued
                // certificate with the same key keeps the same pin; the 32-byte digest encodes to
                // 44 base64 characters, and digest() resets the shared instance for the next
                // certificate.
                String pin = "sha256/" + Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);
                Logs.POS_Log("[CommSSL] Server Pin: " + pin);
                Iterator<String> pinIterator = this.pins.iterator();

                while(pinIterator.hasNext()) {
                    String certKey = pinIterator.next();
                    if (pin.equals(certKey)) {
                        Logs.POS_Log("[CommSSL] Pin validation OK");
                        // A match on any certificate in the chain is enough, whether it is the
                        // leaf, an intermediate or the root.
                        return true;
                    }
                }
            }

            Logs.POS_Log("[CommSSL] Pin validation FAILED");
            return false;
        } catch (Exception e) {
            Logs.POS_Log("[CommSSL] Pin validation error: " + e.getMessage());
            // Errors such as an unverified session count as a failed check rather than being
            // thrown.
            return false;
        }
    }

    public final void addPin(Certificate certificate) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Uses the same format as verifyPin, so the two strings can be compared directly.
            String pin = "sha256/" + Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);
            pins.add(pin);
            Logs.POS_Log("[CommSSL] Pin added from bundle: " + pin);
        } catch (Exception e) {
            Logs.POS_Log("[CommSSL] Error generating pin: " + e.getMessage());
        }
    }

    public final boolean enableTlsProtocols() {
        boolean ret = true;

        try {
            //Garante compatibilidade do provedor de SSL com os protocolos TLS
            String[] supportedProtocols = socket.getSupportedProtocols();
            Logs.POS_Log("[CommSSL] Supported Protocols: " + Arrays.toString(supportedProtocols));
            ArrayList<String> protocolList = new ArrayList<>();
            for (String protocol: supportedProtocols){
                // Only TLSv1.2 is kept: supported [TLSv1, TLSv1.1, TLSv1.2, TLSv1.3] becomes
                // enabled [TLSv1.2].
                if(protocol.equals("TLSv1.2")){
                    protocolList.add(protocol);
                }
            }
            if(protocolList.isEmpty()){
                Logs.POS_Log("[CommSSL] Nenhum protocolo suportado");
                // The socket's enabled protocols stay unchanged when TLSv1.2 is not supported.
                return false;
            }

            String[] sslProtocols = protocolList.toArray(new String[0]);
            Logs.POS_Log("[CommSSL] Enabled Protocols: " + Arrays.toString(sslProtocols));
            socket.setEnabledProtocols(sslProtocols);
        } catch (Exception e) {
            Logs.POS_Log("[CommSSL] setProtocols ERROR: " + Log.getStackTraceString(e));
            ret = false;
        }

        return ret;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns normally; its return type lets callers write "throw
        // sneakyThrow(e)" so the compiler treats the call site as exiting.
        throw (T) thrown;
    }

    /**
     * The type Client authentication.
     */
    public final class ClientAuth {
        public final Context context;
        public final String keyPath;
        public final String certPath;
        public KeyManagerFactory keyManagerFactory = null;

        public ClientAuth(Context context, String certPath, String keyPath) {
            this.context = context;
            this.keyPath = keyPath;
            this.certPath = certPath;
        }

        public final boolean setup(){
            // Mutual authentication is set up only when both paths are non-empty; otherwise setup
            // returns true and keyManagerFactory stays null.
            if(certPath != null && !certPath.isEmpty() && keyPath != null && !keyPath.isEmpty()){
                Logs.POS_Log("[CommSSL] Mutual Authentication!");
                Logs.POS_Log("[CommSSL] SSL_CertCliPath =[" + certPath + "]");
                Logs.POS_Log("[CommSSL] SSL_PriKeyCliPath =[" + keyPath + "]");

                try {
                    byte[] keyBytes = readBytes(context, keyPath);
                    // The key file must hold an unencrypted PKCS#8 RSA key in binary DER form,
                    // since the bytes go straight into the key spec.
                    PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
                    KeyFactory kf = KeyFactory.getInstance("RSA");
                    RSAPrivateKey key = (RSAPrivateKey) kf.generatePrivate(spec);

                    ArrayList<Certificate> certList = loadCertificates(context, certPath);
                    if(certList.isEmpty()){
                        return false;
                    }
                    Certificate[] certificate = certList.toArray(new Certificate[0]);

                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null, null);
                    // The chain keeps the order of the certificate file, so the first certificate
                    // in that file must be the one matching the private key.
                    keyStore.setKeyEntry("CliCert", key, null, certificate);

                    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    // The null password matches the null password used for the key entry above.
                    keyManagerFactory.init(keyStore, null);
                    this.keyManagerFactory = keyManagerFactory;
                    Logs.POS_Log("[CommSSL] Mutual Authentication enabled");
                } catch (Exception e) {
                    Logs.POS_Log("[CommSSL] Error on Cli Certificate[" + certPath + "] Generation: " + e.getMessage());
                    return false;
                }
            }
            return true;
        }

        public final byte[] readBytes(Context context, String keyPath) {
            ByteArrayOutputStream output;
            byte[] targetArray;
            try {
                InputStream inputStream = openCertStream(context, keyPath);
                output =  new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                // Copies 4096 bytes at a time until read returns -1, so files of any size are read
                // in full.
                while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                targetArray = output.toByteArray();
                Log.d(TAG, "Cert bytes " + inputStream.read(targetArray));
                inputStream.close();
                return targetArray;
            } catch (Exception e) {
                throw sneakyThrow( e);
            }
        }
    }
}
