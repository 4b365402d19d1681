/*
 * A file-private Boolean supplier that returns false on every call.
 */
package br.com.lanranex.ui.activity

private object AlwaysFalseProvider : () -> Boolean {
    override fun invoke() = false
}
