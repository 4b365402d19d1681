package br.com.talrezo.bibliotecapinpad.entradas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pinpad library's input of the check-event (CKE) command: the events to watch
 * and the timeout in seconds.
 */
public class EntradaComandoCheckEvent {

    public enum Eventos {
        VERIFICA_PRESSIONAMENTO_TECLAS,
        VERIFICA_INSERCAO_ICC,
        VERIFICA_REMOCAO_ICC,
        VERIFICA_PASSAGEM_CARTAO_MAGNETICO,
        VERIFICA_APROXIMACAO_CTLS
    }

    private final List<Eventos> eventos;
    private int timeout;

    public EntradaComandoCheckEvent(ArrayList<Eventos> eventos) {
        this.eventos = eventos;
    }

    public void informaTimeout(int timeout) {
        this.timeout = timeout;
    }

    public List<Eventos> obtemListaEventosVerificados() {
        return eventos;
    }
}
