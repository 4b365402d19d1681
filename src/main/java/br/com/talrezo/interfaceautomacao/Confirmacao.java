package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;

import java.io.Serializable;

/**
 * Status part of a confirmation. The subclass carries the @UriClass and the transaction id.
 */
public class Confirmacao implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriEnumFieldName("transactionStatus")
    private StatusTransacao statusTransacao = null;

    public StatusTransacao obtemStatusTransacao() {
        return statusTransacao;
    }
}
