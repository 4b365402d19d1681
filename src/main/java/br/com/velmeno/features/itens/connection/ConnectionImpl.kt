package br.com.velmeno.features.itens.connection

import android.content.Context
import br.com.velmeno.features.itens.connection.Connection.State
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose

/**
 * Implementation of [Connection] backed by a [ConnectionManager].
 * @property [manager] The device's connection state manager
 * @see [connections]
 */
class ConnectionImpl @Inject constructor(
    @ApplicationContext context: Context
) : Connection {


    /**
     * Current state of the connection
     * @return The current state of the connection
     */
    override fun getState() = State(isConnected(), manager.getType())

    /**
     * Check if a device is online using [ConnectionManager]
     * @return True if is connected
     */
    override fun isConnected() = manager.isConnected()

    /**
     * LiveData of the connection state. Registers in [ConnectionManager.registerCallback] while active
     * and unregisters in [LiveData.onInactive].
     * @return LiveData of the connection state
     */
    override fun state(): LiveData<State> = StateObserver()

    /**
     * Provide a flow stream of the connection state. Emits the current state first and then
     * the new state after each connection change, skipping repeated values.
     * @return Flow stream of the connection state
     */
    override fun stateFlow(): Flow<State> {
        // distinctUntilChanged compares State by data-class equality, so two reads of State(true,
        // WIFI) in a row emit once.
        return callbackFlow {
            val callback = object : ConnectionCallback {
                override fun onConnectionChanged() {
                    // Runs in the producer scope, so a pending delayed send is cancelled when
                    // collection stops.
                    launch {
                        // Waits briefly before reading the new state
                        delay(2000)
                        trySend(getState())
                    }
                }
            }
            // Registration comes before the first read so a change in between is not missed; the
            // later read brings the state up to date.
            manager.registerCallback(callback)
            launch { trySend(getState()) }
            awaitClose { manager.unregisterCallback(callback) }
        }.distinctUntilChanged()
    }

    /**
     * LiveData that posts the connection state when it becomes active and after each connection change.
     * @property [scope] Scope in which the state updates are posted
     * @property [callback] Handles the callback of connection state changes
     */
    private inner class StateObserver : LiveData<State>() {

        /**
         * SupervisorJob keeps one failed update from cancelling the scope, which must stay usable
         * across activations.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        private val callback: ConnectionCallback = object : ConnectionCallback {
            override fun onConnectionChanged() {
                scope.launch {
                    // Waits briefly before reading the new state
                    delay(2000)
                    postValue(getState())
                }
            }
        }

        /**
         * Posts the current state and registers for connection changes.
         * @see [ConnectionManager.registerCallback]
         */
        override fun onActive() {
            super.onActive()
            // postValue hands the value to the main thread; if several are posted before it runs,
            // only the last is delivered.
            postValue(getState())
            manager.registerCallback(callback)
        }

        /**
         * Unregisters from connection changes and cancels pending updates.
         * @see [ConnectionManager.unregisterCallback]
         */
        override fun onInactive() {
            super.onInactive()
            manager.unregisterCallback(callback)
            // cancelChildren, not cancel, so delayed posts are dropped but the scope still works
            // the next time the LiveData becomes active.
            scope.coroutineContext.cancelChildren()
        }
    }

    private val manager : ConnectionManager = ConnectionManagerImpl(context)

}
