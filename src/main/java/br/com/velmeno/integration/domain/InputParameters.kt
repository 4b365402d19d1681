/*
 * Turns one automation transaction request and its automation data into a map of PWINFO short
 * codes to string values. obtemMap is the only entry point and must run first, because it fills
 * the ExternalMap lookup tables before any helper reads them. It then adds the general automation
 * parameters, parses the total amount, and adds operation-specific fields: sales through
 * mapeiaVenda, other operations through the conditional blocks that follow. Every helper writes
 * into the same map field, mostly through addNotNull, which drops null and empty values.
 */
package br.com.velmeno.integration.domain

import android.annotation.SuppressLint
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Provedores

import java.text.SimpleDateFormat
import java.util.HashMap

class InputParameters(
        private val entradaTransacao: EntradaTransacao,
        private val dadosAutomacao: DadosAutomacao
) {

    /**
     * Shared accumulator keyed by PWINFO short code; it is never cleared, so a second obtemMap
     * call on the same instance keeps and overwrites earlier entries.
     */
    private val map = HashMap<Short, String>()
    /**
     * Its tables stay empty until obtemMap calls fillMap, so any lookup made before that returns
     * null.
     */
    private val externalMap = ExternalMap()

    /**
     * The getter builds a new formatter on every access, giving a six-digit day-month-year string.
     */
    private val sdf6d: SimpleDateFormat
        @SuppressLint("SimpleDateFormat")
        get() = SimpleDateFormat("ddMMyy")

    private val sdf6h: SimpleDateFormat
        @SuppressLint("SimpleDateFormat")
        get() = SimpleDateFormat("HHmmss")

    /**
     * Adds the sale-specific fields; a field is included only when its source value is present and
     * non-zero.
     */
    private fun mapeiaVenda(valorTotal: Long) {
        if (entradaTransacao.obtemDataPredatado() != null) {
            // Uses year-month-day order, unlike the day-month-year order of sdf6d.
            val instaldate = SimpleDateFormat("yyMMdd").format(entradaTransacao.obtemDataPredatado())
            addNotNull(PWINFO.INSTALLMDATE.short, instaldate)
        }
        // A tax value that is blank or not numeric becomes 0 and is then omitted, as is an
        // explicit 0.
        val boardingtax = entradaTransacao.obtemTaxaEmbarque().toLongOrNull() ?: 0L
        if (boardingtax != 0L)
            addNotNull(PWINFO.BOARDINGTAX.short, boardingtax.toString())
        val tipamount = entradaTransacao.obtemTaxaServico().toLongOrNull() ?: 0L
        if (tipamount != 0L)
            addNotNull(PWINFO.TIPAMOUNT.short, tipamount.toString())

        val CURREXP_FIXED = 2 // this expoent is allways 2!!

        // Set directly rather than through addNotNull, so every sale map carries the currency
        // exponent.
        map[PWINFO.CURREXP.short] = CURREXP_FIXED.toString()
        // A total of 0 or less is omitted here, although obtemMap has already accepted it.
        if (valorTotal > 0)
            addNotNull(PWINFO.TOTAMNT.short, valorTotal.toString())
        addNotNull(PWINFO.CURRENCY.short, entradaTransacao.obtemCodigoMoeda())

        addNotNull(PWINFO.FISCALREF.short, entradaTransacao.obtemDocumentoFiscal())
        val installments = entradaTransacao.obtemNumeroParcelas()
        if (installments > 0)
            addNotNull(PWINFO.INSTALLMENTS.short, installments.toString())

        // Unknown or undefined values are skipped; otherwise the mapped code is sent, e.g.
        // CARTAO_DEBITO becomes "2" and PARCELADO_EMISSOR becomes "2".
        if (entradaTransacao.obtemTipoCartao() != Cartoes.CARTAO_DESCONHECIDO)
            addNotNull(PWINFO.CARDTYPE.short, externalMap.getCardType(entradaTransacao.obtemTipoCartao()).toString())
        if (entradaTransacao.obtemTipoFinanciamento() != Financiamentos.FINANCIAMENTO_NAO_DEFINIDO)
            addNotNull(PWINFO.FINTYPE.short, externalMap.getFinType(entradaTransacao.obtemTipoFinanciamento()).toString())

        addNotNull(PWINFO.PAYMNTTYPE.short, (externalMap.getModalidadePagamento(entradaTransacao.obtemModalidadePagamento())).toString())

        addNotNull(PWINFO.TRNORIGNSU.short, entradaTransacao.obtemNsuTransacaoOriginal())
        addNotNull(PWINFO.TRNORIGAUTH.short, entradaTransacao.obtemCodigoAutorizacaoOriginal())
    }

    /**
     * Builds the capability bitmask. Bits 4, 256 and 1024 are always set, so the base value is
     * 1284; if change and discount are also supported, 1 and 2 are added, giving 1287.
     */
    private fun montaCapacidadesAutomacao(): Int {
        var capacidades = 0
        capacidades = capacidades or 4
        if (dadosAutomacao.suportaTroco())
            capacidades = capacidades or 1

        if (dadosAutomacao.suportaDesconto())
            capacidades = capacidades or 2

        if (dadosAutomacao.suportaViasDiferneciadas())
            capacidades = capacidades or 8

        if (dadosAutomacao.suportaViaReduzida())
            capacidades = capacidades or 16

        if (dadosAutomacao.suportaAbatimentoSaldoVoucher())
            capacidades = capacidades or 32

        // Bit 64 depends only on the fixed build target checked in isPOSAndroid.
        if (isPOSAndroid())
            capacidades = capacidades or 64

        capacidades = capacidades or 256
        capacidades = capacidades or 1024
        return capacidades
    }

    /**
     * The name, version, developer and capability entries are stored directly, without the null or
     * empty check that addNotNull applies.
     */
    private fun adicionaParametrosGerais() {
        val automationName = dadosAutomacao.obtemNomeAutomacao()
        map[PWINFO.AUTNAME.short] = automationName
        val version = dadosAutomacao.obtemVersaoAutomacao()
        map[PWINFO.AUTVER.short] = version
        val developerInfo = dadosAutomacao.obtemEmpresaAutomacao()
        map[PWINFO.AUTDEV.short] = developerInfo
        map[PWINFO.AUTCAP.short] = montaCapacidadesAutomacao().toString()

        val nomeProvedor = entradaTransacao.obtemNomeProvedor()
        // An explicit provider name takes precedence. Otherwise the provider enum's text is used,
        // and PROVEDOR_DESCONHECIDO becomes "", which addNotNull then drops.
        val authSystem = if (nomeProvedor == null) {
            val provedor = entradaTransacao.obtemProvedor()
            if (provedor == Provedores.PROVEDOR_DESCONHECIDO) "" else provedor.toString()
        } else {
            nomeProvedor
        }

        addNotNull(PWINFO.AUTHSYST.short, authSystem)

        // Only the date part is added here; the time is added later and only for the
        // original-transaction operations.
        if (entradaTransacao.obtemDataHoraTransacaoOriginal() != null) {
            val originalDate = sdf6d.format(entradaTransacao.obtemDataHoraTransacaoOriginal())
            addNotNull(PWINFO.TRNORIGDATE.short, originalDate)
        }
        addNotNull(PWINFO.MERCHADDDATA1.short, entradaTransacao.obtemDadosAdicionaisAutomacao1())
        addNotNull(PWINFO.MERCHADDDATA2.short, entradaTransacao.obtemDadosAdicionaisAutomacao2())
        addNotNull(PWINFO.MERCHADDDATA3.short, entradaTransacao.obtemDadosAdicionaisAutomacao3())
        addNotNull(PWINFO.MERCHADDDATA4.short, entradaTransacao.obtemDadosAdicionaisAutomacao4())
        addNotNull(PWINFO.MERCHCNPJCPF.short, entradaTransacao.obtemEstabelecimentoCNPJouCPF())
        addNotNull(PWINFO.PHONEFULLNO.short, entradaTransacao.obtemNumeroTelefone())
    }

    /**
     * Returns null when the total amount cannot be parsed as a Long, for example a blank value or
     * "12,50". The general parameters have already been written to the map by then.
     */
    fun obtemMap(): HashMap<Short, String>? {
        externalMap.fillMap()
        adicionaParametrosGerais()

        val totalValue: Long
        try {
            // A null amount also ends up in the catch, because parseLong reports a null input as
            // NumberFormatException.
            totalValue = java.lang.Long.parseLong(entradaTransacao.obtemValorTotal())
        } catch (e: NumberFormatException) {
            return null
        }

        addNotNull(PWINFO.AUTHMNGTUSER.short, entradaTransacao.obtemAuthMngtUser())

        // A sale returns right after mapeiaVenda. CONFIRMA_PREAUT adds UNIQUEID and then falls
        // through to the shared blocks below.
        when{
            entradaTransacao.obtemOperacao() == Operacoes.VENDA -> {
                mapeiaVenda(valorTotal = totalValue)
                return map
            }
            entradaTransacao.obtemOperacao() == Operacoes.CONFIRMA_PREAUT -> addNotNull(PWINFO.UNIQUEID.short, entradaTransacao.obtemUniqueID())
        }

        // Amount and currency for these operations; unlike in a sale, a negative total is still
        // sent and only 0 is skipped.
        if (entradaTransacao.obtemOperacao() == Operacoes.CANCELAMENTO || entradaTransacao.obtemOperacao() == Operacoes.PREAUTORIZACAO || entradaTransacao.obtemOperacao() == Operacoes.VENDA_PREAUT || entradaTransacao.obtemOperacao() == Operacoes.CONFIRMA_PREAUT || entradaTransacao.obtemOperacao() == Operacoes.SAQUE) {
            val CURREXP_FIXED = 2 // this expoent is allways 2!!
            map[PWINFO.CURREXP.short] = CURREXP_FIXED.toString()
            if (totalValue != 0L)
                addNotNull(PWINFO.TOTAMNT.short, totalValue.toString())
            addNotNull(PWINFO.CURRENCY.short, entradaTransacao.obtemCodigoMoeda())
        }


        // Original-transaction references for cancellations and pre-authorized sales. TRNORIGDATE
        // rewrites the same value set in adicionaParametrosGerais.
        if (entradaTransacao.obtemOperacao() == Operacoes.CANCELAMENTO || entradaTransacao.obtemOperacao() == Operacoes.CANCELAMENTO_PREAUTORIZACAO || entradaTransacao.obtemOperacao() == Operacoes.VENDA_PREAUT) {

            if (entradaTransacao.obtemDataHoraTransacaoOriginal() != null) {
                val originalDate = sdf6d.format(entradaTransacao.obtemDataHoraTransacaoOriginal())
                val originalTime = sdf6h.format(entradaTransacao.obtemDataHoraTransacaoOriginal())

                addNotNull(PWINFO.TRNORIGDATE.short, originalDate)
                // A midnight time of "000000" is treated as no time given and is left out.
                if (originalTime != "000000")
                    addNotNull(PWINFO.TRNORIGTIME.short, originalTime)
            }

            addNotNull(PWINFO.TRNORIGNSU.short, entradaTransacao.obtemNsuTransacaoOriginal())
            addNotNull(PWINFO.TRNORIGAUTH.short, entradaTransacao.obtemCodigoAutorizacaoOriginal())
            addNotNull(PWINFO.ORIGECVID.short, entradaTransacao.obtemECVirtualOriginal())
            addNotNull(PWINFO.TRNORIGLOCREF.short, entradaTransacao.obtemReferenciaLocalOriginal())

            // The same total is also sent as the original amount.
            if (totalValue != 0L) {
                addNotNull(PWINFO.TRNORIGAMNT.short, totalValue.toString())
            }
        }

        if (entradaTransacao.obtemOperacao() == Operacoes.CANCELAMENTO) {
            // A card type missing from mapCartoes, such as CARTAO_DESCONHECIDO, yields null, so no
            // CARDTYPE entry is added.
            val productID = externalMap.getCardType(entradaTransacao.obtemTipoCartao())
            if (productID != null)
                addNotNull(PWINFO.CARDTYPE.short, productID.toString())
        }

        return map
    }

    /**
     * Ignores null and empty values; any other value replaces an existing entry under the same
     * key.
     */
    private fun addNotNull(key: Short, valor: String?) {
        if (valor == null || valor.isEmpty())
            return
        map[key] = valor
    }

    /**
     * Returns true only when the fixed target string contains one of the two terminal substrings.
     */
    fun isPOSAndroid(): Boolean {
        // tipo de terminal fixado no build
        val target = "geral"
        return target.contains("newland") || target.contains("gertec")
    }

}
