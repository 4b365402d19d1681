package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.espec.TransactionOutput;
import br.com.talrezo.interfaceautomacao.parser.UriArrayFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriDateFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Result of a transaction, handed back to the automation. The pending transaction data travels in
 * its own URI, so dadosTransacaoPendente is not a URI field.
 */
@UriClass(TransactionOutput.OUTPUT)
public class SaidaTransacao implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriEnumFieldName(TransactionOutput.OPERATION)
    private Operacoes operacao = null;

    @UriPrimitiveFieldName(TransactionOutput.TRANSACTION_RESULT)
    private int resultadoTransacao = 0;

    @UriPrimitiveFieldName(TransactionOutput.RESULT_MESSAGE)
    private String mensagemResultado = null;

    @UriPrimitiveFieldName(TransactionOutput.REQUIRES_CONFIRMATION)
    private boolean requerConfirmacao = false;

    @UriPrimitiveFieldName(TransactionOutput.CONFIRMATION_TRANSACTION_ID)
    private String identificadorConfirmacaoTransacao = null;

    @UriPrimitiveFieldName(TransactionOutput.TRANSACTION_ID)
    private String identificadorTransacaoAutomacao = null;

    @UriPrimitiveFieldName(TransactionOutput.AMOUNT)
    private String valorTotal = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_TRANSACTION_AMOUNT)
    private String valorOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.CASHBACK_AMOUNT)
    private String valorTroco = null;

    @UriPrimitiveFieldName(TransactionOutput.DISCOUNT_AMOUNT)
    private String valorDesconto = null;

    @UriPrimitiveFieldName(TransactionOutput.DUE_AMOUNT)
    private String valorDevido = null;

    @UriPrimitiveFieldName(TransactionOutput.BALANCE_VOUCHER)
    private String saldoVoucher = null;

    @UriPrimitiveFieldName(TransactionOutput.CURRENCY_CODE)
    private String codigoMoeda = null;

    @UriPrimitiveFieldName(TransactionOutput.INSTALLMENTS)
    private int numeroParcelas = 0;

    @UriEnumFieldName(TransactionOutput.CARD_TYPE)
    private Cartoes tipoCartao = null;

    @UriEnumFieldName(TransactionOutput.FIN_TYPE)
    private Financiamentos tipoFinanciamento = null;

    @UriEnumFieldName(TransactionOutput.PAY_MODE)
    private ModalidadesPagamento modalidadePagamento = null;

    @UriEnumFieldName(TransactionOutput.AUTHORIZATION_MODE)
    private ModalidadesTransacao modalidadeTransacao = null;

    @UriEnumFieldName(TransactionOutput.WALLET_USER_ID)
    private IdentificacaoPortadorCarteira identificacaoPortadorCarteira = null;

    @UriEnumFieldName(TransactionOutput.PRINT_RECEIPTS)
    private ViasImpressao viasImprimir = null;

    @UriDateFieldName(TransactionOutput.DATE_TIME_TRANSACTION)
    private Date dataHoraTransacao = null;

    @UriDateFieldName(TransactionOutput.ORIGINAL_TRANSACTION_DATE_TIME)
    private Date dataHoraTransacaoOriginal = null;

    @UriDateFieldName(TransactionOutput.PREDATED_DATE)
    private Date dataPredatado = null;

    @UriPrimitiveFieldName(TransactionOutput.TERMINAL_NSU)
    private String nsuLocal = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_TERMINAL_NSU)
    private String nsuLocalOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.TRANSACTION_NSU)
    private String nsuHost = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_TRANSACTION_NSU)
    private String nsuHostOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.AUTHORIZATION_CODE)
    private String codigoAutorizacao = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_AUTHORIZATION_CODE)
    private String codigoAutorizacaoOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_LOCAL_REFERENCE)
    private String referenciaLocalOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.ORIGINAL_EC_VIRTUAL)
    private String idECVirtualOriginal = null;

    @UriPrimitiveFieldName(TransactionOutput.AUTHORIZER_RESPONSE)
    private String codigoRespostaProvedor = null;

    @UriPrimitiveFieldName(TransactionOutput.PROVIDER_NAME)
    private String nomeProvedor = null;

    @UriPrimitiveFieldName(TransactionOutput.MERCHANT_ID)
    private String identificadorEstabelecimento = null;

    @UriPrimitiveFieldName(TransactionOutput.MERCHANT_NAME)
    private String nomeEstabelecimento = null;

    @UriPrimitiveFieldName(TransactionOutput.POS_ID)
    private String identificadorPontoCaptura = null;

    @UriPrimitiveFieldName(TransactionOutput.UNIQUE_ID)
    private String uniqueID = null;

    @UriPrimitiveFieldName(TransactionOutput.FISCAL_DOCUMENT)
    private String documentoFiscal = null;

    @UriPrimitiveFieldName(TransactionOutput.CARD_NAME)
    private String nomeCartao = null;

    @UriPrimitiveFieldName(TransactionOutput.DEFAULT_CARD_NAME)
    private String nomeCartaoPadrao = null;

    @UriPrimitiveFieldName(TransactionOutput.CARDHOLDER_NAME)
    private String nomePortadorCartao = null;

    @UriPrimitiveFieldName(TransactionOutput.MASKED_PAN)
    private String panMascarado = null;

    @UriPrimitiveFieldName(TransactionOutput.DEFAULT_MASKED_PAN)
    private String panMascaradoPadrao = null;

    @UriPrimitiveFieldName(TransactionOutput.AID)
    private String aidCartao = null;

    @UriPrimitiveFieldName(TransactionOutput.CARD_ENTRY_MODE)
    private String modoEntradaCartao = null;

    @UriPrimitiveFieldName(TransactionOutput.CARDHOLDER_VERIFICATION_MODE)
    private String modoVerificacaoSenha = null;

    @UriPrimitiveFieldName(TransactionOutput.PAYING_ENTITY_CNPJ_CPF)
    private String entidadePagadoraCNPJouCPF = null;

    @UriPrimitiveFieldName(TransactionOutput.PAYING_ENTITY_NAME)
    private String entidadePagadoraNome = null;

    @UriArrayFieldName(TransactionOutput.FULL_RECEIPT)
    private List<String> comprovanteCompleto = null;

    @UriArrayFieldName(TransactionOutput.MERCHANT_RECEIPT)
    private List<String> comprovanteDiferenciadoLoja = null;

    @UriArrayFieldName(TransactionOutput.CARDHOLDER_RECEIPT)
    private List<String> comprovanteDiferenciadoPortador = null;

    @UriArrayFieldName(TransactionOutput.SHORT_RECEIPT)
    private List<String> comprovanteReduzidoPortador = null;

    @UriPrimitiveFieldName(TransactionOutput.GRAPHIC_RECEIPT_EXISTS)
    private boolean existeComprovanteGrafico = false;

    @UriPrimitiveFieldName(TransactionOutput.MERCHANT_GRAPHIC_RECEIPT)
    private String comprovanteGraficoLojista = null;

    @UriPrimitiveFieldName(TransactionOutput.CARDHOLDER_GRAPHIC_RECEIPT)
    private String comprovanteGraficoPortador = null;

    @UriPrimitiveFieldName(TransactionOutput.PENDING_TRANSACTION_EXISTS)
    private boolean existeTransacaoPendente = false;

    private TransacaoPendenteDados dadosTransacaoPendente = null;

    @Deprecated
    private Provedores provedor = Provedores.PROVEDOR_DESCONHECIDO;

    public Operacoes obtemOperacao() {
        return (null == operacao ? Operacoes.OPERACAO_DESCONHECIDA : operacao);
    }

    public void informaOperacao(final Operacoes operacao) {
        this.operacao = operacao;
    }

    public int obtemResultadoTransacao() {
        return resultadoTransacao;
    }

    public void informaResultadoTransacao(final int resultadoTransacao) {
        this.resultadoTransacao = resultadoTransacao;
    }

    public String obtemMensagemResultado() {
        return (null == mensagemResultado ? "" : mensagemResultado);
    }

    public void informaMensagemResultado(final String mensagemResultado) {
        this.mensagemResultado = mensagemResultado;
    }

    public boolean obtemInformacaoConfirmacao() {
        return requerConfirmacao;
    }

    public void informaRequerConfirmacao(final boolean requerConfirmacao) {
        this.requerConfirmacao = requerConfirmacao;
    }

    public String obtemIdentificadorConfirmacaoTransacao() {
        return (null == identificadorConfirmacaoTransacao ? "" : identificadorConfirmacaoTransacao);
    }

    public void informaIdentificadorConfirmacaoTransacao(final String identificadorConfirmacaoTransacao) {
        this.identificadorConfirmacaoTransacao = identificadorConfirmacaoTransacao;
    }

    public String obtemIdentificadorTransacaoAutomacao() {
        return (null == identificadorTransacaoAutomacao ? "" : identificadorTransacaoAutomacao);
    }

    public void informaIdentificadorTransacaoAutomacao(final String identificadorTransacaoAutomacao) {
        this.identificadorTransacaoAutomacao = identificadorTransacaoAutomacao;
    }

    public String obtemValorTotal() {
        return (null == valorTotal ? "" : valorTotal);
    }

    public void informaValorTotal(final String valorTotal) {
        this.valorTotal = valorTotal;
    }

    public String obtemValorOriginal() {
        return (null == valorOriginal ? "" : valorOriginal);
    }

    public void informaValorOriginal(final String valorOriginal) {
        this.valorOriginal = valorOriginal;
    }

    public String obtemValorTroco() {
        return (null == valorTroco ? "" : valorTroco);
    }

    public void informaValorTroco(final String valorTroco) {
        this.valorTroco = valorTroco;
    }

    public String obtemValorDesconto() {
        return (null == valorDesconto ? "" : valorDesconto);
    }

    public void informaValorDesconto(final String valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public String obtemValorDevido() {
        return (null == valorDevido ? "" : valorDevido);
    }

    public void informaValorDevido(final String valorDevido) {
        this.valorDevido = valorDevido;
    }

    public String obtemSaldoVoucher() {
        return (null == saldoVoucher ? "" : saldoVoucher);
    }

    public void informaSaldoVoucher(final String saldoVoucher) {
        this.saldoVoucher = saldoVoucher;
    }

    public String obtemCodigoMoeda() {
        return (null == codigoMoeda ? "" : codigoMoeda);
    }

    public void informaCodigoMoeda(final String codigoMoeda) {
        this.codigoMoeda = codigoMoeda;
    }

    public int obtemNumeroParcelas() {
        return numeroParcelas;
    }

    public void informaNumeroParcelas(final int numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    public Cartoes obtemTipoCartao() {
        return (null == tipoCartao ? Cartoes.CARTAO_DESCONHECIDO : tipoCartao);
    }

    public void informaTipoCartao(final Cartoes tipoCartao) {
        this.tipoCartao = tipoCartao;
    }

    public Financiamentos obtemTipoFinanciamento() {
        return (null == tipoFinanciamento ? Financiamentos.FINANCIAMENTO_NAO_DEFINIDO : tipoFinanciamento);
    }

    public void informaTipoFinanciamento(final Financiamentos tipoFinanciamento) {
        this.tipoFinanciamento = tipoFinanciamento;
    }

    public ModalidadesPagamento obtemModalidadePagamento() {
        return modalidadePagamento;
    }

    public void informaModalidadePagamento(final ModalidadesPagamento modalidadePagamento) {
        this.modalidadePagamento = modalidadePagamento;
    }

    public ModalidadesTransacao obtemModalidadeTransacao() {
        return modalidadeTransacao;
    }

    public void informaModalidadeTransacao(final ModalidadesTransacao modalidadeTransacao) {
        this.modalidadeTransacao = modalidadeTransacao;
    }

    public IdentificacaoPortadorCarteira obtemIdentificacaoPortadorCarteira() {
        return identificacaoPortadorCarteira;
    }

    public void informaIdentificacaoPortadorCarteira(final IdentificacaoPortadorCarteira identificacaoPortadorCarteira) {
        this.identificacaoPortadorCarteira = identificacaoPortadorCarteira;
    }

    public ViasImpressao obtemViasImprimir() {
        return (null == viasImprimir ? ViasImpressao.VIA_NENHUMA : viasImprimir);
    }

    public void informaViasImprimir(final ViasImpressao viasImprimir) {
        this.viasImprimir = viasImprimir;
    }

    public Date obtemDataHoraTransacao() {
        return dataHoraTransacao;
    }

    public void informaDataHoraTransacao(final Date dataHoraTransacao) {
        this.dataHoraTransacao = dataHoraTransacao;
    }

    public Date obtemDataHoraTransacaoOriginal() {
        return dataHoraTransacaoOriginal;
    }

    public void informaDataHoraTransacaoOriginal(final Date dataHoraTransacaoOriginal) {
        this.dataHoraTransacaoOriginal = dataHoraTransacaoOriginal;
    }

    public Date obtemDataPredatado() {
        return dataPredatado;
    }

    public void informaDataPredatado(final Date dataPredatado) {
        this.dataPredatado = dataPredatado;
    }

    public String obtemNsuLocal() {
        return (null == nsuLocal ? "" : nsuLocal);
    }

    public void informaNsuLocal(final String nsuLocal) {
        this.nsuLocal = nsuLocal;
    }

    public String obtemNsuLocalOriginal() {
        return (null == nsuLocalOriginal ? "" : nsuLocalOriginal);
    }

    public void informaNsuLocalOriginal(final String nsuLocalOriginal) {
        this.nsuLocalOriginal = nsuLocalOriginal;
    }

    public String obtemNsuHost() {
        return (null == nsuHost ? "" : nsuHost);
    }

    public void informaNsuHost(final String nsuHost) {
        this.nsuHost = nsuHost;
    }

    public String obtemNsuHostOriginal() {
        return (null == nsuHostOriginal ? "" : nsuHostOriginal);
    }

    public void informaNsuHostOriginal(final String nsuHostOriginal) {
        this.nsuHostOriginal = nsuHostOriginal;
    }

    public String obtemCodigoAutorizacao() {
        return (null == codigoAutorizacao ? "" : codigoAutorizacao);
    }

    public void informaCodigoAutorizacao(final String codigoAutorizacao) {
        this.codigoAutorizacao = codigoAutorizacao;
    }

    public String obtemCodigoAutorizacaoOriginal() {
        return (null == codigoAutorizacaoOriginal ? "" : codigoAutorizacaoOriginal);
    }

    public void informaCodigoAutorizacaoOriginal(final String codigoAutorizacaoOriginal) {
        this.codigoAutorizacaoOriginal = codigoAutorizacaoOriginal;
    }

    public String obtemReferenciaLocalOriginal() {
        return (null == referenciaLocalOriginal ? "" : referenciaLocalOriginal);
    }

    public void informaReferenciaLocalOriginal(final String referenciaLocalOriginal) {
        this.referenciaLocalOriginal = referenciaLocalOriginal;
    }

    public String obtemECVirtualOriginal() {
        return (null == idECVirtualOriginal ? "" : idECVirtualOriginal);
    }

    public void informaECVirtualOriginal(final String ECVirtualOriginal) {
        this.idECVirtualOriginal = ECVirtualOriginal;
    }

    public String obtemCodigoRespostaProvedor() {
        return (null == codigoRespostaProvedor ? "" : codigoRespostaProvedor);
    }

    public void informaCodigoRespostaProvedor(final String codigoRespostaProvedor) {
        this.codigoRespostaProvedor = codigoRespostaProvedor;
    }

    public String obtemNomeProvedor() {
        return nomeProvedor;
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

    public String obtemNomeEstabelecimento() {
        return (null == nomeEstabelecimento ? "" : nomeEstabelecimento);
    }

    public void informaNomeEstabelecimento(final String nomeEstabelecimento) {
        this.nomeEstabelecimento = nomeEstabelecimento;
    }

    public String obtemIdentificadorPontoCaptura() {
        return (null == identificadorPontoCaptura ? "" : identificadorPontoCaptura);
    }

    public void informaIdentificadorPontoCaptura(final String identificadorPontoCaptura) {
        this.identificadorPontoCaptura = identificadorPontoCaptura;
    }

    public String obtemUniqueID() {
        return (null == uniqueID ? "" : uniqueID);
    }

    public void informaUniqueID(final String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String obtemDocumentoFiscal() {
        return (null == documentoFiscal ? "" : documentoFiscal);
    }

    public void informaDocumentoFiscal(final String documentoFiscal) {
        this.documentoFiscal = documentoFiscal;
    }

    public String obtemNomeCartao() {
        return (null == nomeCartao ? "" : nomeCartao);
    }

    public void informaNomeCartao(final String nomeCartao) {
        this.nomeCartao = nomeCartao;
    }

    public String obtemNomeCartaoPadrao() {
        return (null == nomeCartaoPadrao ? "" : nomeCartaoPadrao);
    }

    public void informaNomeCartaoPadrao(final String nomeCartaoPadrao) {
        this.nomeCartaoPadrao = nomeCartaoPadrao;
    }

    public String obtemNomePortadorCartao() {
        return (null == nomePortadorCartao ? "" : nomePortadorCartao);
    }

    public void informaNomePortadorCartao(final String nomePortadorCartao) {
        this.nomePortadorCartao = nomePortadorCartao;
    }

    public String obtemPanMascarado() {
        return (null == panMascarado ? "" : panMascarado);
    }

    public void informaPanMascarado(final String panMascarado) {
        this.panMascarado = panMascarado;
    }

    public String obtemPanMascaradoPadrao() {
        return (null == panMascaradoPadrao ? "" : panMascaradoPadrao);
    }

    public void informaPanMascaradoPadrao(final String panMascaradoPadrao) {
        this.panMascaradoPadrao = panMascaradoPadrao;
    }

    public String obtemAidCartao() {
        return (null == aidCartao ? "" : aidCartao);
    }

    public void informaAidCartao(final String aidCartao) {
        this.aidCartao = aidCartao;
    }

    public String obtemModoEntradaCartao() {
        return (null == modoEntradaCartao ? "" : modoEntradaCartao);
    }

    public void informaModoEntradaCartao(final String modoEntradaCartao) {
        this.modoEntradaCartao = modoEntradaCartao;
    }

    public String obtemModoVerificacaoSenha() {
        return (null == modoVerificacaoSenha ? "" : modoVerificacaoSenha);
    }

    public void informaModoVerificacaoSenha(final String modoVerificacaoSenha) {
        this.modoVerificacaoSenha = modoVerificacaoSenha;
    }

    public void informaEntidadePagadoraCNPJouCPF(final String entidadePagadoraCNPJouCPF) {
        this.entidadePagadoraCNPJouCPF = entidadePagadoraCNPJouCPF;
    }

    public void informaEntidadePagodoraNome(final String entidadePagadoraNome) {
        this.entidadePagadoraNome = entidadePagadoraNome;
    }

    public List<String> obtemComprovanteCompleto() {
        return (null == comprovanteCompleto ? new ArrayList<String>() : comprovanteCompleto);
    }

    public void informaComprovanteCompleto(final List<String> comprovanteCompleto) {
        this.comprovanteCompleto = comprovanteCompleto;
    }

    public List<String> obtemComprovanteDiferenciadoLoja() {
        return (null == comprovanteDiferenciadoLoja ? new ArrayList<String>() : comprovanteDiferenciadoLoja);
    }

    public void informaComprovanteDiferenciadoLoja(final List<String> comprovanteDiferenciadoLoja) {
        this.comprovanteDiferenciadoLoja = comprovanteDiferenciadoLoja;
    }

    public List<String> obtemComprovanteDiferenciadoPortador() {
        return (null == comprovanteDiferenciadoPortador ? new ArrayList<String>() : comprovanteDiferenciadoPortador);
    }

    public void informaComprovanteDiferenciadoPortador(final List<String> comprovanteDiferenciadoPortador) {
        this.comprovanteDiferenciadoPortador = comprovanteDiferenciadoPortador;
    }

    public List<String> obtemComprovanteReduzidoPortador() {
        return (null == comprovanteReduzidoPortador ? new ArrayList<String>() : comprovanteReduzidoPortador);
    }

    public void informaComprovanteReduzidoPortador(final List<String> comprovanteReduzidoPortador) {
        this.comprovanteReduzidoPortador = comprovanteReduzidoPortador;
    }

    public boolean comprovanteGraficoDisponivel() {
        return existeComprovanteGrafico;
    }

    public void informaExisteComprovanteGrafico(final boolean existeComprovanteGrafico) {
        this.existeComprovanteGrafico = existeComprovanteGrafico;
    }

    public String obtemComprovanteGraficoLojista() {
        return comprovanteGraficoLojista;
    }

    public void informaComprovanteGraficoLojista(final String comprovanteGraficoLojista) {
        this.comprovanteGraficoLojista = comprovanteGraficoLojista;
    }

    public String obtemComprovanteGraficoPortador() {
        return comprovanteGraficoPortador;
    }

    public void informaComprovanteGraficoPortador(final String comprovanteGraficoPortador) {
        this.comprovanteGraficoPortador = comprovanteGraficoPortador;
    }

    public boolean existeTransacaoPendente() {
        return existeTransacaoPendente;
    }

    public void informaExisteTransacaoPendente(final boolean existeTransacaoPendente) {
        this.existeTransacaoPendente = existeTransacaoPendente;
    }

    public TransacaoPendenteDados obtemDadosTransacaoPendente() {
        return dadosTransacaoPendente;
    }

    public void informaDadosTransacaoPendente(final TransacaoPendenteDados dadosTransacaoPendente) {
        this.dadosTransacaoPendente = dadosTransacaoPendente;
    }

    @Deprecated
    public Provedores obtemProvedor() {
        return (null == provedor ? Provedores.PROVEDOR_DESCONHECIDO : provedor);
    }

    @Deprecated
    public void informaProvedor(final Provedores provedor) {
        this.provedor = provedor;
    }
}
