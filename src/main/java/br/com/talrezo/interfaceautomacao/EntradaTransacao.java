/*
 * Holds one transaction request, with each field carrying a Uri* annotation from the parser
 * package that gives the key for its value. The class-level key is "input". The constructor sets
 * only the operation and the automation transaction id; every other field keeps its initializer
 * until a setter changes it. Most setters return this so calls can be chained. Most getters
 * replace null with a default: "" for text, "0" for the amounts and fees, and an unknown or
 * default constant for enums.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriDateFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;
import java.util.Date;

@UriClass("input")
public class EntradaTransacao implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriEnumFieldName("operation")
    private Operacoes operacao;

    @UriPrimitiveFieldName("installments")
    private int numeroParcelas = 0;

    @UriDateFieldName("predatedDate")
    private Date dataPredatado = null;

    @UriPrimitiveFieldName("posId")
    private String identificadorPontoCaptura = null;

    @UriPrimitiveFieldName("transactionId")
    private String identificadorTransacaoAutomacao;

    @UriPrimitiveFieldName("uniqueId")
    private String uniqueID = null;

    @UriPrimitiveFieldName("fiscalDocument")
    private String documentoFiscal = null;

    @UriPrimitiveFieldName("taxId")
    private String estabelecimentoCNPJouCPF = null;

    @UriPrimitiveFieldName("authMngtUser")
    private String authMngtUser = null;

    @UriPrimitiveFieldName("currencyCode")
    private String codigoMoeda = "986";

    @UriPrimitiveFieldName("boardingTax")
    private String taxaEmbarque = null;

    @UriPrimitiveFieldName("serviceTax")
    private String taxaServico = null;

    /**
     * The amount is kept as a string with no format check; only null and empty are replaced, by
     * "0".
     */
    @UriPrimitiveFieldName("amount")
    private String valorTotal = null;

    /**
     * Unlike nomeProvedor, this has no Uri annotation, so only nomeProvedor carries the "provider"
     * key.
     */
    @Deprecated
    private Provedores provedor = Provedores.PROVEDOR_DESCONHECIDO;

    @UriPrimitiveFieldName("provider")
    private String nomeProvedor = null;

    /**
     * Enum fields start at an unknown or default constant, and their getters return that same
     * constant when a setter stores null.
     */
    @UriEnumFieldName("cardType")
    private Cartoes tipoCartao = Cartoes.CARTAO_DESCONHECIDO;

    @UriEnumFieldName("finType")
    private Financiamentos tipoFinanciamento = Financiamentos.FINANCIAMENTO_NAO_DEFINIDO;

    @UriEnumFieldName("paymentMode")
    private ModalidadesPagamento modalidadePagamento = ModalidadesPagamento.PAGAMENTO_CARTAO;

    @UriPrimitiveFieldName("originalAuthorizationCode")
    private String codigoAutorizacaoOriginal = null;

    @UriPrimitiveFieldName("originalTransactionNsu")
    private String nsuTransacaoOriginal = null;

    @UriPrimitiveFieldName("originalLocalReference")
    private String referenciaLocalOriginal = null;

    @UriPrimitiveFieldName("originalECVirtual")
    private String idECVirtualOriginal = null;

    @UriDateFieldName("originalTransactionDateTime")
    private Date dataHoraTransacaoOriginal = null;

    @UriPrimitiveFieldName("phoneNumber")
    private String numeroTelefone = null;

    @UriPrimitiveFieldName("billNumber")
    private String numeroFatura = null;

    @UriPrimitiveFieldName("additionalPosData1")
    private String dadosAdicionaisAutomacao1 = null;
    @UriPrimitiveFieldName("additionalPosData2")
    private String dadosAdicionaisAutomacao2 = null;
    @UriPrimitiveFieldName("additionalPosData3")
    private String dadosAdicionaisAutomacao3 = null;
    @UriPrimitiveFieldName("additionalPosData4")
    private String dadosAdicionaisAutomacao4 = null;

    /**
     * A null operacao is accepted here; obtemOperacao then reports OPERACAO_DESCONHECIDA.
     */
    public EntradaTransacao(final Operacoes operacao, final String identificadorTransacaoAutomacao) {
        this.operacao = operacao;
        this.identificadorTransacaoAutomacao = identificadorTransacaoAutomacao;
    }

    public String obtemIdTransacaoAutomacao() {
        return (null == identificadorTransacaoAutomacao ? "" : identificadorTransacaoAutomacao);
    }

    public String obtemCodigoAutorizacaoOriginal() {
        return (null == codigoAutorizacaoOriginal ? "" : codigoAutorizacaoOriginal);
    }

    public EntradaTransacao informaCodigoAutorizacaoOriginal(final String codigoAutorizacaoOriginal) {
        this.codigoAutorizacaoOriginal = codigoAutorizacaoOriginal;
        return this;
    }

    public Operacoes obtemOperacao() {
        return (null == operacao ? Operacoes.OPERACAO_DESCONHECIDA : operacao);
    }

    public int obtemNumeroParcelas() {
        return numeroParcelas;
    }

    public EntradaTransacao informaNumeroParcelas(final int numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
        return this;
    }

    /**
     * Date getters return the stored reference with no null substitution.
     */
    public Date obtemDataPredatado() {
        return dataPredatado;
    }

    public EntradaTransacao informaDataPredatado(final Date dataPredatado) {
        this.dataPredatado = dataPredatado;
        return this;
    }

    /**
     * Returns null when unset, unlike most String getters here.
     */
    public String obtemIdentificadorPontoCaptura() {
        return identificadorPontoCaptura;
    }

    /**
     * Returns void, so this setter and informaUniqueID cannot be chained.
     */
    public void informaIdentificadorPontoCaptura(final String identificadorPontoCaptura) {
        this.identificadorPontoCaptura = identificadorPontoCaptura;
    }

    public void informaUniqueID(final String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String obtemUniqueID() {
        return uniqueID;
    }

    public String obtemNsuTransacaoOriginal() {
        return (null == nsuTransacaoOriginal ? "" : nsuTransacaoOriginal);
    }

    public EntradaTransacao informaNsuTransacaoOriginal(final String nsuTransacaoOriginal) {
        this.nsuTransacaoOriginal = nsuTransacaoOriginal;
        return this;
    }

    public String obtemReferenciaLocalOriginal() {
        return (null == referenciaLocalOriginal ? "" : referenciaLocalOriginal);
    }

    public EntradaTransacao informaReferenciaLocalOriginal(final String referenciaLocalOriginal) {
        this.referenciaLocalOriginal = referenciaLocalOriginal;
        return this;
    }

    public String obtemECVirtualOriginal() {
        return (null == idECVirtualOriginal ? "" : idECVirtualOriginal);
    }

    public EntradaTransacao informaECVirtualOriginal(final String idECVirtualOriginal) {
        this.idECVirtualOriginal = idECVirtualOriginal;
        return this;
    }

    public Date obtemDataHoraTransacaoOriginal() {
        return dataHoraTransacaoOriginal;
    }

    public EntradaTransacao informaDataHoraTransacaoOriginal(final Date dataHoraTransacaoOriginal) {
        this.dataHoraTransacaoOriginal = dataHoraTransacaoOriginal;
        return this;
    }

    public Cartoes obtemTipoCartao() {
        return (null == tipoCartao ? Cartoes.CARTAO_DESCONHECIDO : tipoCartao);
    }

    public EntradaTransacao informaTipoCartao(final Cartoes tipoCartao) {
        this.tipoCartao = tipoCartao;
        return this;
    }

    public Financiamentos obtemTipoFinanciamento() {
        return (null == tipoFinanciamento ? Financiamentos.FINANCIAMENTO_NAO_DEFINIDO : tipoFinanciamento);
    }

    public EntradaTransacao informaTipoFinanciamento(final Financiamentos tipoFinanciamento) {
        this.tipoFinanciamento = tipoFinanciamento;
        return this;
    }

    public String obtemDocumentoFiscal() {
        return (null == documentoFiscal ? "" : documentoFiscal);
    }

    public EntradaTransacao informaDocumentoFiscal(final String documentoFiscal) {
        this.documentoFiscal = documentoFiscal;
        return this;
    }

    /**
     * Traced: informaValorTotal(null) or "" reads back "0", while "1500" reads back "1500"
     * unchanged.
     */
    public String obtemValorTotal() {
        return (valorTotal == null || valorTotal.isEmpty()) ? "0" : valorTotal;
    }

    public EntradaTransacao informaValorTotal(final String valorTotal) {
        this.valorTotal = valorTotal;
        return this;
    }

    public String obtemCodigoMoeda() {
        return (codigoMoeda == null || codigoMoeda.isEmpty()) ? "986" : codigoMoeda;
    }

    public EntradaTransacao informaCodigoMoeda(final String codigoMoeda) {
        this.codigoMoeda = codigoMoeda;
        return this;
    }

    @Deprecated
    /**
     * Esta funcao foi depreciada, favor nao utiliza-la. Usar obtemNomeProvedor;
     */
    public Provedores obtemProvedor() {
        // Falls back to PROVEDOR_DESCONHECIDO when a setter stores null.
        return (null == provedor ? Provedores.PROVEDOR_DESCONHECIDO : provedor);
    }

    @Deprecated
    /**
     * Esta funcao foi depreciada, favor nao utiliza-la. Usar informaNomeProvedor;
     */
    public EntradaTransacao informaProvedor(final Provedores provedor) {
        this.provedor = provedor;
        return this;
    }

    /**
     * Returns null when unset, with no default.
     */
    public String obtemNomeProvedor() {
        return nomeProvedor;
    }

    public EntradaTransacao informaNomeProvedor(final String nomeProvedor) {
        this.nomeProvedor = nomeProvedor;
        return this;
    }

    /**
     * The four additional-data getters each return "" for an unset value.
     */
    public String obtemDadosAdicionaisAutomacao1() {
        return null == dadosAdicionaisAutomacao1 ? "" : dadosAdicionaisAutomacao1;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao1(final String dadosAdicionaisAutomacao1) {
        this.dadosAdicionaisAutomacao1 = dadosAdicionaisAutomacao1;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao2() {
        return null == dadosAdicionaisAutomacao2 ? "" : dadosAdicionaisAutomacao2;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao2(final String dadosAdicionaisAutomacao2) {
        this.dadosAdicionaisAutomacao2 = dadosAdicionaisAutomacao2;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao3() {
        return null == dadosAdicionaisAutomacao3 ? "" : dadosAdicionaisAutomacao3;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao3(final String dadosAdicionaisAutomacao3) {
        this.dadosAdicionaisAutomacao3 = dadosAdicionaisAutomacao3;
        return this;
    }

    public String obtemDadosAdicionaisAutomacao4() {
        return null == dadosAdicionaisAutomacao4 ? "" : dadosAdicionaisAutomacao4;
    }

    public EntradaTransacao informaDadosAdicionaisAutomacao4(final String dadosAdicionaisAutomacao4) {
        this.dadosAdicionaisAutomacao4 = dadosAdicionaisAutomacao4;
        return this;
    }

    public String obtemAuthMngtUser() {
        return (null == authMngtUser ? "" : authMngtUser);
    }

    public EntradaTransacao informaAuthMngtUser(final String authMngtUser) {
        this.authMngtUser = authMngtUser;
        return this;
    }

    public String obtemTaxaEmbarque() {
        // Traced: informaTaxaEmbarque("") reads back "0". The service tax getter below applies the
        // same rule.
        return (null == taxaEmbarque || taxaEmbarque.isEmpty() ? "0" : taxaEmbarque);
    }

    public EntradaTransacao informaTaxaEmbarque(final String taxaEmbarque) {
        this.taxaEmbarque = taxaEmbarque;
        return this;
    }

    public String obtemTaxaServico() {
        return (null == taxaServico || taxaServico.isEmpty() ? "0" : taxaServico);
    }

    public EntradaTransacao informaTaxaServico(final String taxaServico) {
        this.taxaServico = taxaServico;
        return this;
    }

    public String obtemNumeroTelefone() {
        return (null == numeroTelefone ? "" : numeroTelefone);
    }

    public EntradaTransacao informaNumeroTelefone(final String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
        return this;
    }

    public ModalidadesPagamento obtemModalidadePagamento() {
        // Falls back to PAGAMENTO_CARTAO, the same value as the initializer.
        return null == modalidadePagamento ? ModalidadesPagamento.PAGAMENTO_CARTAO : modalidadePagamento;
    }

    public EntradaTransacao informaModalidadePagamento(final ModalidadesPagamento modalidadePagamento) {
        this.modalidadePagamento = modalidadePagamento;
        return this;
    }

    public String obtemEstabelecimentoCNPJouCPF() {
        return (null == estabelecimentoCNPJouCPF ? "" : estabelecimentoCNPJouCPF);
    }

    public EntradaTransacao informaEstabelecimentoCNPJouCPF(final String estabelecimentoCNPJouCPF) {
        this.estabelecimentoCNPJouCPF = estabelecimentoCNPJouCPF;
        return this;
    }

    public String obtemNumeroFatura() {
        return (null == numeroFatura ? "" : numeroFatura);
    }

    public EntradaTransacao informaNumeroFatura(final String numeroFatura) {
        this.numeroFatura = numeroFatura;
        return this;
    }
}
