package br.com.velmeno.payment.pwdata

/**
 * A null operation byte never matches; otherwise the bytes are compared directly.
 */
fun PWOPER.sameAs(other: Byte?) = other?.let { this.byte == it } ?: false
