package br.com.lanranex.model.innerFragments

/**
 * Sealed: implementations must live in this module and package.
 */
sealed interface DefinedModel
