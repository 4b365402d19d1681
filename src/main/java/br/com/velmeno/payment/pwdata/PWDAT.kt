package br.com.velmeno.payment.pwdata

/**
 * Data types of the PGWeb library, compared with GetData.tipoDeDado and pinpad command ids.
 */
enum class PWDAT(val byte: Byte) {
    MENU(1),
    TYPED(2),
    CARDINF(3),
    USERAUTH(17),
    DSPQRCODE(20)
}
