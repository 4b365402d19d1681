package br.com.lanranex.ui.fragment

/**
 * Battery threshold as a whole-number percentage, not a fraction.
 */
private const val PERCENTAGE_BATTERY_DISCHARGED = 6
