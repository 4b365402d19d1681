/*
 * Abstract base for SDK initializers that adds nothing to the SDKInitializer contract.
 */
package br.com.velmeno.features.itens.selftest.sdk

abstract class SDKBootstrap : SDKInitializer
