package br.com.lanranex.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl
import br.com.velmeno.controlpay.stub.ControlPayServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2, J3 and J4 on the running MainActivity, against the ControlPay server stand-in of stubs/. */
@RunWith(RobolectricTestRunner::class)
class ControlPayScreensTest {

    private val server = ControlPayServer()
    private val userData = ControlPayUserDataImpl(RuntimeEnvironment.getApplication())
    private lateinit var main: MainActivity

    @Before fun start() = server.start()

    @After fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        fail("timed out at ${nav().currentDestination}; ${main.pgwebViewModel.lastStage}")
        throw AssertionError()
    }
    private fun nav() = main.nav()
    private fun at(destination: Int) = await { true.takeIf { nav().currentDestination?.id == destination } }

    /** J2: the terminal without a PDC opens the login, which activates it in ControlPay and goes home. */
    private fun activate(cpfCnpj: String) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        at(R.id.loginFragment)
        main.findViewById<TextView>(R.id.login_cpf_cnpj).text = cpfCnpj
        main.findViewById<TextView>(R.id.pdc).text = "4321"
        Thread.sleep(200) // the fragment reads the device serial off the main thread before the click
        main.findViewById<View>(R.id.btn_login).findViewById<View>(R.id.button).performClick()
        at(R.id.homeFragment)
    }

    @Test
    fun loginActivatesTheTerminalAndHomeFindsItsVirtualTerminal() {
        activate("12345678909")
        assertEquals("4321", userData.dadosTerminalFisico!!.pontoCaptura)
        val terminal = await { userData.dadosTerminalVirtual }
        assertEquals(userData.dadosTerminalFisico!!.id, terminal.terminalFisico.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_transactions).visibility)
    }

    /** J3 on an activated ControlPay terminal: Settings installs the PDC through ControlPay and shows its result. */
    @Test
    fun settingsInstallsThePdcOnAControlPayTerminal() {
        activate("12345678909")
        await { userData.dadosTerminalVirtual }
        main.findViewById<View>(R.id.bt_nav_settings).performClick()
        at(R.id.configPdcFragment)
        main.findViewById<View>(R.id.btn_start_config).performClick()
        val message = main.findViewById<TextView>(R.id.text_config_msg)
        assertEquals("INSTALACAO EFETUADA", await { message.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_reset_config).visibility)
    }

    @Test
    fun pendingPaymentSoldFromHomeIsFinalised() {
        activate("11222333000181")
        await { userData.dadosTerminalVirtual }
        val pending = server.addPagamentoExterno("11222333000181", "R$ 12,34", 21, "Crédito", 1, "Pedido 7")
        main.findViewById<View>(R.id.view_transactions).findViewById<View>(R.id.btn_update_apps).performClick()
        val row = await { main.findViewById<RecyclerView>(R.id.rv_lista_transacoes).getChildAt(0) }
        assertEquals(pending.intencaoVenda.token, row.findViewById<TextView>(R.id.tv_token_valor).text.toString())
        row.findViewById<View>(R.id.btn_continuar).performClick()
        at(R.id.receiptFragment)
        main.findViewById<View>(R.id.btn_finish_transaction).performClick()
        at(R.id.homeFragment)
        val done = await { server.pagamentoExterno(pending.id).takeIf { it.pagamentoExternoStatus.id >= ControlPayServer.FINALIZADO } }
        assertEquals(ControlPayServer.FINALIZADO, done.pagamentoExternoStatus.id)
    }
}
