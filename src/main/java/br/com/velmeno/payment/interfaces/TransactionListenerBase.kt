package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.entidades.TransactionListener

/**
 * getMachine is non-null, so a Machine must be set before it is read.
 */
interface TransactionListenerBase : TransactionListener {
    var machine: Machine

    fun moreDataAddParam(data: String)

    fun pinpadAddMenu(posMenu: Int)
}
