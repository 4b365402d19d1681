/*
 * Names the two kinds of password check: DAY and MONTH.
 */
package br.com.velmeno.payment.enums

enum class PasswordCheckType {
    DAY,
    MONTH
}
