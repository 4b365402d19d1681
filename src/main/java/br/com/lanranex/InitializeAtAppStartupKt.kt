@file:JvmName("InitializeAtAppStartupKt")

package br.com.lanranex

/**
 * Milliseconds, as passed to delay in DefaultInitializeAtAppStartup.initialize.
 */
internal const val STARTUP_DELAY = 300L
