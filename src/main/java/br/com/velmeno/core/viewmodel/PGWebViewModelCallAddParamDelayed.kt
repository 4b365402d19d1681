/*
 * Reopens the callAddParam gate 300 ms after closing it, so repeated taps send nothing.
 */
package br.com.velmeno.core.viewmodel

import kotlinx.coroutines.delay

internal suspend fun PGWebViewModel.callAddParamDelayed() {
    delay(300)
    shouldProceed.set(true)
}
