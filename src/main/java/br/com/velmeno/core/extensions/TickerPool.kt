/*
 * Queues elements sent from any thread and feeds them, oldest first, one per tick to a suspend
 * callback running in a coroutine launched on construction. send adds at the head of a LinkedList
 * locked on itself. Each tick the loop calls dumpCollecting, which removes the tail only when the
 * callback returns true, so a false result retries the same element next tick. dump empties the
 * list at once and can log each element first.
 */
package br.com.velmeno.core.extensions

import android.util.Log
import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class TickerPool<T>(
    private val scope: CoroutineScope,
    private val tickerTime: Long = 20,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    private val job: Job = SupervisorJob(),
    private val tickerObjects: suspend TickerPool<T>.(T) -> Boolean
) {

    companion object {
        const val DEBUG = false
    }

    @Volatile
    private var dumping = false

    private fun TAG() = "${javaClass.simpleName} into ->${Thread.currentThread().name}"

    private val emptyDumpCollector: suspend TickerPool<T>.(T) -> Boolean = { _ -> false }
    private val list = LinkedList<T>()

    init {
        scope.launch {
            withContext(dispatcher) {
                // Stops once either the scope's coroutine or the supplied job is cancelled, so
                // cancelling job alone ends the loop at its next check.
                while (isActive && job.isActive) {
                    if (synchronized(list) { dumping && list.isNotEmpty() }) {
                        synchronized(list) { list.clear() }
                        dumping = false
                    } else {
                        dumpCollecting(tickerObjects)
                        // Only one element is handled per pass: with the default 20 ms, at most
                        // about 50 elements per second reach the callback.
                        delay(tickerTime)
                    }
                }
            }
        }
    }

    fun send(newElement: T) {
        synchronized(list) { list.push(newElement) }
    }

    // Hands the oldest element to the collector and removes it once the collector returns true.
    suspend fun dumpCollecting(collector: suspend TickerPool<T>.(T) -> Boolean = emptyDumpCollector) {
        // last() throws on an empty list; runCatching turns that into null so the call does
        // nothing.
        val element: T? = runCatching { synchronized(list) { list.last() } }.getOrNull()
        if (element != null) {
            if (collector.invoke(this@TickerPool, element)) {
                synchronized(list) { list.pollLast() }
            }
        }
    }

    fun dump(logging: Boolean) {
        synchronized(list) {
            dumping = true
            if (logging) {
                list.forEach { Log.i(TAG(), it.toString()) }
            }
            list.clear()
            dumping = false
        }
    }
}
