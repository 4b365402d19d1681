package br.com.lanranex.ui.fragment

/**
 * File-private delays; the transaction status delay is twice the printer status delay.
 */
private const val DELAY_STATUS_PRINTER = 1500L
private const val DELAY_STATUS_TRANSACTION = 3000L
