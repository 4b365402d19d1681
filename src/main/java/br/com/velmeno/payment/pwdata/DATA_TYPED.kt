/*
 * Lists the input validation kinds, each paired with the integer code held in int.
 */
package br.com.velmeno.payment.pwdata

enum class DATA_TYPED(val int: Int) {
    VALIDATION_NONE(0),
    VALIDATION_NOT_EMPTY(1),
    VALIDATION_MOD10(2),
    VALIDATION_CPF_CNPJ(3),
    VALIDATION_MMAA(4),
    VALIDATION_DDMMAA(5),
    VALIDATION_CONFIRM(6)
}
