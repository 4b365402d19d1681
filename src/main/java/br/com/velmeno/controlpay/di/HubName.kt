/*
 * A qualifier that separates the injected hub name from other String bindings.
 */
package br.com.velmeno.controlpay.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class HubName
