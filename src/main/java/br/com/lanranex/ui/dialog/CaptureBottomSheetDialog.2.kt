package br.com.lanranex.ui.dialog

/**
 * The key constant's string value is the same as its name.
 */
const val KEY_INPUT = "KEY_INPUT"
