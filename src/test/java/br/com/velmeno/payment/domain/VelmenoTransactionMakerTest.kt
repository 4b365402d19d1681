package br.com.velmeno.payment.domain

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad
import br.com.talrezo.pgweblib.entidades.ConfigListener
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.implementacao.PGWPinpadImpl
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.velmeno.core.domain.HardwareTestListenerImpl
import br.com.velmeno.core.domain.PGWebReceptorImpl
import br.com.velmeno.features.itens.selftest.pinpad.ComandoDireto
import br.com.velmeno.payment.di.TransactionCoreState
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * TransactionMakerImpl joined as the program joins it, over PGWebLibImpl and the PGWeb library
 * stand-in: install, a sale, and its void chosen from the administrative menu (J5, J7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VelmenoTransactionMakerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val receptor = PGWebReceptorImpl()
    private val channel = Channel<String>()
    private val pgweb = PGWebLibImpl(app)
    private val pinpad = PGWPinpadImpl(app)
    private val confirm = TransactionConfirmImpl(pgweb, app)
    private val output = TransactionOutputImpl().apply { pgweb = this@VelmenoTransactionMakerTest.pgweb; transactionConfirm = confirm }
    private val readGetData = ReadGetDataImpl().apply {
        pgweb = this@VelmenoTransactionMakerTest.pgweb; pgwPinpad = pinpad; pgwebReceptor = receptor
        transactionConfirm = confirm; context = app; channel = this@VelmenoTransactionMakerTest.channel
        inputValidation = InputValidationImpl().apply { context = app; pgwebReceptor = receptor; passwordCheck = PasswordCheck(app) }
    }
    private val pinpadListener = PinpadListenerImpl().apply {
        transactionOutput = output; pgwebReceptor = receptor; returnCode = ReturnCodeImpl(app); pgweb = this@VelmenoTransactionMakerTest.pgweb
    }
    private val listener = TransactionListenerImpl().apply {
        pgwebReceptor = receptor; readGetData = this@VelmenoTransactionMakerTest.readGetData; pinpadListener = this@VelmenoTransactionMakerTest.pinpadListener
        pgweb = this@VelmenoTransactionMakerTest.pgweb; channel = this@VelmenoTransactionMakerTest.channel; returnCode = ReturnCodeImpl(app)
        transactionOutput = output; transactionConfirm = confirm; configSerial = ConfigSerial(app); context = app
    }
    private val maker = TransactionMakerImpl(pgweb, pinpad, confirm, listener, app).apply {
        transactionOutput = output; pgwebReceptor = receptor; pinpadListenerBase = pinpadListener
        transactionCoreState = TransactionCoreState()
        testKeyListener = TestKeyListenerImpl().apply { transactionOutput = output; pgwebReceptor = receptor; pinpadListener = this@VelmenoTransactionMakerTest.pinpadListener }
        hardwareTestListener = HardwareTestListenerImpl().apply { context = app; pgwebReceptor = receptor; channel = this@VelmenoTransactionMakerTest.channel }
    }
    private val appParams = hashMapOf(PWINFO.AUTNAME.short to "App", PWINFO.AUTVER.short to "1.0",
        PWINFO.AUTDEV.short to "Dev", PWINFO.AUTCAP.short to "28")

    /** Answers each capture from answers and the admin menu with the operation chosen; returns the finish. */
    private fun run(oper: PWOPER, params: HashMap<Short, String>, answers: Map<Int, String>, chosen: PWOPER? = null): TransactionData =
        runBlocking {
            val finished = CompletableDeferred<TransactionData>()
            val job = launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                receptor.flow.collect { data ->
                    when (data.dataType) {
                        DataType.CAPTURA -> maker.pgMoreDataAddParam(answers.getValue(data.capture!!.identificador), typedCard = false, isControlPay = false)
                        DataType.MENU -> if (data.menu!!.isAdm) maker.pgMoreDataAddParam(
                            data.menu!!.menuItens.indexOfFirst { it.id == chosen!!.byte.toString() }.toString(),
                            HashMap(params), typedCard = false, isControlPay = false)
                        DataType.TRANSACTION_FINISH -> finished.complete(data)
                        else -> {}
                    }
                }
            }
            val started = maker.pgNewTransaction(oper.byte)
            if (started == 0) {
                assertEquals(0, maker.pgAddParams(params))
                maker.pgExecuteTransaction()
            } else assertEquals(TransactionMakerImpl.IN_PROGRESS, started)
            withTimeout(30_000) { finished.await() }.also { job.cancel() }
        }

    @Test
    fun installSaleAndVoidFromTheAdministrativeMenu() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigListener::class.java)) { _, m, _ ->
            when (m.returnType) { Int::class.javaPrimitiveType -> 0; Long::class.javaPrimitiveType -> 0L; Boolean::class.javaPrimitiveType -> false; else -> null }
        } as ConfigListener
        runBlocking { maker.pgInit(null, config) }

        val install = run(PWOPER.INSTALL, appParams, mapOf(17 to "4321", 28 to "12345678000190", 27 to "127.0.0.1:443"))
        assertEquals(0, install.result!!.iRet)

        val sale = run(PWOPER.SALE, HashMap(appParams).apply { put(PWINFO.TOTAMNT.short, "1234") }, emptyMap())
        assertEquals(0, sale.result!!.iRet)
        assertTrue(sale.result!!.requiresConfirmation)
        val nsu = maker.pgGetResult(PWINFO.AUTEXTREF.short)!!
        maker.pgConfirmTransaction(false, "")
        assertEquals(PWOPER.SALE.byte, maker.currentOperation)

        val today = SimpleDateFormat("ddMMyy").format(Date())
        val void = run(PWOPER.ADMIN, appParams, mapOf(PWINFO.TRNORIGNSU.short.toInt() to nsu,
            PWINFO.TRNORIGDATE.short.toInt() to today, PWINFO.TRNORIGAMNT.short.toInt() to "1234"), chosen = PWOPER.SALEVOID)
        assertEquals(0, void.result!!.iRet)
        assertEquals(PWOPER.SALEVOID.byte, maker.currentOperation)
        assertTrue(void.result!!.receipts!!.toString(), void.result!!.hasReceipt())
    }

    @Test
    fun menuAnswerIsTheValueOfTheChosenPosition() = runBlocking {
        val item = GetData().apply {
            identificador = PWINFO.CARDTYPE.short.toInt(); tipoDeDado = 1; prompt = "TIPO"
            listaTextoMenu = arrayOf("CREDITO", "DEBITO"); listaValorMenu = arrayOf("1", "2"); numOpcoesMenu = 2
        }
        launch(Dispatchers.Default) { channel.send("1") }
        assertTrue(readGetData.readItem(item, null))
        assertEquals("2", readGetData.map[PWINFO.CARDTYPE.short])
    }

    @Test
    fun directCommandIsFramedAndItsAnswerUnframed() {
        val sent = mutableListOf<ByteArray>()
        val access = object : AcessoDiretoPinpad() {
            override fun enviaComando(dados: ByteArray, tamanho: Int): Int = super.enviaComando(dados, tamanho).also { sent += dados.copyOf(tamanho) }
        }
        val cmd = ComandoDireto(access)
        cmd.enviar("OPN")
        assertEquals("OPN000", cmd.receberResposta())
        assertEquals(listOf<Byte>(0x16, 'O'.code.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 0x17), sent[0].take(5))
        // A CRC byte equal to SYN, ETB or DC3 goes out as DC3 and its ASCII digit.
        (0 until 200).forEach { cmd.enviar("CKE%03d".format(it)); cmd.receberResposta() }
        val crcs = sent.map { frame -> frame.drop(frame.indexOf(0x17) + 1) }
        assertTrue(crcs.all { crc -> crc.none { it == 0x16.toByte() || it == 0x17.toByte() } })
        assertTrue(crcs.any { it.size == 3 && it.contains(0x13) })
    }
}
