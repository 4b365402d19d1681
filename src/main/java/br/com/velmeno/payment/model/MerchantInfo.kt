package br.com.velmeno.payment.model

/**
 * Merchant data the library holds for the installed PDC.
 */
data class MerchantInfo(
    val namePdc: String?,
    val cnpjCpf: String?,
    val isAutoatendimento: Boolean
)
