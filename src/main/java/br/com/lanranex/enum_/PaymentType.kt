/*
 * Maps a payment type code string to its enum constant, falling back to OTHER when no constant has
 * that code.
 */
package br.com.lanranex.enum_

enum class PaymentType(val id: String) {
    CARD("01"),
    CASH("02"),
    CHEQUE("04"),
    WALLET("08"),
    OTHER("0");

    companion object {
        fun getType(id: String): PaymentType = try {
            PaymentType.values().firstOrNull() { it.id == id } ?: OTHER
        } catch (e: Exception) {
            OTHER
        }
    }
}
