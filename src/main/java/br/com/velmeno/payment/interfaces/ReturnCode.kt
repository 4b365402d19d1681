package br.com.velmeno.payment.interfaces

//  VelmeNo returns code Interface
interface ReturnCode {
    /**
     * The result is nullable; callers must handle codes with no mapped text.
     */
    fun getMapValue(valor: Int): String?
}
