package br.com.velmeno.payment.domain

import br.com.lanranex.Application
import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.velmeno.features.itens.selftest.pinpad.ComandoDireto
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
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

/**
 * TransactionMakerImpl as the application's graph joins it, over PGWebLibImpl and the PGWeb library
 * stand-in: install, a sale, and its void chosen from the administrative menu (J5, J7).
 */
@RunWith(RobolectricTestRunner::class)
class VelmenoTransactionMakerTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private val maker = app.transactionMaker as TransactionMakerImpl
    private val receptor = maker.pgwebReceptor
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
        repeat(1200) { if (!app.pgInitState.value) Thread.sleep(25) }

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
        val channel = Channel<String>()
        val readGetData = ReadGetDataImpl().apply { pgwebReceptor = receptor; this.channel = channel; context = app }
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
