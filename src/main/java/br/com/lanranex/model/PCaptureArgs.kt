/*
 * Immutable holder for one Capture value, named dataCaptura.
 */
package br.com.lanranex.model

import br.com.velmeno.payment.model.Capture

data class PCaptureArgs(val dataCaptura: Capture)
