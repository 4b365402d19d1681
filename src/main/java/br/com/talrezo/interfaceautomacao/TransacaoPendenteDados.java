package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.espec.PendingTransactionData;
import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

@UriClass(PendingTransactionData.PENDING_TRANSACTION)
public class TransacaoPendenteDados implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName(PendingTransactionData.LOCAL_NSU)
    private String nsuLocal = null;

    @UriPrimitiveFieldName(PendingTransactionData.TRANSACTION_NSU)
    private String nsuTransacao = null;

    @UriPrimitiveFieldName(PendingTransactionData.HOST_NSU)
    private String nsuHost = null;

    @UriPrimitiveFieldName(PendingTransactionData.PROVIDER_NAME)
    private String nomeProvedor = null;

    @UriPrimitiveFieldName(PendingTransactionData.MERCHANT_ID)
    private String identificadorEstabelecimento = null;

    public String obtemNsuLocal() {
        return (null == nsuLocal ? "" : nsuLocal);
    }

    public void informaNsuLocal(final String nsuLocal) {
        this.nsuLocal = nsuLocal;
    }

    public String obtemNsuTransacao() {
        return (null == nsuTransacao ? "" : nsuTransacao);
    }

    public void informaNsuTransacao(final String nsuTransacao) {
        this.nsuTransacao = nsuTransacao;
    }

    public String obtemNsuHost() {
        return (null == nsuHost ? "" : nsuHost);
    }

    public void informaNsuHost(final String nsuHost) {
        this.nsuHost = nsuHost;
    }

    public String obtemNomeProvedor() {
        return (null == nomeProvedor ? "" : nomeProvedor);
    }

    public void informaNomeProvedor(final String nomeProvedor) {
        this.nomeProvedor = nomeProvedor;
    }

    public String obtemIdentificadorEstabelecimento() {
        return (null == identificadorEstabelecimento ? "" : identificadorEstabelecimento);
    }

    public void informaIdentificadorEstabelecimento(final String identificadorEstabelecimento) {
        this.identificadorEstabelecimento = identificadorEstabelecimento;
    }
}
