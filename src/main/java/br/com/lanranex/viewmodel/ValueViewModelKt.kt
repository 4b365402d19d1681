package br.com.lanranex.viewmodel

/**
 * Marker values compared against the title and amount instead of shown text.
 */
internal const val HideTitle = "HideIntrinsicsTitle"
internal const val HideTitleAndDivisor = "HideIntrinsicsTitleAndDivisor"
internal const val HideValueRelatives = "HideValueFieldsRelatives"
