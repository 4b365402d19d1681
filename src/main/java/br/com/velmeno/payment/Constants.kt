package br.com.velmeno.payment

/**
 * Sinalizadores de dispositivo e de modo de compilação
 */
const val isQ3 = false
/**
 * These are const, so they are fixed at compile time and changing one means rebuilding.
 */
const val isC6 = false
const val isN910 = false
const val isGPOS760 = false
const val isGPOS720 = false
const val isGPOS790 = false
const val isDevicePhone = true
const val isCert = false
const val isAutomacao = true
const val isSunmi = false
const val isIntegrado = false
const val isPG = true
