/*
 * Registers a lifecycle observer built from lambdas, each defaulting to a no-op, so callers pass
 * only the events they need.
 */
package br.com.lanranex.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.addObserver(
    onCreate: (owner: LifecycleOwner) -> Unit = {},
    onDestroy: (owner: LifecycleOwner) -> Unit = {},
    onPause: (owner: LifecycleOwner) -> Unit = {},
    onResume: (owner: LifecycleOwner) -> Unit = {},
    onStart: (owner: LifecycleOwner) -> Unit = {},
    onStop: (owner: LifecycleOwner) -> Unit = {}
) {
    // Each call adds a separate observer, so calling twice fires both sets of lambdas.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Here onCreate(owner) calls the captured parameter, not this override, because locals
        // take priority over members.
        override fun onCreate(owner: LifecycleOwner) = onCreate(owner)
        override fun onDestroy(owner: LifecycleOwner) = onDestroy(owner)
        override fun onPause(owner: LifecycleOwner) = onPause(owner)
        override fun onResume(owner: LifecycleOwner) = onResume(owner)
        override fun onStart(owner: LifecycleOwner) = onStart(owner)
        override fun onStop(owner: LifecycleOwner) = onStop(owner)
    })
}
