package br.com.velmeno.controlpay

import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import br.com.velmeno.controlpay.di.ControlPayModuleProvides
import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl
import br.com.velmeno.controlpay.domain.ControlPayReceptorImpl
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl
import br.com.velmeno.controlpay.domain.PGWebTransactionImpl
import br.com.velmeno.controlpay.domain.RandomHelperImpl
import br.com.velmeno.controlpay.domain.SDKControlPayImpl
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.stub.ControlPayServer
import br.com.velmeno.core.viewmodel.ControlPayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ControlPayViewModel through SDKControlPayImpl against the ControlPay stand-in: the terminal is
 * activated (J2), finds its virtual terminal and lists the pending payment (J4).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VelmenoControlPayTest {

    private fun <T> await(live: LiveData<T>): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(50)
        }
        fail("no value")
        throw AssertionError()
    }

    @Test
    fun terminalIsActivatedAndListsItsPendingPayment() {
        val server = ControlPayServer().apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            val receptor = ControlPayReceptorImpl()
            val userData = ControlPayUserDataImpl(app)
            val sdk = SDKControlPayImpl(app).apply { controlPayReceptor = receptor; controlPayUserData = userData }
            val vm = ControlPayViewModel(receptor, ControlPayCryptoImpl(RandomHelperImpl(), ControlPayModuleProvides.providesRsaEx()),
                PGWebTransactionImpl(), sdk, userData, ControlPaySaidaTransacaoFormatter(PGWebLibImpl(app)),
                ControlPayNotificationsImpl(app, "sender", "hub", "connection"))

            vm.instalacaoTerminalFisicoControlPay(
                TerminalFisicoInstalaRequest("12345678000190", "4321", "maquina", vm.criaChave()), "https://api.controlpay.com.br/")
            assertTrue(await(vm.loginInstallationCPResultLiveData) is ControlPayResult.Success)
            assertNotNull(userData.key)

            vm.getDadosTerminalVirtual()
            assertTrue(await(vm.installationControlPayResultLiveData) is ControlPayResult.Success)

            server.addPagamentoExterno("12345678000190", "10,00", 21, "Crédito", 1, "pedido 1")
            vm.getPagamentosExterno()
            assertEquals("10,00", await(vm.transactionsListLiveData)!!.pagamentosExternos.single().intencaoVenda.valorFinalFormat)
        } finally {
            server.stop()
        }
    }
}
