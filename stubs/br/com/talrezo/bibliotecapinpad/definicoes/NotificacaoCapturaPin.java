package br.com.talrezo.bibliotecapinpad.definicoes;

/**
 * Stand-in for the pinpad library's PIN capture notice: the text shown and the digits typed so far.
 */
public class NotificacaoCapturaPin {

    private final String mensagem;
    private final int quantidadeDigitos;

    public NotificacaoCapturaPin(String mensagem, int quantidadeDigitos) {
        this.mensagem = mensagem;
        this.quantidadeDigitos = quantidadeDigitos;
    }

    public String obtemMensagemCapturaPin() {
        return mensagem;
    }

    public int obtemQuantidadeDigitosPin() {
        return quantidadeDigitos;
    }
}
