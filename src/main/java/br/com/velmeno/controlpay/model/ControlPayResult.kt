/*
 * Success wraps an untyped response, while Error holds a code and a message that defaults to
 * empty.
 */
package br.com.velmeno.controlpay.model

sealed class ControlPayResult {
    data class Success(val response: Any) : ControlPayResult()
    data class Error(val errorCod : Int, val message: String = "") : ControlPayResult()
}
