/*
 * Filters the source Boolean flow so that collectors see only its true values; false values are
 * dropped.
 */
package br.com.lanranex.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnNewIntentFilterFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(OnNewIntentFilterCollector(collector))
    }
}
