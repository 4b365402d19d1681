package br.com.velmeno.payment.interfaces

/**
 * The first two flags are read-only; the last two are writable.
 */
interface PDC {
    val isFirstPortalAccess: Boolean
    val isInstalled: Boolean
    var isFirstAccess: Boolean
    var isAutoatendimento: Boolean
}
