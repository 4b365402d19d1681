/*
 * Boolean flags: two read-only checks, plus get/set pairs for first access and autoatendimento.
 */
package br.com.velmeno.payment.interfaces

interface PDC {
    fun isFirstPortalAccess(): Boolean
    fun isInstalled(): Boolean
    fun isFirstAccess(): Boolean
    fun setFirstAccess(value: Boolean)
    fun isAutoatendimento(): Boolean
    fun setAutoatendimento(value: Boolean)
}
