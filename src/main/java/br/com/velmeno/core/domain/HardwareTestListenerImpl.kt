/*
 * Bridges the payment library's hardware-test callbacks to the app's UI layer, blocking each
 * library call until the UI answers. The library first calls onHardwareTest, which sends one Menu
 * per GetData to PGWebReceptor and then waits for the chosen option as a string on the injected
 * channel. Each later onExecute callback records the requested test in the shared TestsManager
 * state, asks the receptor to run it, and waits for the test's integer result on the receptor's
 * testCallChannel. TestsManager.cancelAll is shared state: a menu call clears it, and once set it
 * makes every later test call return -210 without waiting.
 */
package br.com.velmeno.core.domain

import android.content.Context
import android.util.Log

import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.R
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.MenuInfo
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.model.MenuType
import br.com.velmeno.payment.pwdata.MUXTAG
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel

/**
 * Its fields are filled by Hilt field injection, so they must not be read until injection has
 * finished.
 */
internal class HardwareTestListenerImpl @Inject constructor() : TesteHardwareListener {
    @ApplicationContext
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var pgwebReceptor: PGWebReceptor
    /**
     * Carries the user's menu choice as text, which createHardwareTestMenu parses to an Int.
     */
    @Inject
    lateinit var channel: Channel<String>
    private val TAG = this::class.simpleName
    /**
     * Passed to every built Menu as its user timeout.
     */
    private val USR_TIMEOUT : Int = 30
    private val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }
    /**
     * Default dispatcher with a SupervisorJob, so a failed child coroutine does not cancel the
     * others; uncaught exceptions are only printed.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default
                + SupervisorJob()
                + handler
    )
    private val coroutineContext = scope.coroutineContext

    override fun onHardwareTest(getDataParams: Array<GetData>?): Int {
        android.util.Log.d(TAG, "onHardwareTest")
        // Blocks the library's calling thread until the UI replies; the coroutine runs on the
        // Default dispatcher as a child of the scope's job.
        return runBlocking(coroutineContext) {
            return@runBlocking createHardwareTestMenu(getDataParams)
        }
    }


    override fun onExecuteHardwareTestPrinter(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestPrinter")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_PRINTER)
        }
    }

    override fun onExecuteHardwareTestDisplay(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestDisplay")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_DISPLAY)
        }
    }

    override fun onExecuteHardwareTestKeyboard(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestKeyboard")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_KEYBOARD)
        }
    }

    override fun onExecuteHardwareTestTarja(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestTarja")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_MAGSTRIPE)
        }
    }

    override fun onExecuteHardwareTestChip(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestChip")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_CHIPCARD)
        }
    }

    override fun onExecuteHardwareTestContactless(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestContactless")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_CTLS)
        }
    }

    override fun onExecuteHardwareTestTouchScreen(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestTouchScreen")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_TOUCH)
        }
    }

    override fun onExecuteHardwareTestPosInfo(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestPosInfo")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_INFO)
        }
    }

    override fun onExecuteHardwareTestNetworkInfo(): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestNetworkInfo")
        return runBlocking(coroutineContext) {
            return@runBlocking runTest(TestsManager.Tests.TST_HW_NETWORK)
        }
    }

    override fun onExecuteHardwareTestSimCard(ipPorta: String): Int {
        android.util.Log.d(TAG, "onExecuteHardwareTestSimCard")
        return runBlocking(coroutineContext) {
            // The SIM card test is the only one that passes an extra value (ipPorta), which
            // runTest stores in TestsManager.valueInfo.
            return@runBlocking runTest(TestsManager.Tests.TST_HW_SIMCARD, ipPorta)
        }
    }

    /**
     * Waits on testCallChannel, so it returns only after the receptor sends a result; -210 means
     * the run was cancelled.
     */
    private suspend fun runTest(
        index: TestsManager.Tests,
        valueInfo: String = ""
    ): Int {
        if (!TestsManager.cancelAll) {
            TestsManager.currentIndex = index.index
            TestsManager.valueInfo = valueInfo
            pgwebReceptor.onHardwareTestRequest()
        }

        // Checked again after onHardwareTestRequest, because cancelAll may have been set during
        // that call; returning here avoids waiting on a channel that may get no reply.
        if (TestsManager.cancelAll)
            return -210

        return pgwebReceptor.testCallChannel.receive()
    }

    private suspend fun createHardwareTestMenu(getDataParams: Array<out GetData>?): Int {
        // Cleared on each menu request, so a cancel from an earlier run does not block new tests.
        TestsManager.cancelAll = false
        var intResult: Int = 0

        android.util.Log.d("createHardwareTestMenu", String.format("Quantidade de itens: [%d]", getDataParams?.size))
        getDataParams?.forEach {
            android.util.Log.d(TAG, String.format("Identificador: [0x%04X]", it.identificador))
            val menu = buildMenu(it)
            pgwebReceptor.onMenuReceive(menu)
        }
        // Suspends until the UI sends the chosen option; text that is not a number makes toInt
        // throw NumberFormatException.
        val result = channel.receive()
        intResult = result.toInt()
        // Chaining is on when the choice equals the number of Tests values, for example choice 9
        // with 9 tests.
        TestsManager.isChain = (intResult == TestsManager.Tests.values().size)

        // The codes -210, -209 and 200 all turn into 200 for the library.
        if (intResult == -210 || intResult == -209 || intResult == 200)
            return 200

        // Any other choice is shifted by one, so choice 0 returns 1 and choice 4 returns 5.
        return (intResult+1)
    }

    private fun buildMenu(item: GetData): Menu {
        android.util.Log.d(TAG, "Menu")
        val key = item.identificador.toShort()
        var message: String

        if (!item.prompt.isNullOrEmpty())
            message = item.prompt.formattedMessage()
        else
            message = context.getString(R.string.selecione)

        // Only these three identifiers keep their key in MenuInfo, and every item of such a menu
        // carries that key; all others use 0.
        val info: MenuInfo = if((key == PWINFO.CARDTYPE.short) || (key == PWINFO.PAYMNTTYPE.short) || (key == MUXTAG.MUXTAG_MENU1.short))
            MenuInfo(key,MenuType.LINE)
        else
            MenuInfo(0, MenuType.LINE)

        val menuItens = createMenuItens(
            item.listaTextoMenu,
            item.listaValorMenu,
            info.info
        )
        // Limits the option count to the texts that exist: numOpcoesMenu 5 with 3 texts gives 3.
        val totalItems: Int = if (item.numOpcoesMenu > item.listaTextoMenu.size)
            item.listaTextoMenu.size
        else
            item.numOpcoesMenu.toInt()

        // A start item above numOpcoesMenu falls back to 0; a value equal to it is kept.
        val startItem: Int = if (item.itemInicial > item.numOpcoesMenu)
            0
        else
            item.itemInicial.toInt()

        return Menu(
            info,
            message.capitalizeFirst(),
            totalItems,
            menuItens,
            item.teclasDeAtalho,
            USR_TIMEOUT,
            startItem, false
        )
    }



    /**
     * Pairs text and value by index, so menuValue must be at least as long as menuText or indexing
     * throws; extra values are ignored.
     */
    private fun createMenuItens(menuText: Array<String>, menuValue: Array<String>, menuInfo: Short): MutableList<MenuItem> {
        val menuList: MutableList<MenuItem> = mutableListOf()
        menuText.forEachIndexed  { i,item -> menuList.add(MenuItem(menuInfo, menuValue[i], item)) }
        return menuList
    }
}
