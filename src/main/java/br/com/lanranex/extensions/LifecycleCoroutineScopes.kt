/*
 * Schedules an action after a delay that runs only while the lifecycle is resumed.
 */
package br.com.lanranex.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

inline fun LifecycleCoroutineScope.postDelayedWhenResumed(
    duration: Long,
    crossinline action: () -> Unit
): Job =
    launchWhenResumed {
        // Cancelling the returned Job drops the pending action.
        delay(duration)
        action()
    }
