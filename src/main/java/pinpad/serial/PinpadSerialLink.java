/*
 * Adapts the pinpad library's direct-access object to the SerialDevice interface. open obtains the
 * object, write and read pass data through it and translate its results into this interface's
 * integer codes, and close drops it. write and read return -10 while no object is held, and listen
 * always returns -9.
 */
package pinpad.serial;

import android.util.Log;

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad;
import br.com.talrezo.bibliotecapinpad.GestaoBibliotecaPinpad;
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.bibliotecapinpad.definicoes.BibliotecaPinpadNaoEncontradaExcecao;
import br.com.talrezo.posplug.serial.SerialDevice;

@SuppressWarnings("unused")
public final class PinpadSerialLink implements SerialDevice {
    public InterfaceUsuarioPinpad interfaceUsuarioPinpad;
    /**
     * Null until open succeeds and again after close; write and read check it on every call.
     */
    public AcessoDiretoPinpad directAccess;

    /**
     * interfaceUsuarioPinpad must be set before open, because it is passed on when the direct-access
     * instance is obtained. If the library is missing, open returns -82.
     */
    @Override
    public int open() {
        try {
            directAccess = GestaoBibliotecaPinpad.obtemInstanciaAcessoDiretoPinpad(interfaceUsuarioPinpad);
            return 0;
        } catch (BibliotecaPinpadNaoEncontradaExcecao exception) {
            Log.d("SerialPPComp", "Error", exception);
            return -82;
        }
    }

    @Override
    public int close() {
        // Only the reference is dropped, so later write and read calls return -10 until open
        // succeeds again.
        directAccess = null;

        return 0;
    }

    @Override
    public int write(int length, byte[] data) {
        int errorReturn;

        if (directAccess != null) {
            // Any nonzero result from enviaComando is reported as -83, and zero as 0.
            errorReturn = directAccess.enviaComando(data, length);
            Log.d("SerialPPComp", "SerialTX ret: " + errorReturn);
            if (errorReturn != 0) {
                errorReturn = -83;
            } else {
                errorReturn = 0;
            }
        } else {
            Log.d("SerialPPComp", "SerialTX with null ref");
            errorReturn = -10;
        }

        return errorReturn;
    }

    @Override
    public int read(long timeout, int length, byte[] rcvBuf) {
        int errorReturn = 0;

        if (directAccess != null) {
            // The length argument is not passed on; recebeResposta fills rcvBuf, and its positive
            // results are returned unchanged. Zero becomes -81, and a negative result becomes -82,
            // the same code open returns when the library is missing.
            errorReturn = directAccess.recebeResposta(rcvBuf, timeout);
            if (errorReturn == 0) {
                errorReturn = -81;
            } else if (errorReturn < 0) {
                Log.d("SerialPPComp", "SerialRX Err: " + errorReturn);
                errorReturn = -82;
            }
        } else {
            Log.d("SerialPPComp", "SerialRX with null ref");
            errorReturn = -10;
        }

        return errorReturn;
    }

    @Override
    public int listen() {
        return -9;
    }

}
