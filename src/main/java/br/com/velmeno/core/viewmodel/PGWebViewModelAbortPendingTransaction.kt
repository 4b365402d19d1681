/*
 * Clears both pinpad flags and asks the interactor to abort, only when forced or a pinpad command
 * is pending.
 */
package br.com.velmeno.core.viewmodel

internal fun PGWebViewModel.abortPendingTransaction(absoluteIgnorePPCheck: Boolean) {
    if(absoluteIgnorePPCheck || ppCommand) {
        ppCommand = false
        ppCommandMenu = false
        pgwebInteractor.abort()
    }
}
