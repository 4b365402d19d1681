package br.com.talrezo.bibliotecapinpad.definicoes;

import java.util.List;

/**
 * Stand-in for the pinpad library's menu: title, options, timeout and the callback that receives
 * the chosen option.
 */
public class Menu {

    public interface MenuCallback {
        void informaOpcaoSelecionada(int opcao);
    }

    private final String titulo;
    private final List<String> opcoes;
    private final int timeout;
    private final MenuCallback callback;

    public Menu(String titulo, List<String> opcoes, int timeout, MenuCallback callback) {
        this.titulo = titulo;
        this.opcoes = opcoes;
        this.timeout = timeout;
        this.callback = callback;
    }

    public String obtemTituloMenu() {
        return titulo;
    }

    public List<String> obtemOpcoesMenu() {
        return opcoes;
    }

    public int obtemTimeout() {
        return timeout;
    }

    public MenuCallback obtemMenuCallback() {
        return callback;
    }
}
