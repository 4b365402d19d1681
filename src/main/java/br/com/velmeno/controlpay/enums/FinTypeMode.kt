/*
 * Turns a numeric financing code into its value string or type label. Both lookups walk every
 * entry and give null when no code matches.
 */
package br.com.velmeno.controlpay.enums

enum class FinTypeMode(val code: Int, val value: String, val type: String) {
    A_VISTA(1, "1", "A_VISTA"),
    PARCELADO_EMISSOR(2, "2", "PARC_EMISSOR"),
    PARCELADO_ESTABELECIMENTO(4, "4", "PARC_ESTAB"),
    PRE_DATADO(8, "8", "PRE_DAT");

    companion object {
        fun getCode(code: Int): String? {
            for (value in values()) {
                if (value.code == code) {
                    return value.value
                }
            }
            return null
        }

        /**
         * For code 4 this returns "PARC_ESTAB"; for code 3 no entry matches, so the result is
         * null.
         */
        fun getCodeToType(code: Int): String? {
            for (value in values()) {
                if (value.code == code) {
                    return value.type
                }
            }
            return null
        }
    }
}
