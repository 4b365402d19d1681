/*
 * Translates between the library's payment enums and integer flag codes in both directions, using
 * one Apache Commons BidiMap per enum: financing types, card types, payment modalities and
 * virtual-wallet holder identification. The init block fills all four maps once per instance, so
 * every lookup method can be called right after construction. Forward lookups return a nullable
 * Int. Reverse lookups take an Int that is expected to be one of the registered codes, and only
 * the wallet reverse lookup substitutes a default.
 */
package br.com.velmeno.payment.domain

import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.IdentificacaoPortadorCarteira
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento
import org.apache.commons.collections4.BidiMap
import org.apache.commons.collections4.bidimap.DualHashBidiMap

class MapeiaExterno {
    /**
     * Each code within a map is a distinct power of two, which a BidiMap needs: putting a value
     * already held by another key would drop that key's entry.
     */
    private val mapFinanciamentos: BidiMap<Financiamentos, Int> = DualHashBidiMap();
    private val mapCartoes : BidiMap<Cartoes, Int> = DualHashBidiMap()
    private val mapModalidadesPgto : BidiMap<ModalidadesPagamento,Int> = DualHashBidiMap()
    private val mapIdCarteiraVirtual : BidiMap<IdentificacaoPortadorCarteira, Int> = DualHashBidiMap()
    init {
        mapFinanciamentos.put(Financiamentos.A_VISTA, 0x0001)
        mapFinanciamentos.put(Financiamentos.PARCELADO_EMISSOR, 0x0002)
        mapFinanciamentos.put(Financiamentos.PARCELADO_ESTABELECIMENTO, 0x0004)
        mapFinanciamentos.put(Financiamentos.PRE_DATADO, 0x0008)
        mapFinanciamentos.put(Financiamentos.CREDITO_EMISSOR, 0x0010)

        mapCartoes.put(Cartoes.CARTAO_CREDITO, 0x0001)
        mapCartoes.put(Cartoes.CARTAO_DEBITO, 0x0002)
        mapCartoes.put(Cartoes.CARTAO_VOUCHER, 0x0004)
        mapCartoes.put(Cartoes.CARTAO_PRIVATELABEL, 0x0008)
        mapCartoes.put(Cartoes.CARTAO_FROTA, 0x0010)

        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CARTAO, 0x0001)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_DINHEIRO, 0x0002)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CHEQUE, 0x0004)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL, 0x0008)

        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.QRCODE, 0x0001)
        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.CPF, 0x0002)
        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.OUTROS, 0x0080)

    }


    fun getFinType(f: Financiamentos): Int? {
        return mapFinanciamentos[f]
    }

    fun getKeyFinanciamento(value: Int): Financiamentos {
        return mapFinanciamentos.getKey(value)
    }

    /**
     * A null card is accepted and yields null, since no null key is ever stored.
     */
    fun getCardType(c: Cartoes?): Int? {
        return mapCartoes[c]
    }

    fun getKeyCartao(value: Int): Cartoes {
        return mapCartoes.getKey(value)
    }

    fun getModalidadePagamento(modalidadesPagamento: ModalidadesPagamento): Int? {
        return mapModalidadesPgto[modalidadesPagamento]
    }

    fun getKeyModalidadePagamento(value: Int): ModalidadesPagamento {
        return mapModalidadesPgto.getKey(value)
    }

    // Unknown values fall back to OUTROS
    fun getIdentificacaoPortadorCarteira(value: Int): IdentificacaoPortadorCarteira {
        // For example 0x0002 returns CPF, while 0x0004, which is not registered here, takes the
        // OUTROS branch.
        return mapIdCarteiraVirtual.getKey(value) ?: IdentificacaoPortadorCarteira.OUTROS
    }

}
