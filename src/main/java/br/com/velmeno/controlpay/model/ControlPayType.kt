/*
 * Declares twelve enum constants, LOGIN through FINISH, whose declaration order fixes their
 * ordinal values from 0 to 11.
 */
package br.com.velmeno.controlpay.model

enum class ControlPayType {
    LOGIN,
    VENDA,
    TERMINAL_FISICO_PESSOA_ID,
    TERMINAL_VIRTUAL_PESSOA_ID,
    TERMINAL_FISICO_INSTALAR,
    PAGAMENTO_EXTERNO_BY_FILTROS,
    PAGAMENTO_EXTERNO_GET_BY_ID,
    PAGAMENTO_EXTERNO_EM_OPERACAO,
    PAGAMENTO_EXTERNO_FINALIZAR,
    PDC_VELMENO_WEB_INSTALAR,
    IMPRESSAO_GET_BY_FILTROS_FORMATTED,
    FINISH,
}
