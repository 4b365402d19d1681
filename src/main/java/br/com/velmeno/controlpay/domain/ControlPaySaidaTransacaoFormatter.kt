/*
 * Builds a block of "PWINFO_NAME = value" lines, each ended by CR LF, from a finished transaction
 * and from results held by the PGWeb library, then passes the block to a caller's callback.
 * formatPGWeb is the entry point and returns at once. The work runs in a coroutine: getPWInfos
 * reads most fields from pgwebLib, and takes the receipts, date, result message and result code
 * from the SaidaTransacao, using getReceiptLists to collect the four receipt lists.
 */
package br.com.velmeno.controlpay.domain

import br.com.velmeno.controlpay.model.ControlPayReceipts
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.pgweblib.PGWebLib
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ControlPaySaidaTransacaoFormatter @Inject constructor(
    private val pgwebLib: PGWebLib
) {

    fun formatPGWeb(
        saidaTransacao: SaidaTransacao? = null,
        callbackPWInfoValues: (String) -> Unit
    ) {
        // Each call starts a new scope that nothing keeps or cancels, so the function returns
        // immediately and the callback runs later.
        CoroutineScope(Dispatchers.Default).launch {
            val pwinfoValues = withContext(Dispatchers.IO){
                getPWInfos(saidaTransacao)
            }

            // The callback runs on a Default dispatcher thread, not on the main thread, so UI work
            // inside it must switch threads itself.
            callbackPWInfoValues(pwinfoValues)
        }
    }

    private fun getPWInfos(saidaTransacao: SaidaTransacao?): String {
        val stringBuilder = StringBuilder()
        // A null transaction yields exactly one line, which marks the operation as cancelled, and
        // no library lookup is made.
        if (saidaTransacao == null) {
            stringBuilder.append("PWINFO_RESULTMSG = ${"CANCELADA"}\r\n")
        } else {
            // These entries are filled from the transaction output below
            val exclusionPWInfoList = listOf(
                "RCPTMERCH",
                "RCPTCHOLDER",
                "RCPTCHSHORT",
                "RCPTFULL",
                "DATETIME",
                "RESULTMSG",
            )

            PWINFO.entries.forEach { pwinfo ->
                if (!exclusionPWInfoList.contains(pwinfo.name)) {
                    // Fields with no value in the library are left out entirely; ampersands in a
                    // value are written as %26, so A&B becomes A%26B.
                    val value = pgwebLib.getResult(pwinfo.short)
                    if (value != null) {
                        stringBuilder.append("PWINFO_${pwinfo.name} = ${value.replace("&", "%26")}\r\n")
                    }
                }
            }
            val receipts = getReceiptLists(saidaTransacao)
            // Receipt lines are joined with no separator and get the same %26 escaping as the
            // library values.
            val rcptmerch = receipts.estabDiffReceiptList?.joinToString("") { it }?.replace("&", "%26")
            val rcptcholder = receipts.cliDiffReceiptList?.joinToString("") { it }?.replace("&", "%26")
            val rcptshort = receipts.cliReduReceiptList?.joinToString("") { it }?.replace("&", "%26")
            val rcptfull = receipts.fullReceiptList?.joinToString("") { it }?.replace("&", "%26")
            // Gives a fourteen-digit timestamp from year down to seconds; the DATETIME line is
            // written only when the transaction carries a date.
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val dateTime = saidaTransacao.obtemDataHoraTransacao()?.let { dateFormat.format(it) }
            stringBuilder.append("PWINFO_RCPTMERCH = ${rcptmerch}\r\n")
            stringBuilder.append("PWINFO_RCPTCHOLDER = ${rcptcholder}\r\n")
            stringBuilder.append("PWINFO_RCPTCHSHORT = ${rcptshort}\r\n")
            stringBuilder.append("PWINFO_RCPTFULL = ${rcptfull}\r\n")
            if (dateTime != null) {
                stringBuilder.append("PWINFO_DATETIME = $dateTime\r\n")
            }
            stringBuilder.append("PWINFO_RESULTMSG = ${saidaTransacao.obtemMensagemResultado()}\r\n")
            stringBuilder.append("PWINFO_CPEXECTRANSACRESP = ${saidaTransacao.obtemResultadoTransacao()}\r\n")
        }

        val pwinfoValues = stringBuilder.toString()

        return pwinfoValues
    }

    private fun getReceiptLists(saidaTransacao: SaidaTransacao?): ControlPayReceipts {
        // The arguments are positional, so their order must match the constructor of
        // ControlPayReceipts.
        return ControlPayReceipts(
            saidaTransacao?.obtemComprovanteCompleto(),
            saidaTransacao?.obtemComprovanteDiferenciadoLoja(),
            saidaTransacao?.obtemComprovanteDiferenciadoPortador(),
            saidaTransacao?.obtemComprovanteReduzidoPortador()
        )
    }
}
