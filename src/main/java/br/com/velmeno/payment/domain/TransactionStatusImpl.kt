/*
 * Forwards sendT5 to the field-injected PGWStatus, which must be set before the call.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.payment.interfaces.TransactionStatus
import br.com.talrezo.pgweblib.PGWStatus

import javax.inject.Inject

class TransactionStatusImpl @Inject constructor(
) : TransactionStatus {

    @Inject
    lateinit var pgwStatus: PGWStatus

    override suspend fun sendT5() {
        pgwStatus.sendT5()
    }

}
