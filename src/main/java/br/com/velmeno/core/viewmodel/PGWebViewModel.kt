package br.com.velmeno.core.viewmodel

/**
 * Compile-time constant, so this flag cannot change at runtime.
 */
private const val timeoutEnabled = true
