package br.com.talrezo.bibliotecapinpad;

import android.app.Activity;
import android.widget.LinearLayout;

import br.com.talrezo.bibliotecapinpad.definicoes.IdentificacaoTeclaPIN;

import java.util.Map;

/**
 * Stand-in for the pinpad library's virtual PIN keyboard: the layout and the id of the button of
 * each key.
 */
public class TecladoPINVirtual {

    public final Activity activity;
    public final LinearLayout layout;
    public final Map<IdentificacaoTeclaPIN, Integer> botoes;

    public TecladoPINVirtual(Activity activity, LinearLayout layout, Map<IdentificacaoTeclaPIN, Integer> botoes) {
        this.activity = activity;
        this.layout = layout;
        this.botoes = botoes;
    }
}
