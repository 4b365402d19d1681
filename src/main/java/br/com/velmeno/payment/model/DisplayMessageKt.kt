@file:JvmName("DisplayMessageKt")

package br.com.velmeno.payment.model

import br.com.velmeno.payment.R

/**
 * Message and qrCode stay empty, and the shown text comes from resId.
 */
val defaultProcessingDisplay get() = DisplayMessage(message = "",
        qrCode = "",
        type = DisplayType.PROCESSING_HORIZONTAL,
        finished = false,
        displayBackBtn = false,
        resId = R.string.display_processando)

/**
 * Identical to the default processing display except that allowFullscreen is true.
 */
fun getFullScreenProcessingDisplay() = DisplayMessage(message = "",
        qrCode = "",
        type = DisplayType.PROCESSING_HORIZONTAL,
        finished = false,
        displayBackBtn = false,
        resId = R.string.display_processando,
        allowFullscreen = true)
