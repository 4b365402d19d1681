/*
 * Pairs a ControlPayType with an optional ControlPayResult; two instances are equal only when both
 * fields are equal.
 */
package br.com.velmeno.controlpay.model

data class ControlPayData(val cpType: ControlPayType, val controlPayResult: ControlPayResult?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ControlPayData

        if (cpType != other.cpType) return false
        if (controlPayResult != other.controlPayResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cpType.hashCode()
        // A null result adds 0, so the hash is then 31 times the type's hash.
        result = 31 * result + (controlPayResult?.hashCode() ?: 0)
        return result
    }
}
