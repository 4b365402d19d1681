package br.com.velmeno.core.viewmodel

import android.app.Activity
import android.os.Environment
import android.os.Looper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import br.com.lanranex.Application
import br.com.lanranex.di.ViewModelFactoryEntryPoint
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.itens.printer.PrintManagerImpl
import br.com.velmeno.features.itens.printer.PrinterImpl
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.model.Receipt
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET

import br.com.talrezo.printer.IPrinterListener
import br.com.talrezo.printer.PrinterError
import br.com.talrezo.printersimulado.PrinterSimulado
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The two view models as the screens get them, from the application's graph, with the PGWeb
 * library stand-in behind them.
 */
@RunWith(RobolectricTestRunner::class)
class CoreViewModelsTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private val store = ViewModelStore()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val info = PGWInfoApp("App", "Company", "1.0", "28")
    private val stages = CopyOnWriteArrayList<PGWStage>()

    private fun <T : ViewModel> vm(c: Class<T>): T = ViewModelProvider(
        store, (app.generatedComponent() as ViewModelFactoryEntryPoint).viewModelFactory(ViewModelProvider.NewInstanceFactory())
    )[c]

    private val pgweb by lazy { vm(PGWebViewModel::class.java).also { it.pgwStage.observeForever(stages::add) } }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until()) {
            if (System.currentTimeMillis() > end) fail("timed out; stages: $stages")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The next stage of type T; the stages before it are dropped. */
    private inline fun <reified T : PGWStage> next(): T {
        idle { stages.any { it is T } }
        val stage = stages.first { it is T } as T
        repeat(stages.indexOf(stage) + 1) { stages.removeAt(0) }
        return stage
    }

    private fun start(oper: PWOPER) {
        idle { app.pgInitState.value }
        pgweb.createNewTransaction(PGWTransactionModel("", oper, info), activity)
    }

    private val finished get() = stages.filterIsInstance<PGWStage.Display>().firstOrNull { it.display.finished }

    /** Starts an installation and answers its captures until done. */
    private fun install(done: () -> Boolean = { finished != null }) {
        start(PWOPER.INSTALL)
        val answers = mapOf(PWINFO.POSID.short to "1234", PWINFO.MERCHCNPJCPF.short to "12345678000190",
            PWINFO.DESTTCPIP.short to "127.0.0.1:17500")
        while (true) {
            idle { done() || stages.any { it is PGWStage.MoreDataCapture } }
            val capture = stages.firstOrNull { it is PGWStage.MoreDataCapture } as PGWStage.MoreDataCapture? ?: return
            stages.remove(capture)
            answer(answers.getValue(capture.captura.identificador.toShort()))
        }
    }

    /** The terminal installed (J3): a success display, then home. */
    private fun installed() {
        install()
        assertEquals(DisplayType.SUCCESS, finished!!.display.type)
        pgweb.callHome()
        next<PGWStage.Home>()
    }

    /** Answers as the screens do, a tap after the previous one was let through. */
    private fun answer(data: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        pgweb.callAddParam(data)
    }

    private fun menuChoice(menu: PGWStage.MoreDataMenu, id: String) =
        answer(menu.menu.menuItens.indexOfFirst { it.id == id }.toString())

    @Test
    fun saleFromTheMenuEndsWithItsReceipt() {
        installed()
        start(PWOPER.ADMIN)
        menuChoice(next(), PWOPER.SALE.byte.toString())
        assertEquals(PWINFO.TOTAMNT.short.toInt(), next<PGWStage.MoreDataCapture>().captura.identificador)
        answer("1050")
        val receipt = next<PGWStage.Receipt>()
        assertTrue(receipt.receipts.merchantReceipt!!.joinToString().contains("10,50"))
        pgweb.callHome()
        next<PGWStage.Home>()
    }

    @Test
    fun cancelledMenuEndsWithAFailureDisplay() {
        installed()
        start(PWOPER.ADMIN)
        next<PGWStage.MoreDataMenu>()
        // Nothing is pending on the pinpad, so the screen answers the menu with "-210" itself.
        assertEquals(false, pgweb.cancelTransaction())
        answer("-210")
        val display = next<PGWStage.Display>().display
        assertEquals(DisplayType.FAIL, display.type)
        assertEquals(PWRET.CANCEL.int, display.returnCode)
    }

    @Test
    fun integrationTransactionEndsByLeavingForTheCallingApp() {
        installed()
        pgweb.isIntegration = true
        assertTrue(pgweb.pgwebInteractor.isIntegration)
        start(PWOPER.ADMIN)
        next<PGWStage.MoreDataMenu>()
        answer("-210")
        next<PGWStage.Leave>()
        assertEquals(null, finished)
    }

    @Test
    fun hardwareTestRequestReachesItsScreenAndItsResultTheLibrary() {
        installed()
        start(PWOPER.MAINTENANCE)
        menuChoice(next(), "1")
        menuChoice(next(), "1")
        assertEquals(TestsManager.Tests.TST_HW_PRINTER.index, next<PGWStage.HardwareTestStage>().testIndex)
        pgweb.postHardwareTestResult(TestsManager.ResultStatus.SUCCESS)
        assertEquals(0, next<PGWStage.SelfTestBottomSheet>().iRet)
        vm(SelfTestSharedViewModel::class.java).finishTest(true)
        assertTrue(next<PGWStage.Receipt>().receipts.fullReceipt!!.joinToString().contains("IMPRESSORA: OK"))
    }

    @Test
    fun controlPayInstallationAndSaleAreReportedToControlPay() {
        val controlPay = vm(ControlPayViewModel::class.java).apply { ativaResponse() }
        val results = CopyOnWriteArrayList<TransactionResult?>()
        controlPay.installationPGWebResultLiveData.observeForever(results::add)
        pgweb.controlPayUserData.isControlPay = true
        install { results.isNotEmpty() }
        assertEquals(0, results[0]!!.iRet)
        assertEquals(null, finished)
        // A sale's output is kept, formatted, for finalising the ControlPay payment.
        start(PWOPER.ADMIN)
        menuChoice(next(), PWOPER.SALE.byte.toString())
        next<PGWStage.MoreDataCapture>()
        answer("1050")
        next<PGWStage.Receipt>()
        idle { pgweb.controlPayUserData.pgwebTransactionFormated?.contains("PWINFO_TOTAMNT = 1050") == true }
    }

    @Test
    fun receiptIsPrintedOnTheSimulatedPrinter() {
        val printer = vm(PrinterViewModel::class.java)
        val statuses = CopyOnWriteArrayList<PrinterStatus>()
        printer.printerStatus.observeForever(statuses::add)
        printer.printReceipt(Receipt(merchantReceipt = listOf("VIA ESTABELECIMENTO", "VALOR: R$ 10,50"), fullReceipt = null))
        idle { PrinterStatus.Success in statuses }
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "comprovante.png").length() > 0)
        printer.print(null)
        idle { statuses.last() is PrinterStatus.Failed }
        // A printer whose status listener reports an error ends the job as Failed too.
        val jammed = PrintManagerImpl().apply {
            iPrint = object : PrinterSimulado(app) {
                override fun printStatus(listener: IPrinterListener) = listener.onError(PrinterError.NO_PAPER)
            }
            print = PrinterImpl()
        }
        val ended = CopyOnWriteArrayList<PrinterStatus>()
        jammed.registerStatusCallback { ended.add(it) }
        runBlocking { jammed.print("VIA ESTABELECIMENTO") }
        idle { ended.lastOrNull() is PrinterStatus.Failed }
    }
}
