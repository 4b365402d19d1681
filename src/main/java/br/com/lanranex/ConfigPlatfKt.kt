@file:JvmName("ConfigPlatfKt")

package br.com.lanranex

/**
 * getApnCorrect compares against this exact, case-sensitive name.
 */
internal const val APN_NAME = "C6Pay"

internal const val APN_OK = 0

/**
 * Shared failure code. -1 also marks values that could not be read.
 */
internal const val RESULT_INVALID = -1
