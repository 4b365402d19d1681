package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine

//pin pad pairing Configuration
interface PinpadConfig {
    fun pinpadTest(): Int
    fun pinpadPairing(machine: Machine)
}
