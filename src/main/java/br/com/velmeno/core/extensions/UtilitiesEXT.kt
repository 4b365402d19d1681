/*
 * Small helpers: a combined null check, shortcuts for launching coroutines and building a
 * TickerPool, and density conversion for numbers.
 */
package br.com.velmeno.core.extensions

import android.content.res.Resources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns true when both are non-null and null otherwise, never false, so it fits ?. and ?:
 * chains.
 */
fun <A, B> notNull(a: A, b: B): Boolean? = if (a != null && b != null) true else null

inline fun CoroutineScope.launchWithContext(
    dispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    job: Job = Job(),
    crossinline block: suspend () -> Unit,
) {
    // Adding job to the context makes block run as its child, so cancelling that job cancels block
    // without cancelling the scope.
    launch { withContext(dispatcher + job) { block() } }
}

inline fun <T> CoroutineScope.tickerPool(
    tickerTime: Long = 20,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    job: Job = SupervisorJob(),
    noinline block: suspend TickerPool<T>.(T) -> Boolean,
) = TickerPool(
    scope = this,
    tickerTime = tickerTime,
    dispatcher = dispatcher,
    job = job,
    tickerObjects = block,
)

/**
 * Multiplies by the system display density, e.g. 8.dp at density 2.0 gives 16.0 pixels.
 */
val Number.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * toInt truncates, so 1.5 pixels becomes 1.
 */
val Number.dpInPixels: Int
    get() = this.dp.toInt()
