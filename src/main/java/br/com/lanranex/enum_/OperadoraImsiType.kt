/*
 * Maps a numeric mobile network code to its operator constant and display name, with OTHER
 * ("OUTRA") for any code not listed.
 */
package br.com.lanranex.enum_

internal enum class OperadoraImsiType(val imsi: Int, val operadoraName: String) {
    TIM_72402(72402, "TIM"),
    TIM_72403(72403, "TIM"),
    TIM_72404(72404, "TIM"),
    TIM_72408(72408, "TIM"),
    TIM_72454(72454, "TIM"),

    CLARO_72405(72405, "CLARO"),

    VIVO_72406(72406, "VIVO"),
    VIVO_72410(72410, "VIVO"),
    VIVO_72411(72411, "VIVO"),
    VIVO_72423(72423, "VIVO"),
    VIVO_VIRTUEYES_72406(72406, "VIVO VIRTUEYES"),

    OI_72415(72415, "OI"),
    OI_72416(72416, "OI"),
    OI_72424(72424, "OI"),
    OI_72431(72431, "OI"),

    OTHER(0, "OUTRA");

    companion object {
        /**
         * Constants are scanned in declaration order and the first match wins, so 72406 resolves
         * to VIVO_72406 and never to VIVO_VIRTUEYES_72406.
         */
        fun getType(imsi: Int): OperadoraImsiType = values().firstOrNull { it.imsi == imsi } ?: OTHER

        fun getOperadoraNome(imsi: Int) = getType(imsi).operadoraName
    }
}
