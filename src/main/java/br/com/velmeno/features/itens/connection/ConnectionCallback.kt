package br.com.velmeno.features.itens.connection

/**
 * A callback interface that is invoked when the connection changes.
 * @see [ConnectionManager]
 */
internal interface ConnectionCallback {

    /**
     * Invoked when the connection state changes. Registered through [ConnectionManager.registerCallback]
     */
    fun onConnectionChanged()
}
