/*
 * Turns the results held by the PGWebLib instance after a transaction into automation-interface
 * objects: a SaidaTransacao, text and graphic receipts, pending-transaction data and a cardholder
 * receipt summary. getSaidaTransacao drives the main path. It builds a fresh SaidaTransacao in a
 * field, then calls private informa* helpers that each read values by PWINFO key through
 * pgweb.getResult and write into that same field, so those helpers only make sense after that
 * reset. Numeric codes become interface enums through MapeiaExterno or the when blocks here, with
 * fallbacks when parsing fails. The confirmation identifier from TransactionConfirm is requested
 * last, once pending status is known.
 */
package br.com.velmeno.payment.domain

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log

import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.Receipt
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.ModalidadesTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados
import br.com.talrezo.interfaceautomacao.ViasImpressao
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.GraphicReceipts

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * Created by injection, with pgweb and transactionConfirm field-injected afterwards; any method
 * called before injection completes throws on the lateinit access.
 */
class TransactionOutputImpl @Inject constructor() : TransactionOutput {

    @Inject
    lateinit var pgweb: PGWebLib

    @Inject
    lateinit var transactionConfirm: TransactionConfirm

    /**
     * Log tag used by getReceipts when a graphic receipt type matches no branch.
     */
    val TAG: String? = TransactionOutputImpl::class.qualifiedName

    /**
     * Translates the numeric codes of payment type, card type, financing type and wallet user id
     * type into the interface's values.
     */
    private val mapeiaExterno = MapeiaExterno()

    /**
     * Output currently being filled; replaced on every getSaidaTransacao call, and the private
     * helpers below write into whichever instance is current.
     */
    private var saidaTransacao: SaidaTransacao = SaidaTransacao()

    override fun getSaidaTransacao(ret: Int, mensagemResultado: String, idTransacaoAutomacao: String?, isMenuAdm: Boolean): SaidaTransacao {

        // A new instance per call keeps values from an earlier transaction out of this result; the
        // helpers rely on this field, so it must be reset before they run.
        saidaTransacao = SaidaTransacao()

        saidaTransacao.informaMensagemResultado(mensagemResultado)
        saidaTransacao.informaResultadoTransacao(ret)

        // In the administrative menu path only the message and result code are set; every other
        // field keeps its SaidaTransacao default and no confirmation identifier is requested.
        if (!isMenuAdm) {
            informaDatas()
            // Pending data is filled only when the result code equals PWRET.FROMHOSTPENDTRN; this
            // call must come before the check near the end, which reads the flag it sets.
            verificaTransacaoPendente(ret == PWRET.FROMHOSTPENDTRN.int)
            saidaTransacao.informaCodigoAutorizacao(pgweb!!.getResult(PWINFO.AUTHCODE.short))
            saidaTransacao.informaCodigoAutorizacaoOriginal(pgweb!!.getResult(PWINFO.TRNORIGAUTH.short))
            saidaTransacao.informaNsuHostOriginal(pgweb!!.getResult(PWINFO.TRNORIGNSU.short))
            saidaTransacao.informaECVirtualOriginal(pgweb!!.getResult(PWINFO.ORIGECVID.short))
            saidaTransacao.informaReferenciaLocalOriginal(pgweb!!.getResult(PWINFO.TRNORIGLOCREF.short))
            saidaTransacao.informaCodigoMoeda(pgweb!!.getResult(PWINFO.CURRENCY.short))
            saidaTransacao.informaCodigoRespostaProvedor(pgweb!!.getResult(PWINFO.AUTRESPCODE.short))

            informaComprovantes()

            saidaTransacao.informaDocumentoFiscal(pgweb!!.getResult(PWINFO.FISCALREF.short))
            if (idTransacaoAutomacao != null) {
                saidaTransacao.informaIdentificadorTransacaoAutomacao(idTransacaoAutomacao)
            }
            saidaTransacao.informaNsuLocal(pgweb!!.getResult(PWINFO.AUTLOCREF.short))
            saidaTransacao.informaNsuHost(pgweb!!.getResult(PWINFO.AUTEXTREF.short))
            saidaTransacao.informaIdentificadorEstabelecimento(pgweb!!.getResult(PWINFO.VIRTMERCH.short))
            saidaTransacao.informaNomeEstabelecimento(pgweb!!.getResult(PWINFO.MERCHNAMEPDC.short))
            saidaTransacao.informaIdentificadorPontoCaptura(pgweb!!.getResult(PWINFO.POSID.short))
            saidaTransacao.informaNomeCartao(pgweb!!.getResult(PWINFO.CARDNAME.short))
            saidaTransacao.informaNomeCartaoPadrao(pgweb!!.getResult(PWINFO.CARDNAMESTD.short))
            saidaTransacao.informaNomePortadorCartao(pgweb!!.getResult(PWINFO.CHOLDERNAME.short))
            saidaTransacao.informaModoEntradaCartao(pgweb!!.getResult(PWINFO.CARDENTMODE.short))
            saidaTransacao.informaModoVerificacaoSenha(pgweb!!.getResult(PWINFO.CHOLDVERIF.short))
            saidaTransacao.informaNsuLocalOriginal(pgweb!!.getResult(PWINFO.TRNORIGREQNUM.short))
            saidaTransacao.informaAidCartao(pgweb!!.getResult(PWINFO.AID.short))

            // The operation code is read as text and mapped by getOper; a null or unmatched code
            // gives OPERACAO_DESCONHECIDA.
            val pwoper = pgweb!!.getResult(PWINFO.OPERATION.short)
            val operacoes = getOper(pwoper)
            saidaTransacao.informaOperacao(operacoes)

            saidaTransacao.informaPanMascarado(pgweb!!.getResult(PWINFO.CARDPARCPAN.short))
            saidaTransacao.informaPanMascaradoPadrao(pgweb!!.getResult(PWINFO.DEFAULTCARDPARCPAN.short))
            informaModalidadeTransacao()
            saidaTransacao.informaUniqueID(pgweb!!.getResult(PWINFO.UNIQUEID.short))
            informaProvedor()

            // Only the exact text "1" means confirmation is required; null or any other value
            // gives false.
            saidaTransacao.informaRequerConfirmacao(pgweb!!.getResult(PWINFO.CNFREQ.short) == "1")

            // Each coded field below is parsed as an integer only when present. On a parse
            // failure, payment type and wallet id type are left unset, while card type, financing
            // type and print copies fall back to an unknown or none value.
            val paumntType = pgweb!!.getResult(PWINFO.PAYMNTTYPE.short)
            if (paumntType != null) {
                try {
                    val paumntTypeInt = Integer.parseInt(paumntType)
                    saidaTransacao.informaModalidadePagamento(mapeiaExterno.getKeyModalidadePagamento(paumntTypeInt))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            val cardType = pgweb!!.getResult(PWINFO.CARDTYPE.short)
            if (cardType != null) {
                try {
                    val cardTypeInt = Integer.parseInt(cardType)
                    saidaTransacao.informaTipoCartao(mapeiaExterno.getKeyCartao(cardTypeInt))
                } catch (e: Exception) {
                    saidaTransacao.informaTipoCartao(Cartoes.CARTAO_DESCONHECIDO)
                }

            }

            val finType = pgweb!!.getResult(PWINFO.FINTYPE.short)
            if (finType != null) {
                try {
                    val finTypeInt = Integer.parseInt(finType)
                    saidaTransacao.informaTipoFinanciamento(mapeiaExterno.getKeyFinanciamento(finTypeInt))
                } catch (e: Exception) {
                    saidaTransacao.informaTipoFinanciamento(Financiamentos.FINANCIAMENTO_NAO_DEFINIDO)
                }

            }

            val walletUserIdType = pgweb!!.getResult(PWINFO.WALLETUSERIDTYPE.short)
            if (walletUserIdType != null) {
                try {
                    val walletUserIdTypeInt = Integer.parseInt(walletUserIdType)
                    saidaTransacao.informaIdentificacaoPortadorCarteira(
                            mapeiaExterno.getIdentificacaoPortadorCarteira(walletUserIdTypeInt))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            val cnpjCpfEntPag = pgweb!!.getResult(PWINFO.CNPJCPFENTPAG.short)
            if (cnpjCpfEntPag != null) {
                saidaTransacao.informaEntidadePagadoraCNPJouCPF(cnpjCpfEntPag)
            }

            val nomeEntPag = pgweb!!.getResult(PWINFO.NOMEENTPAG.short)
            if (nomeEntPag != null) {
                saidaTransacao.informaEntidadePagodoraNome(nomeEntPag)
            }

            informaValores()

            val email = pgweb!!.getResult(PWINFO.RCPTPRN.short)
            if (email != null) {
                try {
                    // The RCPTPRN value is parsed and passed to ViasImpressao.obtemViaImpressao;
                    // non-numeric text gives VIA_NENHUMA, and a null value leaves the copies
                    // unset.
                    saidaTransacao.informaViasImprimir(ViasImpressao.obtemViaImpressao(Integer.parseInt(email)))
                } catch (e: Exception) {
                    saidaTransacao.informaViasImprimir(ViasImpressao.VIA_NENHUMA)
                }

            }

            // The confirmation identifier is written only when no transaction is pending, so
            // TransactionConfirm.writeConfirmationData is not called while one is pending.
            if (!saidaTransacao.existeTransacaoPendente()) {
                saidaTransacao.informaIdentificadorConfirmacaoTransacao(transactionConfirm.writeConfirmationData())
            }
        }

        return saidaTransacao
    }

    /**
     * Copies the installment count and the amount fields; the amounts are passed on as the
     * library's text, and only the installment count is converted.
     */
    private fun informaValores() {
        val installmentsStr = pgweb!!.getResult(PWINFO.INSTALLMENTS.short)

        val installments: Int
        // Missing or non-numeric text gives 0; for example "03" becomes 3 and "" becomes 0.
        installments = installmentsStr?.toIntOrNull() ?: 0
        saidaTransacao.informaNumeroParcelas(installments)
        saidaTransacao.informaSaldoVoucher(pgweb!!.getResult(PWINFO.SALDOVOUCHER.short))
        saidaTransacao.informaValorDevido(pgweb!!.getResult(PWINFO.DUEAMNT.short))
        saidaTransacao.informaValorDesconto(pgweb!!.getResult(PWINFO.DISCOUNTAMT.short))
        saidaTransacao.informaValorOriginal(pgweb!!.getResult(PWINFO.TRNORIGAMNT.short))
        saidaTransacao.informaValorTotal(pgweb!!.getResult(PWINFO.TOTAMNT.short))
        saidaTransacao.informaValorTroco(pgweb!!.getResult(PWINFO.CASHBACKAMT.short))
    }

    /**
     * Monta os dados do comprovante do portador a partir dos resultados da transação
     */
    override fun getCardholderReceipt(): CardholderReceipt {
        val date: String
        val hour: String
        val dateTime: String?

        dateTime = pgweb!!.getResult(PWINFO.DATETIME.short)
        // DATETIME is sliced by position: characters 0–3 are the year, 4–5 the month, 6–7 the day,
        // 8–9 the hours and 10–11 the minutes. This gives the date as day/month/year and the hour
        // as hours:minutes, and the seconds are not used. A missing value gives empty strings for
        // both.
        if (dateTime != null) {
            val day = dateTime.substring(6, 8)
            val month = dateTime.substring(4, 6)
            val year = dateTime.substring(0, 4)

            date = day + "/" + month + "/" + year

            val hours = dateTime.substring(8, 10)
            val minutes = dateTime.substring(10, 12)

            hour = "$hours:$minutes"
        } else {
            hour = ""
            date = ""
        }
        // Parsing and printing again drops leading zeros from the total amount text, so "000150"
        // becomes "150"; no decimal separator is added.
        val totamnt = Integer.parseInt(pgweb!!.getResult(PWINFO.TOTAMNT.short)).toString()

        // The value used as nsu is the local reference followed directly by the authorization
        // code, with missing parts taken as empty; "123" and "ABC" give "123ABC".
        val nsu = (pgweb!!.getResult(PWINFO.AUTLOCREF.short) ?: "") +
                (pgweb!!.getResult(PWINFO.AUTHCODE.short) ?: "")

        val cardName = pgweb!!.getResult(PWINFO.CARDNAMESTD.short) ?: ""
        val parcPan = pgweb!!.getResult(PWINFO.CARDPARCPAN.short) ?: ""

        // The card line joins the standard card name and the partial PAN with " - "; if both are
        // missing it is just " - ".
        return CardholderReceipt(date, hour, pgweb!!.getResult(PWINFO.MERCHNAMERCPT.short), totamnt,
                pgweb!!.getResult(PWINFO.CHOLDERNAME.short), "$cardName - $parcPan", nsu)
    }

    /**
     * Maps an operation code string to Operacoes. The text is converted to Int and then to Byte,
     * which keeps only the low 8 bits, before it is compared with each PWOPER byte, so 256 and 0
     * yield the same byte. Non-numeric text throws NumberFormatException to the caller.
     */
    fun getOper(pwoper: String?): Operacoes {

        var operacoes = Operacoes.OPERACAO_DESCONHECIDA
        if (pwoper != null) {

            val operacao = pwoper.toInt().toByte()
            when (operacao) {
                PWOPER.ADMIN.byte -> operacoes = Operacoes.ADMINISTRATIVA
                PWOPER.SALE.byte -> operacoes = Operacoes.VENDA
                PWOPER.SETTLEMNT.byte -> operacoes = Operacoes.FECHAMENTO
                PWOPER.SALEVOID.byte -> operacoes = Operacoes.CANCELAMENTO
                PWOPER.PREAUTH.byte -> operacoes = Operacoes.PREAUTORIZACAO
                PWOPER.CHECKINQ.byte -> operacoes = Operacoes.CONSULTA_CHEQUE
                PWOPER.PREAUTVOID.byte -> operacoes = Operacoes.CANCELAMENTO_PREAUTORIZACAO
                PWOPER.CASHWDRWL.byte -> operacoes = Operacoes.SAQUE
                PWOPER.PREPAID.byte -> operacoes = Operacoes.RECARGA_CELULAR
                PWOPER.INSTALL.byte -> operacoes = Operacoes.INSTALACAO
                PWOPER.REPRINT.byte -> operacoes = Operacoes.REIMPRESSAO
                PWOPER.RPTTRUNC.byte -> operacoes = Operacoes.RELATORIO_SINTETICO
                PWOPER.RPTDETAIL.byte -> operacoes = Operacoes.RELATORIO_DETALHADO
                PWOPER.NULL.byte -> operacoes = Operacoes.TESTE_COMUNICACAO
                PWOPER.RPTSUMMARY.byte -> operacoes = Operacoes.RELATORIO_RESUMIDO
                PWOPER.SHOWPDC.byte -> operacoes = Operacoes.EXIBE_PDC
                PWOPER.VERSION.byte -> operacoes = Operacoes.VERSAO
                PWOPER.CONFIG.byte -> operacoes = Operacoes.CONFIGURACAO
                PWOPER.MAINTENANCE.byte -> operacoes = Operacoes.MANUTENCAO
                PWOPER.SALEPRE.byte -> operacoes = Operacoes.VENDA_PREAUT
                PWOPER.SRCHPREAUTH.byte -> operacoes = Operacoes.BUSCA_PREAUT
                PWOPER.ADDPREAUTH.byte -> operacoes = Operacoes.ALTERA_PREAUT
                PWOPER.PREAUTHCONFIRM.byte -> operacoes = Operacoes.CONFIRMA_PREAUT
                else -> {
                }
            }
        }

        return operacoes
    }

    /**
     * The original date and time come from two keys joined before parsing; the transaction
     * date-time and the predated date come from one key each. Any value that is missing or fails
     * to parse is passed on as null.
     */
    private fun informaDatas() {
        val dataHoraTransacaoOriginal = formataData("yyyyMMddHHmmss", PWINFO.TRNORIGDATE.short, PWINFO.TRNORIGTIME.short)
        val dataHoraTransacao = formataData("yyyyMMddHHmmss", PWINFO.DATETIME.short, null)
        val dataHoraPredatado = formataData("ddMMyy", PWINFO.INSTALLMDATE.short, null)
        saidaTransacao.informaDataHoraTransacaoOriginal(dataHoraTransacaoOriginal)
        saidaTransacao.informaDataHoraTransacao(dataHoraTransacao)
        saidaTransacao.informaDataPredatado(dataHoraPredatado)

    }

    /**
     * Reads infoDataHora, appends the infoHora value when both the key and its value are present,
     * and parses the result with dataFormat. Returns null when the first value is missing; parse
     * errors are caught, printed and also give null. A new SimpleDateFormat is built per call,
     * using the default locale and time zone.
     */
    private fun formataData(dataFormat: String, infoDataHora: Short, infoHora: Short?): Date? {

        val formatter = SimpleDateFormat(dataFormat)

        try {

            var pwinfoDataHora = pgweb?.getResult(infoDataHora)
            if (pwinfoDataHora != null) {
                if (infoHora != null) {
                    val pwinfoHora = pgweb?.getResult(infoHora)
                    if (pwinfoHora != null) {
                        pwinfoDataHora += pwinfoHora
                    }
                }
                return formatter.parse(pwinfoDataHora)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Records whether a pending transaction exists. When one does and PNDAUTHSYST is present, its
     * data is attached with the provider name mapped: "REDE" becomes "REDECARD", "BIN" becomes
     * "FIRSTDATA", and anything else is kept. The flag is set even when false.
     */
    private fun verificaTransacaoPendente(existeTransacaoPendente: Boolean) {

        if (existeTransacaoPendente) {
            val provedorPendente = pgweb!!.getResult(PWINFO.PNDAUTHSYST.short)

            if (provedorPendente != null) {
                val newProvedorPendente: String

                when (provedorPendente) {
                    "REDE" -> newProvedorPendente = "REDECARD"
                    "BIN" -> newProvedorPendente = "FIRSTDATA"
                    else -> newProvedorPendente = provedorPendente
                }

                val dadosTrsPendente = getPendingTransaction(newProvedorPendente)
                saidaTransacao.informaDadosTransacaoPendente(dadosTrsPendente)
            }
        }
        saidaTransacao.informaExisteTransacaoPendente(existeTransacaoPendente)
    }

    /**
     * Builds pending-transaction data from the PND* keys; the provider name is taken from the
     * caller as given, with no mapping here.
     */
    override fun getPendingTransaction(provedorPendente: String?): TransacaoPendenteDados {

        val dadosTrsPendente = TransacaoPendenteDados()

        dadosTrsPendente.informaIdentificadorEstabelecimento(pgweb?.getResult(PWINFO.PNDVIRTMERCH.short))
        dadosTrsPendente.informaNsuTransacao(pgweb?.getResult(PWINFO.PNDREQNUM.short))
        dadosTrsPendente.informaNsuLocal(pgweb?.getResult(PWINFO.PNDAUTLOCREF.short))
        dadosTrsPendente.informaNsuHost(pgweb?.getResult(PWINFO.PNDAUTEXTREF.short))

        dadosTrsPendente.informaNomeProvedor(provedorPendente)

        return dadosTrsPendente
    }

    /**
     * Fills the four text receipt variants, each null when the library has no value for its key,
     * then the graphic ones.
     */
    private fun informaComprovantes() {
        saidaTransacao.informaComprovanteCompleto(getTransactionReceipt(PWINFO.RCPTFULL.short))
        saidaTransacao.informaComprovanteDiferenciadoLoja(getTransactionReceipt(PWINFO.RCPTMERCH.short))
        saidaTransacao.informaComprovanteDiferenciadoPortador(getTransactionReceipt(PWINFO.RCPTCHOLDER.short))
        saidaTransacao.informaComprovanteReduzidoPortador(getTransactionReceipt(PWINFO.RCPTCHSHORT.short))
        informaComprovanteGrafico()
    }

    /**
     * The graphic-receipt flag is set only for MERCHANT, CARDHOLDER or MERCHANT_AND_CARDHOLDER;
     * any other type, or no graphic receipts at all, leaves both images and the flag unset.
     */
    private fun informaComprovanteGrafico() {

        val graphicReceipts = pgweb!!.graphicReceipts

        if (graphicReceipts != null) {

            val graphicReceiptsType = graphicReceipts.receipts

            if (graphicReceiptsType === GraphicReceipts.Receipts.MERCHANT) {
                saidaTransacao.informaComprovanteGraficoLojista(bitmapToString(graphicReceipts.merchantReceipt))
                saidaTransacao.informaExisteComprovanteGrafico(true)
            } else if (graphicReceiptsType === GraphicReceipts.Receipts.CARDHOLDER) {
                saidaTransacao.informaComprovanteGraficoPortador(bitmapToString(graphicReceipts.cardholderReceipt))
                saidaTransacao.informaExisteComprovanteGrafico(true)
            } else if (graphicReceiptsType === GraphicReceipts.Receipts.MERCHANT_AND_CARDHOLDER) {
                saidaTransacao.informaComprovanteGraficoLojista(bitmapToString(graphicReceipts.merchantReceipt))
                saidaTransacao.informaComprovanteGraficoPortador(bitmapToString(graphicReceipts.cardholderReceipt))
                saidaTransacao.informaExisteComprovanteGrafico(true)
            }
        }
    }

    /**
     * Splits the test text on carriage returns into the full receipt only; unlike
     * getTransactionReceipt, no empty line is appended.
     */
    override fun getTestKeyReceipt(testReceipt: String): Receipt {
        val pgWebReceipt = testReceipt.split("\r".toRegex())
        return Receipt(
                fullReceipt = ArrayList(pgWebReceipt))
    }

    /**
     * Retorna o texto relacionado ao um token em específico
     *
     * @param receipt token do comprovante
     * @return  o texto relacionado ao token, ou null se não houver
     */
    fun getTransactionReceipt(receipt: Short): List<String>? {

        val pwReceipt = pgweb!!.getResult(receipt) ?: return null

        val pgWebReceipt = pwReceipt.split("\r".toRegex())

        // An empty line is appended after the split, so "A\rB" gives ["A", "B", ""] and "A" gives
        // ["A", ""].
        return ArrayList(pgWebReceipt) + ""
    }

    /**
     * Converte o bitmap para uma String em Base64
     */
    fun bitmapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * "1" maps to ON and "2" to OFF; any other or missing value leaves the modality unset.
     */
    private fun informaModalidadeTransacao() {

        val onOff = pgweb!!.getResult(PWINFO.ONOFF.short)

        if (onOff != null) {
            if (onOff == "1") {
                saidaTransacao.informaModalidadeTransacao(ModalidadesTransacao.ON)
            } else if (onOff == "2") {
                saidaTransacao.informaModalidadeTransacao(ModalidadesTransacao.OFF)
            }
        }
    }

    /**
     * A provider of "REDE" becomes "REDECARD"; otherwise an AUTHSYST of "BIN" becomes "FIRSTDATA".
     * Any other value, including null, is passed through unchanged.
     */
    private fun informaProvedor() {
        val provedor = pgweb!!.getResult(PWINFO.AUTHSYST.short)
        val authSystem = pgweb!!.getResult(PWINFO.AUTHSYST.short)
        var newProvedor: String? = provedor

        if (provedor != null) {
            if ("REDE" == provedor) {
                newProvedor = "REDECARD"
            } else if ("BIN" == authSystem) {
                newProvedor = "FIRSTDATA"
            }
        }

        saidaTransacao.informaNomeProvedor(newProvedor)
    }

    /**
     * Builds a Receipt from the merchant, cardholder and full text receipts and attaches graphic
     * ones by type. Returns null only when there are no graphic receipts (null or NONE) and all
     * three text receipts are null; with a graphic receipt present, the Receipt is returned even
     * with no text.
     */
    override fun getReceipts(): Receipt? {

        val receipt = Receipt(
            getTransactionReceipt(PWINFO.RCPTMERCH.short),
            getTransactionReceipt(PWINFO.RCPTCHOLDER.short),
            getTransactionReceipt(PWINFO.RCPTFULL.short)
        )

        val graphicReceipt = pgweb?.graphicReceipts

        if (graphicReceipt != null && graphicReceipt.receipts !== GraphicReceipts.Receipts.NONE) {

            when (graphicReceipt.receipts) {
                GraphicReceipts.Receipts.MERCHANT -> receipt.merchantGraphicReceipt = graphicReceipt.merchantReceipt
                GraphicReceipts.Receipts.CARDHOLDER -> receipt.cardholderGraphicReceipts = graphicReceipt.cardholderReceipt
                GraphicReceipts.Receipts.MERCHANT_AND_CARDHOLDER -> {
                    receipt.merchantGraphicReceipt = graphicReceipt.merchantReceipt
                    receipt.cardholderGraphicReceipts = graphicReceipt.cardholderReceipt
                }
                else -> Log.d(TAG, "Não há comprovante gráfico")
            }
        } else if (receipt.cardholderReceipt == null && receipt.merchantReceipt == null && receipt.fullReceipt == null) {
            return null
        }

        return receipt
    }
}
