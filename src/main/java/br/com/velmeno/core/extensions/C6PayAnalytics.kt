/*
 * Holds event and dimension name constants and writes analytics debug lines under the
 * AnalyticsLogger tag. It also keeps a per-process count of transactions started.
 */
package br.com.velmeno.core.extensions

import android.util.Log

object C6PayAnalytics {

    const val ButtonClickEvent = "button_click"
    const val MenuName = "menu_name"
    const val LateralMenu = "lateral_menu"

    /**
     * Lives as long as the process; nothing in this object resets it.
     */
    private var sessionSells: Int = 0

    fun newTransaction(value: String? = null) {
        Log.d(
            "AnalyticsLogger",
            "newTransaction = ${value?.formatValue() ?: "N/A"}, session=$sessionSells",
        )
        // Incremented after logging, so the first call logs session=0.
        sessionSells++
    }

    fun finishTransaction() {
        Log.d(
            "AnalyticsLogger",
            "finishTransaction: session=$sessionSells",
        )
    }

    /**
     * Returns the Int from Log.d, or null without logging when value is null; the two functions
     * below behave the same way.
     */
    fun generateLogEventSucess(value: String?) = value?.run {
        Log.d("AnalyticsLogger", "$this - status=Sucesso")
    }

    fun generateLogEventError(value: String?) = value?.run {
        Log.d("AnalyticsLogger", "$this - status=Erro")
    }

    fun generateLogEvent(
        value: String?,
        status: String,
    ) =
        value?.run {
            Log.d("AnalyticsLogger", "$this - status=$status")
        }

    object Dimensions {
        object Status {
            /**
             * Interpolating Status yields status, the key written before = in the log lines above.
             */
            override fun toString(): String {
                return "status"
            }

            /**
             * Same text as the hard-coded statuses in generateLogEventSucess and
             * generateLogEventError.
             */
            const val Success = "Sucesso"
            const val Error = "Erro"
            const val Cancelled = "Cancelado"
        }
    }

    object Admin {
        const val Reprint = "reimpressão"
    }

    object Sales {
        const val FirstAccessSell = "first_acess_sell"
        const val Sell = "venda"
    }

    object Transactions {
        const val Transaction = "transaction"
    }

    object Reports {
        const val Detailed = "relatorio_detalhado"
        const val Resumed = "relatorio_resumido"
        const val Synthetic = "relatorio_sintetico"
    }
}
