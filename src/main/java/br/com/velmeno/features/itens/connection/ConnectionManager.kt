package br.com.velmeno.features.itens.connection

/**
 * Accesses and monitors changes to the network connection state.
 * Uses [ConnectionCallback] to notify when the connection state changes.
 * @see [Connection.Type]
 * @see [ConnectionImpl]
 */
internal interface ConnectionManager {

    /**
     * Returns whether the device is connected
     * @return True if connected
     */
    fun isConnected(): Boolean

    /**
     * Returns the current network type
     * @return The type of connection currently
     */
    fun getType(): Connection.Type

    /**
     * Registers the callback to be notified when a network becomes available or is lost.
     * @param [callback] State callback
     * @see [ConnectionCallback.onConnectionChanged]
     */
    fun registerCallback(callback: ConnectionCallback)

    /**
     * Unregisters the callback to stop the notifications to [ConnectionCallback]
     * @param [callback] State callback
     * @see [ConnectionCallback.onConnectionChanged]
     */
    fun unregisterCallback(callback: ConnectionCallback)
}
