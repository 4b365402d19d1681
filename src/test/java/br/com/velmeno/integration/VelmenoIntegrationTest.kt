package br.com.velmeno.integration

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import br.com.lanranex.Application
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.velmeno.integration.service.IntegrationService
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Other apps and the payment app, through the real Application: the legacy reply to an app that
 * bound the payment service (J20) and a confirmation broadcast by another app (J21).
 */
@RunWith(RobolectricTestRunner::class)
class VelmenoIntegrationTest {

    private fun <T : Any> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun legacyReplyIsSentAsTheResultUri() {
        val received = mutableListOf<Message>()
        val client = Messenger(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        val service = IntegrationService().apply { onServiceConnected(null, client.binder) }
        val saida = SaidaTransacao().apply {
            informaOperacao(Operacoes.VENDA); informaResultadoTransacao(0); informaMensagemResultado("TRANSACAO APROVADA")
            informaNsuHostOriginal("000000123"); informaNsuLocalOriginal("000045")
        }
        service.enviaMensagem(saida, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        val old = received[0].data.getString("SaidaTransacao")!!
        assertTrue(old, old.startsWith("app://payment/output?") && old.contains("transactionResult=0")
            && old.contains("resultMessage=TRANSACAO%20APROVADA") && old.contains("operation=VENDA")
            && old.contains("originalTerminalNsu=000045"))
    }

    @Test
    fun confirmationBroadcastUndoesTheSale() {
        val app = RuntimeEnvironment.getApplication() as Application
        val maker = app.transactionMaker
        await { app.pgInitState.value.takeIf { it } }
        fun run(oper: PWOPER, params: Map<Short, String>): String {
            runBlocking {
                assertEquals(0, maker.pgNewTransaction(oper.byte))
                assertEquals(0, maker.pgAddParams(HashMap(params)))
                maker.pgExecuteTransaction()
            }
            return await { maker.pgGetResult(PWINFO.RESULTMSG.short) }
        }
        assertEquals("INSTALACAO EFETUADA", run(PWOPER.INSTALL, mapOf(PWINFO.POSID.short to "4321",
            PWINFO.MERCHCNPJCPF.short to "12345678000190", PWINFO.DESTTCPIP.short to "127.0.0.1:443")))
        assertEquals("TRANSACAO APROVADA", run(PWOPER.SALE, mapOf(PWINFO.TOTAMNT.short to "1234")))
        val id = listOf(PWINFO.REQNUM, PWINFO.AUTLOCREF, PWINFO.AUTEXTREF, PWINFO.VIRTMERCH, PWINFO.AUTHSYST)
            .joinToString(".") { maker.pgGetResult(it.short)!! }

        app.sendBroadcast(Intent("br.com.talrezo.confirmation.TRANSACTION")
            .putExtra("uri", "app://confirmation/confirmation?transactionStatus=DESFEITO_MANUAL&confirmationTransactionId=$id"))
        shadowOf(Looper.getMainLooper()).idle()

        run(PWOPER.RPTTRUNC, emptyMap())
        val report = maker.pgGetResult(PWINFO.RCPTFULL.short)!!
        assertTrue(report, report.contains("VENDAS: 0"))
    }
}
