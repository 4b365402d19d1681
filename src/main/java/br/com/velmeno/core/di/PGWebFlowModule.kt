/*
 * Keeps one subscription to the receptor's TransactionData flow alive in a caller-given scope,
 * passing each item to a suspend action. The next item waits until that action returns.
 */
package br.com.velmeno.core.di

import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.TransactionData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class PGWebFlowModule @Inject constructor(
    private val pgwebReceptor: PGWebReceptor
) {

    private var job: Job? = null

    fun start(scope: CoroutineScope, onAction: suspend (TransactionData) -> Unit) {
        // Cancelling the earlier job first means a second start replaces the previous collection
        // instead of adding a parallel one.
        job?.cancel()
        job = pgwebReceptor.flow.onEach { data ->
            onAction(data)
        }.launchIn(scope)
    }
}
