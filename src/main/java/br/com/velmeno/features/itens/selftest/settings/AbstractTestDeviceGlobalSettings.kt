/*
 * Abstract base that adds nothing to the TestDeviceGlobalSettings contract.
 */
package br.com.velmeno.features.itens.selftest.settings

abstract class AbstractTestDeviceGlobalSettings : TestDeviceGlobalSettings
