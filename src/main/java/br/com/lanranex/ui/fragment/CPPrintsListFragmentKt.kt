package br.com.lanranex.ui.fragment

/**
 * Six-character date with two-digit day, month and year and no separators.
 */
internal const val PATTERN_DATE = "ddMMyy"
