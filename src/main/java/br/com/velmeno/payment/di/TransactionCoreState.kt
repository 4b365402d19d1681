package br.com.velmeno.payment.di

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Responsável por controlar o status da transação
 */
@Singleton
class TransactionCoreState @Inject constructor() {
    @Volatile
    var execTransactionRunning: Boolean = false
}
