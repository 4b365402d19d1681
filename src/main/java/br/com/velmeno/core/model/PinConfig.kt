/*
 * Holds an integer pins value and a message as an immutable data class with value equality.
 */
package br.com.velmeno.core.model

data class PinConfig(val pins: Int, val message: String)
