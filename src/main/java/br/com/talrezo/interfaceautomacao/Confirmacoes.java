/*
 * Adds a confirmation transaction id, tagged with the key "confirmationTransactionId", to the
 * Confirmacao base. The setter returns this so calls can be chained, and the getter returns ""
 * instead of null.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

@UriClass("confirmation")
public class Confirmacoes extends Confirmacao {

    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName("confirmationTransactionId")
    private String identificadorConfirmacaoTransacao = null;

    public String obtemIdentificadorTransacao() {
        return (null == identificadorConfirmacaoTransacao ? "" : identificadorConfirmacaoTransacao);
    }

    public Confirmacoes informaIdentificadorConfirmacaoTransacao(final String identificadorConfirmacaoTransacao) {
        this.identificadorConfirmacaoTransacao = identificadorConfirmacaoTransacao;
        return this;
    }

}
