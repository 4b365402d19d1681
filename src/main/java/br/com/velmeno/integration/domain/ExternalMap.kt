package br.com.velmeno.integration.domain

import br.com.talrezo.interfaceautomacao.Cartoes
import br.com.talrezo.interfaceautomacao.Financiamentos
import br.com.talrezo.interfaceautomacao.IdentificacaoPortadorCarteira
import br.com.talrezo.interfaceautomacao.ModalidadesPagamento

import org.apache.commons.collections4.BidiMap
import org.apache.commons.collections4.bidimap.DualHashBidiMap

/**
 * Two-way tables between the automation enums and the integer codes written into PWINFO fields.
 * The codes are powers of two, so they can be combined as bit flags. Lookups return null until
 * fillMap has run.
 */
class ExternalMap {

    /**
     * A BidiMap needs every value to be unique. Putting a value already held by another key drops
     * that key, so a duplicated code would silently lose a constant.
     */
    val mapFinanciamentos: BidiMap<Financiamentos, Int> = DualHashBidiMap()
    val mapCartoes: BidiMap<Cartoes, Int> = DualHashBidiMap()
    val mapModalidadesPgto: BidiMap<ModalidadesPagamento, Int> = DualHashBidiMap()
    val mapIdCarteiraVirtual: BidiMap<IdentificacaoPortadorCarteira, Int> = DualHashBidiMap()

    /**
     * Safe to call more than once: putting the same pairs again leaves the maps unchanged. Enum
     * constants that are not listed here, such as the unknown card type, have no code, and their
     * lookups return null.
     */
    fun fillMap() {
        // mapeia os tipos de financiamento
        mapFinanciamentos.put(Financiamentos.A_VISTA, 1)
        mapFinanciamentos.put(Financiamentos.PARCELADO_EMISSOR, 2)
        mapFinanciamentos.put(Financiamentos.PARCELADO_ESTABELECIMENTO, 4)
        mapFinanciamentos.put(Financiamentos.PRE_DATADO, 8)
        mapFinanciamentos.put(Financiamentos.CREDITO_EMISSOR, 16)

        // mapeia forçamento da utilizacao da bandeira do cartao
        mapCartoes.put(Cartoes.CARTAO_CREDITO, 1)
        mapCartoes.put(Cartoes.CARTAO_DEBITO, 2)
        mapCartoes.put(Cartoes.CARTAO_VOUCHER, 4)
        mapCartoes.put(Cartoes.CARTAO_PRIVATELABEL, 8)
        mapCartoes.put(Cartoes.CARTAO_FROTA, 16)

        // mapeia a modalidade de pagamento
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CARTAO, 1)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_DINHEIRO, 2)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CHEQUE, 4)
        mapModalidadesPgto.put(ModalidadesPagamento.PAGAMENTO_CARTEIRA_VIRTUAL, 8)

        // mapeia capacidades da carteira virtual
        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.QRCODE, 1)
        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.CPF, 2)
        // This code is 128, not 4. It sits on a higher bit than QRCODE and CPF.
        mapIdCarteiraVirtual.put(IdentificacaoPortadorCarteira.OUTROS, 128)
    }

    /**
     * Obtem o identificador do metodo de forcamento do financiamento para a venda.
     *
     * @param f financiamento passado por automacao
     * @return identificador do metodo de forcamento
     */
    fun getFinType(f: Financiamentos): Int? = mapFinanciamentos[f]

    /**
     * Obtem a chave que identifica um Financiamento de acordo com o indice passado como valor.
     *
     * @param value indice do Financiamento
     * @return chave do Financiamento
     */
    fun getKeyFinanciamento(value: Int): Financiamentos? = mapFinanciamentos.getKey(value)

    /**
     * Obtem o identificador do metodo de forcamento do tipo de cartao.
     *
     * @param c tipo de cartao passado pela automacao
     * @return identificador do metodo de forcamento
     */
    fun getCardType(c: Cartoes): Int? = mapCartoes[c]

    /**
     * Obtem a chave que identifica um Cartao de acordo com o indice passado como valor.
     *
     * @param value indice do Cartao
     * @return chave do Cartao
     */
    fun getKeyCartao(value: Int): Cartoes? = mapCartoes.getKey(value)

    /**
     * Obtem o codigo da modalidade de pagamento
     *
     * @param modalidadesPagamento modalidade passada por automacao
     * @return codigo da modalidade de pagamento
     */
    fun getModalidadePagamento(modalidadesPagamento: ModalidadesPagamento): Int? = mapModalidadesPgto[modalidadesPagamento]

    /**
     * Obtem a chave que identifica um Modalidades de Pagamento de acordo com o indice passado como valor.
     *
     * @param value indice das Modalidades de Pagamento
     * @return chave das Modalidades de Pagamento
     */
    fun getKeyModalidadePagamento(value: Int): ModalidadesPagamento? = mapModalidadesPgto.getKey(value)

    /**
     *  Obtem a chave que identifica um Tipo de Carteira Virtual
     */
    fun getIdentificacaoPortadorCarteira(value: Int): IdentificacaoPortadorCarteira? = mapIdCarteiraVirtual.getKey(value)

}
