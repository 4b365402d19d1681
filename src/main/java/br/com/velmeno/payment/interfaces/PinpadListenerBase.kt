/*
 * Extends PinpadListener with a suspend menu receiver and mutable counters and flags for card
 * removal, integration, typing and command id.
 */
package br.com.velmeno.payment.interfaces

import br.com.talrezo.pgweblib.entidades.PinpadListener

interface PinpadListenerBase : PinpadListener {
    suspend fun receiveMenu(posMenu: Int)
    var contRemoveCard: Int
    var isIntegration: Boolean
    var allowTyping: Boolean
    var typedTransaction: Boolean
    var commandId: Int
}
