@file:JvmName("MenuDrawerKt")

package br.com.lanranex.interfaces

/**
 * Constant strings. Changing their text changes anything compared against them.
 */
const val ClearTitle = "0x0_ClearTitle"
const val LastTitle = "0x1_LastTitle"
const val ClearSubTitle = "0x2_ClearSubTitle"
