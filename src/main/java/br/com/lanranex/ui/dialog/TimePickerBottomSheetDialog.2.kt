package br.com.lanranex.ui.dialog

/**
 * The value equals the constant's name, and readers must use this exact string.
 */
const val KEY_TIME: String = "KEY_TIME"
