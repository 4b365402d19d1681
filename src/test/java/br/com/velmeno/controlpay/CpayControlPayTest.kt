package br.com.velmeno.controlpay

import android.os.Looper
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import br.com.velmeno.controlpay.di.ControlPayModuleProvides
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl
import br.com.velmeno.controlpay.domain.ControlPayReceptorImpl
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl
import br.com.velmeno.controlpay.domain.PGWebTransactionImpl
import br.com.velmeno.controlpay.domain.SDKControlPayImpl
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.stub.ControlPayServer
import br.com.velmeno.core.viewmodel.ControlPayViewModel
import com.microsoft.windowsazure.messaging.NotificationHub
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ControlPay jobs (J2, J4, J9, J23) through ControlPayViewModel and SDKControlPayImpl, over
 * HTTPS to the app's own base url, which the test JVM's hosts file points at the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CpayControlPayTest {

    private val url = "https://api.controlpay.com.br/"
    private val server = ControlPayServer()

    @Before fun start() = server.start()

    @After fun stop() = server.stop()

    private val app = RuntimeEnvironment.getApplication()
    private val userData = ControlPayUserDataImpl(app)
    private val receptor = ControlPayReceptorImpl()
    private val vm = ControlPayViewModel(
        receptor,
        ControlPayModuleProvides.provideControlPayCryptoImpl(ControlPayModuleProvides.provideRandomHelper(), ControlPayModuleProvides.providesRsaEx()),
        PGWebTransactionImpl(),
        SDKControlPayImpl(app).also { it.controlPayReceptor = receptor; it.controlPayUserData = userData },
        userData,
        ControlPaySaidaTransacaoFormatter(PGWebLibImpl(app)),
        ControlPayNotificationsImpl(app, ControlPayModuleProvides.provideSenderId(), ControlPayModuleProvides.provideHubName(), ControlPayModuleProvides.provideHubListenConnectionString())
    )

    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /** J2 as LoginFragment runs it, then the virtual terminal that the pending payments need. */
    private fun activate(cpf: String) {
        userData.path = url
        vm.instalacaoTerminalFisicoControlPay(TerminalFisicoInstalaRequest(cpf, "4321", "SN-$cpf", vm.criaChave()), url)
        assertTrue(await { vm.loginInstallationCPResultLiveData.value } is ControlPayResult.Success)
        vm.getDadosTerminalVirtual()
        assertTrue(await { vm.installationControlPayResultLiveData.value } is ControlPayResult.Success)
    }

    @Test
    fun activationKeepsTheTerminalAndItsKey() {
        activate("12345678909")
        assertEquals("4321", userData.dadosTerminalFisico!!.pontoCaptura)
        assertEquals("12345678909", userData.dadosPessoa!!.cpfCnpj)
        assertEquals(userData.dadosTerminalFisico!!.id, userData.dadosTerminalVirtual!!.terminalFisico.id)
    }

    @Test
    fun pendingPaymentIsListedPutInOperationAndFinalised() {
        activate("11222333000181")
        val pending = server.addPagamentoExterno("11222333000181", "R$ 12,34", 21, "Crédito", 1, "Pedido 7")
        vm.getPagamentosExterno()
        val listed = await { vm.transactionsListLiveData.value }.pagamentosExternos
        assertEquals(listOf(pending.id), listed.map { it.id })

        vm.initPagamentoExterno(listed[0])
        await { userData.dadosPagamentoExternoCorrente?.takeIf { it.pagamentoExternoStatus.id == ControlPayServer.EM_OPERACAO } }
        vm.getPagamentosExterno()
        assertTrue(await { vm.transactionsListLiveData.value?.takeIf { it.pagamentosExternos.isEmpty() } }.pagamentosExternos.isEmpty())

        vm.finalizaPagamentoExterno(SaidaTransacao().apply {
            informaResultadoTransacao(0)
            informaMensagemResultado("TRANSACAO APROVADA")
        })
        assertEquals(true, await { vm.transactionFinishedLiveData.value })
        val finalised = server.pagamentoExterno(pending.id)
        assertEquals(ControlPayServer.FINALIZADO, finalised.pagamentoExternoStatus.id)
        assertEquals("TRANSACAO APROVADA", finalised.mensagemRespostaAdquirente)
        assertTrue(finalised.respostaAdquirente.contains("PWINFO_CPEXECTRANSACRESP = 0\r\n"))
    }

    @Test
    fun printIntentsOfTheDayAreListed() {
        activate("98765432100")
        server.addIntencaoImpressao("98765432100", "Pedido 9", "2 x CAFE   R$ 9,00")
        val today = SimpleDateFormat("ddMMyy", Locale.US).format(Date())
        vm.getDadosImpressão(IntencaoImpressaoGetByFiltrosFormattedRequest(arrayListOf(userData.dadosPessoa!!.id), today, today))
        val printed = await { vm.impressaoFormmatedLiveData.value }.intencoesImpressoes
        assertEquals(listOf("Pedido 9" to "2 x CAFE   R$ 9,00"), printed.map { it.referencia to it.conteudo })
    }

    @Test
    fun pushSubscriptionRegistersTheTerminalsTopic() {
        activate("52998224725")
        NotificationHub.registrations.clear()
        vm.subscribeToNotifications("token")
        val pessoa = userData.dadosPessoa!!.id
        val terminal = userData.dadosTerminalVirtual!!
        val registration = await { NotificationHub.registrations["notificationHub/YOUR_SENDER_ID/simpleTemplate"] }
        assertEquals(setOf("$pessoa.${terminal.identificadorTef}-${terminal.id}-TerminalPush"), registration.tags)
    }

    @Test
    fun keyTheServerNeverGaveIsRefused() {
        activate("39053344705")
        userData.key = "0123456789abcdef"
        vm.getDadosTerminalVirtual()
        val refused = await { vm.installationControlPayResultLiveData.value as? ControlPayResult.Error }
        assertEquals(ControlPayResult.Error(401, "Chave inválida"), refused)
    }
}
