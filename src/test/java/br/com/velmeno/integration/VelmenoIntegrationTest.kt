package br.com.velmeno.integration

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.velmeno.integration.service.IntegrationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reply to an app that bound the payment service (J20) in the legacy form goes out as the
 * result URI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VelmenoIntegrationTest {

    @Test
    fun legacyReplyIsSentAsTheResultUri() {
        val received = mutableListOf<Message>()
        val client = Messenger(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        val service = IntegrationService().apply { onServiceConnected(null, client.binder) }
        val saida = SaidaTransacao().apply {
            informaOperacao(Operacoes.VENDA); informaResultadoTransacao(0); informaMensagemResultado("TRANSACAO APROVADA")
        }
        service.enviaMensagem(saida, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        val old = received[0].data.getString("SaidaTransacao")!!
        assertTrue(old, old.startsWith("app://payment/output?") && old.contains("transactionResult=0")
            && old.contains("resultMessage=TRANSACAO%20APROVADA") && old.contains("operation=VENDA"))
    }
}
