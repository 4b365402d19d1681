/*
 * A qualifier that separates the injected sender id from other String bindings.
 */
package br.com.velmeno.controlpay.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class SenderId
