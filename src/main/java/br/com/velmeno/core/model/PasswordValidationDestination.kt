/*
 * Enumerates the four destinations a password validation can lead to.
 */
package br.com.velmeno.core.model

enum class PasswordValidationDestination {
    PINPAD, CONFIGURATION, APPS_LIST, AUTO_TRANSACTION
}
