/*
 * Keeps process-wide state and constants for hardware self-tests: timeouts, test and result codes,
 * card reader events as LiveData, flags for earlier network and test state, and sample receipt
 * lines for printing. Device checks from TestDeviceGlobalSettings decide the card removal message
 * and whether a physical keyboard exists. The fields are plain mutable singletons, so every screen
 * that reads them sees the same values.
 */
package br.com.velmeno.features.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings

object TestsManager {

    const val IS_DEVICE_PHONE = true
    const val EXIT_SCREEN_DELAY: Long = 3000
    const val INTENT_ACTION_KEYUP = "keyup"
    const val INTENT_EXTRA_KEYCODE = "keycode"
    const val TEST_SCREEN_DEFAULT_TIMEOUT = 60
    const val CHECK_EVENT_TIMEOUT = 120
    const val ITEM_HIGHLIGHT_COLOR = "#FFCC2E"
    // Always 32 characters wide
    val REMOVE_CARD_MESSAGE = if (TestDeviceGlobalSettings.isGPOS780()) " ".repeat(32) else "HARDWARE TEST".padEnd(32, ' ').take(32)
    var isChain = false
    /**
     * Read once, when the object initializes, from the isGPOS760() check.
     */
    val hasPhysicalKeyboard = TestDeviceGlobalSettings.isGPOS760()
    val countdownTimer = MutableLiveData<String>()
    var cancelAll = false
    var isMobileDataPreviousEnabled = false
    var isWifiPreviousEnabled = false
    var isBCOpen = false
    var isKeyButtonTestRunning = false
    var valueInfo = ""

    /**
     * Wraps this LiveData in a MediatorLiveData that drops the first value it receives and
     * forwards later ones. The first value can be the current value delivered when observation
     * starts. isFirst is created on each call, so each wrapper skips on its own.
     */
    fun <T> LiveData<T>.skipFirst(): LiveData<T> {
        val data = MediatorLiveData<T>()
        var isFirst = true
        data.addSource(this) {
            if (!isFirst) {
                data.value = it
            }
            isFirst = false
        }
        return data
    }

    /**
     * Test identifiers, numbered 1 to 10 through index.
     */
    enum class Tests(val index: Int) {
        TST_HW_PRINTER(1),
        TST_HW_DISPLAY(2),
        TST_HW_KEYBOARD(3),
        TST_HW_MAGSTRIPE(4),
        TST_HW_CHIPCARD(5),
        TST_HW_CTLS(6),
        TST_HW_TOUCH(7),
        TST_HW_INFO(8),
        TST_HW_NETWORK (9),
        TST_HW_SIMCARD (10)
    }

    /**
     * Result codes where SUCCESS is 0 and the failure outcomes are negative.
     */
    enum class ResultStatus(val index: Int) {
        REMOVE_CARD(-2),
        FAIL(-1),
        SUCCESS(0)
    }

    enum class CardReaderEvent {
        CARD_READER_EVENT_ICC,
        CARD_READER_EVENT_CTLS,
        CARD_READER_EVENT_MAGSTRIPE,
        CARD_READER_EVENT_ERROR
    }

    val cardInserted: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val cardReaderEvent: MutableLiveData<CardReaderEvent> = MutableLiveData<CardReaderEvent>()

    /**
     * Sample receipt lines sent to the printer in order. Most end in a newline, but the last does
     * not.
     */
    val PRINTER_TEXT_LIST = listOf(
        "\n",
        "              TESTE BY TESTE            \n",
        "\n",
        "                  REDE                  \n",
        "                MAESTRO                 \n",
        "CARTAO: ************0000\n",
        "ESTAB:33716348848               11.10.18\n",
        "TERM:PV337163/NSU:36928         20:01:45\n",
        "COMPROV.(DOC):36928            AUTO: OFF\n",
        "\n",
        "TC:C433E2450F360047\n",
        "TOT. APROVADO:                    R$2,00\n",
        "AUTORIZADA MEDIANTE SENHA PESSOAL\n",
        "----------------------------------------\n",
        "51946 0000000015 0000036928 \n",
        "\n",
        "\n",
        "   *** AMBIENTE DE TESTES - APP02 ***   "
    )

    /**
     * Simple Current index
     */
    var currentIndex = 0

    const val isQ3 = false
}
