package br.com.lanranex.ui.activity

/**
 * Supplies a constant false for any condition that takes a Boolean provider.
 */
internal object AlwaysFalseProvider : () -> Boolean {
    override fun invoke() = false
}
