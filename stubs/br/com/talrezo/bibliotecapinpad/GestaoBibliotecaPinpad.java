package br.com.talrezo.bibliotecapinpad;

import android.app.Activity;
import android.widget.LinearLayout;

import br.com.talrezo.bibliotecapinpad.definicoes.BibliotecaPinpadNaoEncontradaExcecao;
import br.com.talrezo.bibliotecapinpad.definicoes.IdentificacaoTeclaPIN;

import java.util.Map;

/**
 * Stand-in for the entry point of the pinpad library (br.com.talrezo.bibliotecapinpad), a device
 * library that can't be had. It hands out the one embedded pinpad that AcessoDiretoPinpad
 * simulates; only the members the app calls are here.
 */
public class GestaoBibliotecaPinpad {

    private static final AcessoFuncoesPinpad acessoFuncoes = new AcessoFuncoesPinpad();
    private static AcessoDiretoPinpad acessoDireto;

    public static AcessoFuncoesPinpad obtemInstanciaAcessoFuncoesPinpad() throws BibliotecaPinpadNaoEncontradaExcecao {
        return acessoFuncoes;
    }

    /**
     * Every caller shares the same pinpad; the latest user interface given is the one it informs.
     */
    public static synchronized AcessoDiretoPinpad obtemInstanciaAcessoDiretoPinpad(InterfaceUsuarioPinpad interfaceUsuario)
            throws BibliotecaPinpadNaoEncontradaExcecao {
        if (acessoDireto == null) {
            acessoDireto = new AcessoDiretoPinpad();
        }
        acessoDireto.interfaceUsuario = interfaceUsuario;
        return acessoDireto;
    }

    /**
     * Found by name through reflection (Keyboard): the on-screen keyboard built from the app's own
     * layout and button ids.
     */
    public static TecladoPINVirtual CriaInstanciaTecladoVirtual(Activity activity, LinearLayout layout,
                                                               Map<IdentificacaoTeclaPIN, Integer> botoes) {
        return new TecladoPINVirtual(activity, layout, botoes);
    }
}
