package br.com.velmeno.payment.model

enum class MenuType {
    LINE,
    COLUMN
}
