/*
 * Adapts a function into a LiveData Observer that passes each value to it; adapters wrapping equal
 * functions are equal and share a hash code.
 */
package br.com.lanranex.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
