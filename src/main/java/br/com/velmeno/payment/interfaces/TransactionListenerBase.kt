/*
 * Extends TransactionListener with a Machine property and hooks that add a more-data string and a
 * pinpad menu position.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.entidades.TransactionListener

/**
 * machine is non-null.
 */
interface TransactionListenerBase : TransactionListener {
    var machine: Machine

    fun moreDataAddParam(data: String)

    fun pinpadAddMenu(posMenu: Int)
}
