package br.com.velmeno.features.itens.selftest.pinpad

/**
 * Kept as Byte so each value can go straight into a byte array without conversion.
 */
const val NULL_BYTE: Byte = 0x00
const val ETB: Byte = 0x17
const val ASCII_SEVEN: Byte = 0x37
const val ASCII_THREE: Byte = 0x33
const val SYN: Byte = 0x16
const val DC3: Byte = 0x13
const val ASCII_SIX: Byte = 0x36
