/*
 * A qualifier that separates the injected hub listen connection string from other String bindings.
 */
package br.com.velmeno.controlpay.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class HubListenConnectionString
