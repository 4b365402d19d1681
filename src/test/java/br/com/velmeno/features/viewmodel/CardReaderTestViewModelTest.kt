package br.com.velmeno.features.viewmodel

import android.os.Looper
import br.com.velmeno.features.di.AccessModule
import br.com.velmeno.features.itens.selftest.pinpad.InterfaceUsuario
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.model.TestsManager.CardReaderEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The card-reader self-test (J15) through CardReaderTestViewModel, ComandoDireto and the embedded
 * pinpad stand-in: open, each card event, the chip card's removal, close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardReaderTestViewModelTest {

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun cardReaderSelfTestSeesEachCardEventThroughThePinpad() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = CardReaderTestViewModel(app, AccessModule.provideAcessoFuncoesPinpad(),
            AccessModule.provideAcessoDiretoPinpad(InterfaceUsuario(app)))

        for (event in listOf(CardReaderEvent.CARD_READER_EVENT_ICC, CardReaderEvent.CARD_READER_EVENT_MAGSTRIPE,
            CardReaderEvent.CARD_READER_EVENT_CTLS)) {
            TestsManager.cardReaderEvent.value = CardReaderEvent.CARD_READER_EVENT_ERROR
            viewModel.cardEvent(event)
            await { TestsManager.cardReaderEvent.value == event }
        }
        assertTrue(TestsManager.isBCOpen)

        TestsManager.cardInserted.value = true
        viewModel.callRemoveCard(CardReaderEvent.CARD_READER_EVENT_ICC)
        await { TestsManager.cardInserted.value == false }

        viewModel.close()
        await { !TestsManager.isBCOpen }
    }
}
