package br.com.velmeno.payment.domain

/**
 * Payment-mode identifiers; the string itself is the value consumers receive.
 */
const val PAYMNTMODE_CARD = "CARD_PAYMENT"

const val PAYMNTMODE_QR = "QR_PAYMENT"
