package br.com.velmeno.features.itens.connection

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * Gives access to the device's connection state.
 */

interface Connection {

    /**
     * @return True if the device is connected
     */
    fun isConnected(): Boolean

    /**
     * @return Current state of the connection: whether it is connected and the type of connection
     */
    fun getState(): State

    /**
     * Provide a LiveData observer of the connection state
     * @return LiveData of the connection state
     */
    fun state(): LiveData<State>

    /**
     * Provide a flow stream of the connection state
     * @return Flow of the connection state
     */
    fun stateFlow(): Flow<State>

    /**
     * Type of connection possible in a device
     */
    enum class Type {
        CELLULAR,
        WIFI,
        ETHERNET,
        UNKNOWN
    }

    /**
     * Connection data
     * @param isConnected Whether the device is connected
     * @param type The type of the active connection
     */
    data class State(val isConnected: Boolean, val type: Type) {
        override fun toString(): String {
            // Overrides the data-class form, e.g. "[isConnected: true, type: WIFI]".
            return "[isConnected: $isConnected, type: ${type.name}]"
        }
    }

}

// Lazily creates a ConnectionImpl bound to the application context
fun Fragment.connections(): Lazy<ConnectionImpl> = lazy {
    // requireContext throws IllegalStateException if the lazy is first read while the fragment is
    // not attached. The application context keeps the instance from holding the fragment's
    // activity.
    ConnectionImpl(requireContext().applicationContext)
}
