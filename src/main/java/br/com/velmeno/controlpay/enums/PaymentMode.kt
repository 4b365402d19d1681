/*
 * Groups payment codes into a value string and a broader type. All five card codes collapse to
 * value "1" and type "CARD", so those lookups cannot tell the card entries apart.
 */
package br.com.velmeno.controlpay.enums

enum class PaymentMode(val code: Int, val value: String,  val type: String) {
    TEF_CREDITO(21, "1" , "CARD"),
    TEF_DEBITO(22, "1", "CARD"),
    TEF_VOUCHER(23, "1", "CARD"),
    TEF_CREDITO_ASTE(32, "1" , "CARD"),
    TEF_DEBITO_ASTE(33, "1", "CARD"),
    TEF_CARTEIRA_DIGITAL(25, "8" , "WALLET"),
    TEF_OUTROS(24, "0", "OTHER");

    companion object {
        /**
         * A linear scan over distinct codes, so 25 always yields "8" and 24 yields "0".
         */
        fun getCode(code: Int): String? {
            for (value in values()) {
                if (value.code == code) {
                    return value.value
                }
            }
            return null
        }

        /**
         * Returns null for any code not listed, such as 26.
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
