/*
 * Shared no-op callback; PGWebViewModel resets releaseScreen to it after releasing.
 */
package br.com.velmeno.core.viewmodel

internal object CleanLambda : () -> Unit {
    override fun invoke() = Unit
}
