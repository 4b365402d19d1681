/*
 * Wraps a plain function as an Observer; each onChanged value goes straight to it, and adapters
 * compare equal by the wrapped function.
 */
package br.com.lanranex.ui.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

@Suppress("ClassName", "FunctionName")
private class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) = function(t)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both use the delegate, so two adapters around one function act as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
