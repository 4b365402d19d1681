/*
 * Holds one ScreenManager and one NavBarManager, both built on the same injected
 * TestDeviceGlobalSettings, so screen tests reach device settings through this ViewModel.
 */
package br.com.velmeno.features.viewmodel

import androidx.lifecycle.ViewModel

import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings

import javax.inject.Inject

class InterfaceTestViewModel @Inject constructor(
    private val deviceGlobalSettings: TestDeviceGlobalSettings,
) : ViewModel() {

    val screenManager = ScreenManager(deviceGlobalSettings)
    val navBarManager = NavBarManager(deviceGlobalSettings)
}
