package br.com.lanranex.ui.fragment.inner

/**
 * Each @ is one character slot; S forms use a two-slot year.
 */
const val DayMonthSYearDate = "@@/@@/@@"

const val MonthSYearDate = "@@/@@"

const val DayMonthYearDate = "@@/@@/@@@@"
