/*
 * Turns a connection state into its type and connected flag, so distinctUntilChanged compares both
 * values together.
 */
package br.com.velmeno.core.viewmodel

import br.com.velmeno.features.itens.connection.Connection

internal object ConnectionStateToPair : (Connection.State) -> Pair<Connection.Type, Boolean> {
    override fun invoke(state: Connection.State) = state.type to state.isConnected
}
