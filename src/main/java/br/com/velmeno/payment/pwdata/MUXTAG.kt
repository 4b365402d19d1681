/*
 * Holds one Short tag code, and sameAs matches a nullable raw Short against it by value, with null
 * never matching.
 */
package br.com.velmeno.payment.pwdata

enum class MUXTAG(val short: Short) {
    MUXTAG_MENU1(45)
}

fun MUXTAG.sameAs(other: Short?) = other?.let { this.short == it } ?: false
