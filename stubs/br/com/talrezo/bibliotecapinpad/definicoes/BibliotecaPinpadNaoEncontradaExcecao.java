package br.com.talrezo.bibliotecapinpad.definicoes;

/**
 * Stand-in for the pinpad library's "library not found" exception.
 */
public class BibliotecaPinpadNaoEncontradaExcecao extends Exception {

    public BibliotecaPinpadNaoEncontradaExcecao(String mensagem) {
        super(mensagem);
    }
}
