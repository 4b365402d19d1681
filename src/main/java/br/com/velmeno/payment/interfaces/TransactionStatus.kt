package br.com.velmeno.payment.interfaces

//Start transaction status interface
interface TransactionStatus {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun sendT5()
}
