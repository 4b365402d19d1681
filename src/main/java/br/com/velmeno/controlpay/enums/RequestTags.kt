/*
 * Holds one tag per Endpoint call, nine in all, and is internal so only this module sees it.
 */
package br.com.velmeno.controlpay.enums

internal enum class RequestTags {
    LOGIN,
    INSTALL,
    TERMINAL_FISICO_GET_PESSOA_ID,
    TERMINAL_VIRTUAL_GET_PESSOA_ID,
    PAGAMENTO_EXTERNO_GET_BY_FILTROS,
    PAGAMENTO_EXTERNO_GET_BY_ID,
    PAGAMENTO_EXTERNO_EM_OPERACAO,
    PAGAMENTO_EXTERNO_FINALIZAR,
    IMPRESSAO_GET_BY_FILTROS_FORMATTED
}
