package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine

//pin pad pairing Configuration
interface PinpadConfig {
    fun pinpadTest(): Int
    /**
     * Machine is nullable, so pairing must handle a null argument.
     */
    fun pinpadPairing(machine: Machine?)
}
