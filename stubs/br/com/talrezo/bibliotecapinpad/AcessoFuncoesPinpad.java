package br.com.talrezo.bibliotecapinpad;

/**
 * Stand-in for the pinpad library's function access: keeps the virtual PIN keyboard the app
 * informs.
 */
public class AcessoFuncoesPinpad {

    public TecladoPINVirtual tecladoPINVirtual;

    public void InformaTecladoPINVirtual(TecladoPINVirtual teclado) {
        this.tecladoPINVirtual = teclado;
    }
}
