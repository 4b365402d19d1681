package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.espec.PosData;
import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Identification and capabilities of the calling automation. The customization travels in its own
 * URI, so personalizacaoCliente is not a URI field.
 */
@UriClass(PosData.POS_DATA)
public class DadosAutomacao implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName(PosData.POS_NAME)
    private String nomeAutomacao;

    @UriPrimitiveFieldName(PosData.POS_VERSION)
    private String versaoAutomacao;

    @UriPrimitiveFieldName(PosData.POS_DEVELOPER)
    private String empresaAutomacao;

    @UriPrimitiveFieldName(PosData.ALLOW_CASHBACK)
    private boolean suportaTroco;

    @UriPrimitiveFieldName(PosData.ALLOW_DISCOUNT)
    private boolean suportaDesconto;

    @UriPrimitiveFieldName(PosData.ALLOW_DIFFERENT_RECEIPTS)
    private boolean suportaViasDiferenciadas;

    @UriPrimitiveFieldName(PosData.ALLOW_SHORT_RECEIPT)
    private boolean suportaViaReduzida;

    @UriPrimitiveFieldName(PosData.ALLOW_DUE_AMOUNT)
    private boolean suportaAbatimentoSaldoVoucher;

    private Personalizacao personalizacaoCliente;

    public DadosAutomacao(final String nomeAutomacao, final String versaoAutomacao, final String empresaAutomacao,
                          final boolean suportaTroco, final boolean suportaDesconto, final boolean suportaViasDiferenciadas,
                          final boolean suportaViaReduzida, final boolean suportaAbatimentoSaldoVoucher,
                          final Personalizacao personalizacaoCliente) {
        this.nomeAutomacao = nomeAutomacao;
        this.versaoAutomacao = versaoAutomacao;
        this.empresaAutomacao = empresaAutomacao;
        this.suportaTroco = suportaTroco;
        this.suportaDesconto = suportaDesconto;
        this.suportaViasDiferenciadas = suportaViasDiferenciadas;
        this.suportaViaReduzida = suportaViaReduzida;
        this.suportaAbatimentoSaldoVoucher = suportaAbatimentoSaldoVoucher;
        this.personalizacaoCliente = personalizacaoCliente;
    }

    public String obtemNomeAutomacao() {
        return nomeAutomacao;
    }

    public String obtemVersaoAutomacao() {
        return versaoAutomacao;
    }

    public String obtemEmpresaAutomacao() {
        return empresaAutomacao;
    }

    public boolean suportaTroco() {
        return suportaTroco;
    }

    public boolean suportaDesconto() {
        return suportaDesconto;
    }

    public boolean suportaViasDiferneciadas() {
        return suportaViasDiferenciadas;
    }

    public boolean suportaViaReduzida() {
        return suportaViaReduzida;
    }

    public boolean suportaAbatimentoSaldoVoucher() {
        return suportaAbatimentoSaldoVoucher;
    }

    public Personalizacao obtemPersonalizacaoCliente() {
        return personalizacaoCliente;
    }
}
