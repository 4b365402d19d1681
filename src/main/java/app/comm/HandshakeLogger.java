/*
 * Logs the negotiated cipher suite and protocol each time a TLS handshake completes on a socket it
 * listens to.
 */
package app.comm;

import br.com.talrezo.posplug.logs.Logs;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

public final class HandshakeLogger implements HandshakeCompletedListener {
   @Override
   public final void handshakeCompleted(HandshakeCompletedEvent evt) {
      Logs.POS_Log("[CommSSL] Cipher: " + evt.getCipherSuite() + "Protocol: " + evt.getSession().getProtocol());
   }
}
