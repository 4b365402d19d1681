/*
 * Maps a card type code string to its enum constant, falling back to OTHER when no constant has
 * that code.
 */
package br.com.lanranex.enum_

enum class CardType(val id: String) {
    CREDIT("01"),
    DEBIT("02"),
    VOUCHER("04"),
    PRIVATE_LABEL("08"),
    FROTA("16"),
    OTHER("128");

    companion object {
        fun getType(id: String): CardType = try {
            CardType.values().firstOrNull { it.id == id } ?: OTHER
        } catch (e: Exception) {
            OTHER
        }
    }
}
