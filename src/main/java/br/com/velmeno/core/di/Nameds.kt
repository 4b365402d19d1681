/*
 * Compile-time constants: one string constant and device-type flags, where only isDevicePhone is
 * true.
 */
package br.com.velmeno.core.di

const val PGWEB_LIB_VERSION = "PgWebLibVersion"

const val isDevicePhone = true
const val isGPOS720 = false
const val isGPOS760 = false
const val isGPOS790 = false
const val isSunmi = false
const val isGertec = false
const val isVerifone = false
const val isQ3 = false
const val isN910 = false
const val isCert = false
