/*
 * Stores the pinpad test return code in ret, falling back to INVPARAM when the call throws.
 */
package br.com.velmeno.core.viewmodel

import br.com.velmeno.payment.pwdata.PWRET

import kotlin.jvm.internal.Ref

internal fun PGWebViewModel.pinpadTestJob(ret: Ref.IntRef) {
    ret.element = runCatching { pgwebInteractor.pinpadTest() }.getOrNull() ?: PWRET.INVPARAM.int
}
