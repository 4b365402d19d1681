/*
 * These are the kinds of display message. DisplayMessage parcels each one by name, so renaming a
 * constant breaks reading parcels written earlier.
 */
package br.com.velmeno.payment.model

/**
 * Tipo de uma mensagem de display
 */
enum class DisplayType {
    PROCESSING,
    PROCESSING_HORIZONTAL,
    PRINTING,
    SUCCESS,
    SMS_SUCCESS,
    FAIL,
    INSERT,
    REMOVE,
    QRCODE,
    NO_ANIMATION,
    NONE,
    SELECTED,
    RECEIPT,
    SUCCESS_WITH_BTN,
    PAIRING_SUCCESS,
    TEST_SIM_CARD
}
