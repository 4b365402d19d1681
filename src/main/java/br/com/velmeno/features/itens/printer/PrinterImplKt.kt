/*
 * Private device-type flags, each set to false.
 */
package br.com.velmeno.features.itens.printer

private val isSunmi  = false

private val isVerifone  = false

private val isGPOS790  = false

private val isGertec  = false
