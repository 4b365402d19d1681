package pgweblib;

import br.com.talrezo.pgweblib.implementacao.Versao;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native setupApp of the PGWeb library (libPGWebLib.so), which can't be had: the
 * kernel of ShadowPGWebNativeAccess keeps the app version it is given.
 */
@Implements(Versao.class)
public class ShadowVersao {

    @Implementation
    protected static void setupApp(String version, int cliType) {
        ShadowPGWebNativeAccess.version = version;
    }
}
