package br.com.velmeno.payment.interfaces

import br.com.talrezo.pgweblib.entidades.PinpadListener

interface PinpadListenerBase : PinpadListener {
    /**
     * Only receiveMenu suspends; the remaining members are getter and setter pairs for listener
     * state.
     */
    suspend fun receiveMenu(posMenu: Int)
    fun getContRemoveCard(): Int
    fun setContRemoveCard(contSwipeCard: Int)
    fun isIntegration(): Boolean
    fun setIntegration(isIntegration: Boolean)
    fun setAllowTyping(show: Boolean)
    fun getAllowTyping(): Boolean
    fun setTypedTransaction(typedTransaction: Boolean)
    fun getTypedTransaction(): Boolean
    fun getCommandId(): Int
    fun setCommandId(commandId: Int)
}
