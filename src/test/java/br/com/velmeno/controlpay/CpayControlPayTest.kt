package br.com.velmeno.controlpay

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.di.ViewModelFactoryEntryPoint
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.CPPrintsListFragment
import br.com.lanranex.ui.fragment.HomeFragment
import br.com.lanranex.ui.fragment.loginconfig.LoginFragment
import br.com.lanranex.ui.tap
import br.com.velmeno.controlpay.domain.ControlPayUserDataImpl
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.stub.ControlPayServer
import br.com.velmeno.core.viewmodel.ControlPayViewModel
import com.microsoft.windowsazure.messaging.NotificationHub
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ControlPay jobs J9 and J23, and the server's refusals, through the program's own
 * ControlPayViewModel and SDKControlPayImpl, over HTTPS to the app's own base URL, which the test
 * JVM's hosts file points at the server stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class CpayControlPayTest {

    private val url = "https://api.controlpay.com.br/"
    private val server = ControlPayServer()

    @Before fun start() = server.start()

    @After fun stop() = server.stop()

    private val app = RuntimeEnvironment.getApplication()
    private val userData = ControlPayUserDataImpl(app)
    private lateinit var nav: NavHostFragment
    private var vm = EntryPointAccessors.fromApplication(app, ViewModelFactoryEntryPoint::class.java).viewModelFactory(null)
        .create(ControlPayViewModel::class.java, CreationExtras.Empty)

    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /** MainActivity on Home in ControlPay mode; its fragments' view model is the one the test uses. */
    private fun home(): HomeFragment {
        userData.isControlPay = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return await { nav.childFragmentManager.primaryNavigationFragment as? HomeFragment }.also { vm = it.controlPayViewModel }
    }

    /** J2 as LoginFragment runs it, then the virtual terminal that Home asks for after it. */
    private fun activate(cpf: String) {
        userData.path = url
        vm.instalacaoTerminalFisicoControlPay(TerminalFisicoInstalaRequest(cpf, "4321", "SN-$cpf", vm.criaChave()), url)
        assertTrue(await { vm.loginInstallationCPResultLiveData.value } is ControlPayResult.Success)
        vm.getDadosTerminalVirtual()
        await { userData.dadosTerminalVirtual }
    }

    @Test
    fun loginShowsTheServersRefusal() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val login = await { nav.childFragmentManager.primaryNavigationFragment as? LoginFragment }.requireView()
        login.findViewById<TextView>(R.id.login_cpf_cnpj).text = "123.456"
        login.findViewById<TextView>(R.id.pdc).text = "4321"
        Thread.sleep(200) // the fragment reads the device serial off the main thread before the click
        login.findViewById<View>(R.id.btn_login).findViewById<View>(R.id.button).performClick()
        val error = login.findViewById<TextView>(R.id.tv_error)
        assertEquals("CPF/CNPJ inválido", await { error.text.toString().takeIf { error.visibility == View.VISIBLE } })
    }

    @Test
    fun printIntentsOfTheDayAreListedAndReprinted() {
        home()
        activate("98765432100")
        server.addIntencaoImpressao("98765432100", "Pedido 9", "2 x CAFE   R$ 9,00")
        nav.navController.navigate(R.id.action_cp_prints)
        val prints = await { nav.childFragmentManager.primaryNavigationFragment as? CPPrintsListFragment }.requireView()
        prints.findViewById<View>(R.id.button_filter).tap()
        val list = prints.findViewById<RecyclerView>(R.id.printsRecyclerView)
        val item = await { list.getChildAt(0) }
        assertEquals("Pedido 9", item.findViewById<TextView>(R.id.tv_titulo_impressao).text.toString())
        item.findViewById<View>(R.id.btn_printing).tap()
        val image = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "comprovante.png")
        await { image.takeIf { it.length() > 0 } }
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
