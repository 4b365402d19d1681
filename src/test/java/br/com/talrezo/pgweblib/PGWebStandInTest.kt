package br.com.talrezo.pgweblib

import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless
import br.com.talrezo.pgweblib.entidades.ConfirmationParams
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.PinpadListener
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener
import br.com.talrezo.pgweblib.entidades.TransactionListener
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Jobs through PGWebLibImpl and the PGWeb library stand-in: a sale (J5) and the library's
 * hardware-test request (J15).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PGWebStandInTest {

    private val answers = mapOf<Short, String>(17.toShort() to "4321", 28.toShort() to "12345678000190",
        27.toShort() to "127.0.0.1:443", 37.toShort() to "1234", 45.toShort() to "1")
    private val asked = mutableListOf<Int>()
    private val finished = LinkedBlockingQueue<Int>()
    private val pinpadEvents = mutableListOf<String>()
    private val pgweb = PGWebLibImpl(RuntimeEnvironment.getApplication())

    private val pinpad = object : PinpadListener {
        override fun onDisplay(message: String?) {}
        override fun notificacaoCapturaPin(message: String?, status: Int) {}
        override fun mensagemNotificacao(message: String?, type: PinpadListener.TipoNotificacao) { pinpadEvents += type.name }
        override fun menu(title: String?, items: MutableList<String>?, timeout: Int) = 0
        override fun ledsProcessamentoContactless(leds: LedsContactless?) {}
        override fun onCommandFinished(returnCode: Int) { pinpadEvents += "finished $returnCode" }
    }

    private val listener = object : TransactionListener {
        override fun onTransactionFinished(returnCode: Int) { finished.add(returnCode) }
        override fun onTypedData(getData: GetData?) = ""
        override fun onMoreDataGetString(getData: Array<out GetData>?) = ""
        override fun onMoreData(getData: Array<out GetData>): Boolean {
            getData.forEach { asked += it.identificador }
            return pgweb.addParameters(getData.associate { it.identificador.toShort() to answers.getValue(it.identificador.toShort()) }) == 0
        }
        override fun onDisplayMessage(msg: String?) {}
        override fun onDisplayQRCode(message: String?, qrCode: String?) {}
        override fun onPinpadCommand(command: Int, password: Boolean, message: String?) = pinpad
    }

    private fun run(operation: Int): Int {
        val started = pgweb.newTransaction(operation.toByte())
        if (started != 0) return started
        pgweb.executeTransaction()
        return finished.poll(20, TimeUnit.SECONDS)!!
    }

    private fun init(hardwareTests: TesteHardwareListener? = null) {
        pgweb.init(listener, pinpad, null, null, hardwareTests, false, "")
    }

    @Test
    fun saleIsAskedForItsAmountApprovedConfirmedAndReported() {
        init()
        assertEquals(-2498, pgweb.newTransaction(33))

        assertEquals(0, run(1))
        assertEquals(listOf(17, 28, 27), asked)

        assertEquals(0, run(33))
        assertEquals(37, asked.last())
        assertEquals(listOf("DSP_INSIRA_PASSE_CARTAO", "DSP_INICIA_PIN", "DSP_ENCERRA_PIN", "finished 0"), pinpadEvents.filter { it != "DSP_LIVRE" })
        val receipt = pgweb.getResult(84)
        assertTrue(receipt, receipt.contains("VALOR: R$ 12,34") && receipt.contains("NSU: 000000001 AUT: "))
        assertEquals("1", pgweb.getResult(67))
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("ConfirmationData", 0).getString("PWINFO_REQNUM", null))
        pgweb.confirmation(ConfirmationParams(0x121, pgweb.getResult(50)))

        assertEquals(0, run(17))
        assertTrue(pgweb.getResult(82), pgweb.getResult(82).contains("VENDAS: 1 R$ 12,34"))
    }

    @Test
    fun maintenanceRequestsTheHardwareTestsAndReceiptsTheirResults() {
        val ran = mutableListOf<String>()
        init(object : TesteHardwareListener {
            override fun onHardwareTest(getData: Array<out GetData>): Int {
                ran += getData[0].listaTextoMenu.last()
                return getData[0].listaTextoMenu.size
            }
            override fun onExecuteHardwareTestDisplay() = 0.also { ran += "display" }
            override fun onExecuteHardwareTestKeyboard() = 0.also { ran += "keyboard" }
            override fun onExecuteHardwareTestChip() = 0.also { ran += "chip" }
            override fun onExecuteHardwareTestTarja() = 0.also { ran += "stripe" }
            override fun onExecuteHardwareTestContactless() = 0.also { ran += "contactless" }
            override fun onExecuteHardwareTestPrinter() = 0.also { ran += "printer" }
            override fun onExecuteHardwareTestPosInfo() = 0.also { ran += "info" }
            override fun onExecuteHardwareTestNetworkInfo() = 0.also { ran += "network" }
            override fun onExecuteHardwareTestSimCard(torreRede: String?) = (-1).also { ran += "sim $torreRede" }
            override fun onExecuteHardwareTestTouchScreen() = 0.also { ran += "touch" }
        })

        assertEquals(0, run(0xFE))
        assertEquals(listOf(45), asked)
        assertEquals(listOf("TODOS OS TESTES", "printer", "display", "keyboard", "stripe", "chip", "contactless",
            "touch", "info", "network", "sim "), ran)
        assertTrue(pgweb.getResult(82), pgweb.getResult(82).endsWith("CHIP: OK\rCONTACTLESS: OK\rTOUCH: OK\rINFORMACOES: OK\rREDE: OK\rSIM CARD: FALHA -1"))
    }
}
