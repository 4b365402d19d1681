/*
 * Lists seven named categories, from CAPTURA and DISPLAY through LEAVE.
 */
package br.com.velmeno.payment.model

enum class DataType {
    CAPTURA,
    DISPLAY,
    MENU,
    PIN,
    TRANSACTION_FINISH,
    HW_TEST,
    LEAVE
}
