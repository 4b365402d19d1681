/*
 * Maps a numeric card code to a value string and a type label. Both lookups scan every entry and
 * return null when no code matches.
 */
package br.com.velmeno.controlpay.enums

enum class CardTypeMode(val code: Int, val value: String,  val type: String) {
    TEF_CREDITO(21, "1" , "CREDITO"),
    TEF_DEBITO(22, "2", "DEBITO"),
    TEF_VOUCHER(23, "4", "VOUCHER"),
    TEF_CREDITO_ASTE(32, "1" , "CREDITO"),
    TEF_DEBITO_ASTE(33, "2", "DEBITO");

    companion object {
        /**
         * Returns the value of the first entry whose code matches. Codes here are distinct but
         * values repeat, so 21 and 32 both give "1".
         */
        fun getCode(code: Int): String? {
            for (value in values()) {
                if (value.code == code) {
                    return value.value
                }
            }
            return null
        }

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
