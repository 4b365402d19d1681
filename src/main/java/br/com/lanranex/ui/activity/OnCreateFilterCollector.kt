package br.com.lanranex.ui.activity

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values that are true
internal class OnCreateFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Boolean at runtime; any other value, or null, makes the cast throw.
        if (value as Boolean) downstream.emit(value)
    }
}
