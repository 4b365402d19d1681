/*
 * Pairs each transaction kind with a fixed string id, exposed as id.
 */
package br.com.velmeno.payment.pwdata

enum class TransactionType(val id: String) {
    RELATORIO_SINTETICO("17"),
    RELATORIO_RESUMIDO("21"),
    RELATORIO_DETALHADO("18"),
    REIMPRESSAO("16"),
    VENDA("33")
}
