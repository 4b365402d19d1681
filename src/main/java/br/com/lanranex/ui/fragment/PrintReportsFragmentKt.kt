package br.com.lanranex.ui.fragment

/**
 * Six digits with no separators: day, month, then a two-digit year.
 */
private const val PATTERN_DATE = "ddMMyy"
