/*
 * Contract for the device details shown by the self-test. It has read-only strings for identity,
 * build and network data, navigation bar toggles, and a screen brightness setter that takes a
 * context and an Int level. The companion's three model checks always return false, so a check
 * against any of these models never matches.
 */
package br.com.velmeno.features.itens.selftest.settings

import android.content.Context

interface TestDeviceGlobalSettings {

    val firmware: String
    val buildNumber: String
    val serial: String
    val model: String
    val bootVersion: String
    val partNumber: String
    val customerId: String
    val appVersion: String
    val PCIVersion: String
    val ABI: String
    val buildVersion: String
    val basebandVersion: String
    val buildFingerprint: String
    val androidVersion: String

    val IMSI: String
    val wifiMac: String
    val ethernetMac: String



    fun disableNavBar()
    fun enableNavBar()

    fun setScreenBrightness(context:Context, brightness: Int);

    companion object {
        fun isGPOS760(): Boolean {
            return false
        }

        fun isGPOS780(): Boolean {
            return false
        }

        fun isN910(): Boolean {
            return false
        }
    }

}
