/*
 * Lists operation codes as Bytes, and sameAs checks a nullable raw Byte against one of them, with
 * null never matching.
 */
package br.com.velmeno.payment.pwdata

/**
 * Operation codes of the PGWeb library; the byte is what newTransaction receives.
 */
enum class PWOPER(val byte: Byte) {
    NULL(0),
    INSTALL(1),
    REPRINT(16),
    RPTTRUNC(17),
    RPTDETAIL(18),
    RPTSUMMARY(21),
    ADMIN(32),
    SALE(33),
    SALEVOID(34),
    PREPAID(35),
    CHECKINQ(36),
    SETTLEMNT(40),
    PREAUTH(41),
    PREAUTVOID(42),
    CASHWDRWL(43),
    SALEPRE(47),
    SRCHPREAUTH(55),
    ADDPREAUTH(56),
    PREAUTHCONFIRM(57),
    /**
     * Values above 127 go through toByte() and wrap to negatives, so 0xFB is stored as -5.
     */
    SHOWPDC(0xFB.toByte()),
    VERSION(0xFC.toByte()),
    CONFIG(0xFD.toByte()),
    MAINTENANCE(0xFE.toByte())
}

fun PWOPER.sameAs(other: Byte?) = other?.let { this.byte == it } ?: false
