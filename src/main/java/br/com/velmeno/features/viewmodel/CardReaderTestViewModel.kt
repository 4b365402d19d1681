/*
 * Runs a card reader self-test on a pinpad. It opens the pinpad, sends one check-event command for
 * a chosen kind of card entry, and reports which entry the reply shows. cardEvent starts a
 * countdown timer that posts remaining-time text to TestsManager and launches the open step on the
 * IO dispatcher. Only after that job completes, and only if the shared TestsManager.isBCOpen flag
 * is set, does it send the CKE command and post the matched CardReaderEvent. callRemoveCard can
 * then wait for card removal, abort stops the timer and the pending check, and close sends the
 * close command and clears isBCOpen.
 */
package br.com.velmeno.features.viewmodel

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velmeno.features.R
import br.com.velmeno.features.itens.selftest.pinpad.ComandoDireto
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.model.TestsManager.CardReaderEvent
import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent.Eventos
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class CardReaderTestViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val acessoFuncoes: AcessoFuncoesPinpad,
    private val acessoDireto: AcessoDiretoPinpad
) : ViewModel() {

    private val TAG = this::class.java.simpleName
    /**
     * Assigned only inside the check coroutine, just before it is posted to
     * TestsManager.cardReaderEvent.
     */
    private lateinit var detectedEvent: CardReaderEvent
    /**
     * Every pinpad exchange here uses this one wrapper as a send followed by reading the reply.
     */
    private val cmd = ComandoDireto(acessoDireto)

    /**
     * Holds the check-event coroutine so abort can cancel it; the opening and removal coroutines
     * are not kept.
     */
    private var runningJob: Job? = null
    private var timer: CountDownTimer? = null

    private fun initializeTimer() {
        val totalTimeMillis = TestsManager.CHECK_EVENT_TIMEOUT * 1000L // 2 minutos em milissegundos
        val intervalMillis = 1000L // Intervalo de 1 segundo

        // Cancels any earlier timer first, so a repeated cardEvent call does not leave two timers
        // posting to countdownTimer.
        timer?.cancel()
        timer = object : CountDownTimer(totalTimeMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, so 119500 ms left is shown as 119.
                TestsManager.countdownTimer.postValue(context.getString(R.string.tempo_restante_placeholder, millisUntilFinished / 1000))
            }

            override fun onFinish() {
                TestsManager.countdownTimer.postValue(context.getString(R.string.timeout_refaca_o_teste))
            }
        }

        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    /**
     * With CARD_READER_EVENT_ERROR the list stays empty, but the timer, open and check steps still
     * run, and the check argument becomes "0000".
     */
    fun cardEvent (requiredEvent: CardReaderEvent) {
        val eventos = arrayListOf<Eventos>()

        when(requiredEvent){
            CardReaderEvent.CARD_READER_EVENT_MAGSTRIPE -> {
                eventos.add(Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO)
            }
            CardReaderEvent.CARD_READER_EVENT_ICC -> {
                eventos.add(Eventos.VERIFICA_INSERCAO_ICC)
            }
            CardReaderEvent.CARD_READER_EVENT_CTLS -> {
                eventos.add(Eventos.VERIFICA_APROXIMACAO_CTLS)
            }
            CardReaderEvent.CARD_READER_EVENT_ERROR -> {
                Log.e(TAG, "[cardEvent] bad argument CARD_READER_EVENT_ERROR")
            }
        }

        // Initialize and start the timer
        initializeTimer()

        val openingJob = viewModelScope.launch(Dispatchers.IO) {
            open(
                onSuccess = {
                    Log.d(TAG, "Open BC OK!!!")
                },
                onFail = {
                    Log.e(TAG, "Failed to open BC!!!")
                }
            )
        }

        // Runs when the opening job ends, whether it succeeded, failed or was cancelled; the
        // isBCOpen check decides whether the check step follows.
        openingJob.invokeOnCompletion {
            if (!TestsManager.isBCOpen) {
                return@invokeOnCompletion
            }

            runningJob = viewModelScope.launch(Dispatchers.IO) {
                // Short pause after opening before the check command is sent.
                delay(100)
                Log.d(TAG, "Check Event")
                val ckeEvent = EntradaComandoCheckEvent(eventos)
                ckeEvent.informaTimeout(TestsManager.CHECK_EVENT_TIMEOUT)
                val ckeEventArgument = checkEventInputHelper(ckeEvent)
                // The argument is always four characters, so its length is padded to "004": an ICC
                // check sends "CKE0040100", and a magstripe check sends "CKE0040010".
                val command = "CKE${ckeEventArgument.length.toString().padStart(3, '0')}$ckeEventArgument"
                cmd.enviar(command)
                val result = cmd.receberResposta()
                // The reply is matched by substring in this order, so a reply containing both the
                // ICC pattern and a later pattern is reported as ICC. Anything unmatched becomes
                // CARD_READER_EVENT_ERROR.
                detectedEvent = when {
                    result.contains("CKE00000221") -> CardReaderEvent.CARD_READER_EVENT_ICC
                    result.contains("CKE000225") || result.contains("CKE041") -> CardReaderEvent.CARD_READER_EVENT_MAGSTRIPE
                    result.contains("CKE00000231") -> CardReaderEvent.CARD_READER_EVENT_CTLS
                    else -> CardReaderEvent.CARD_READER_EVENT_ERROR
                }

                TestsManager.cardReaderEvent.postValue(
                    detectedEvent
                )

                // Stops the countdown once a reply arrives, so onFinish does not later overwrite
                // the result with the timeout text.
                cancelTimer() // Cancel the timer when an event is detected
            }
        }
    }
    fun callRemoveCard(cardReaderEvent: CardReaderEvent) {
        // On N910 always wait for card removal; on other devices only after an ICC event
        if (TestDeviceGlobalSettings.isN910() || !TestDeviceGlobalSettings.isN910() && cardReaderEvent == CardReaderEvent.CARD_READER_EVENT_ICC) {
            awaitRemoveCard()
        }
    }

    private fun awaitRemoveCard() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(200)
            // Only the removal event is requested, which makes the argument "0200" and the command
            // "CKE0040200".
            val eventos = arrayListOf<Eventos>().apply {
                add(Eventos.VERIFICA_REMOCAO_ICC)
            }
            val ckeEvent = EntradaComandoCheckEvent(eventos)
            ckeEvent.informaTimeout(TestsManager.CHECK_EVENT_TIMEOUT)
            val ckeEventArgument = checkEventInputHelper(ckeEvent)
            val command = "CKE${ckeEventArgument.length.toString().padStart(3, '0')}$ckeEventArgument"
            cmd.enviar(command)
            val result = cmd.receberResposta()

            // Any reply starting with the success prefix marks the card as no longer inserted.
            // Other replies leave cardInserted unchanged.
            if (result.contains("CKE000")) {
                TestsManager.cardInserted.postValue(false)
            }
        }
    }

    /**
     * Sends a single raw byte directly to the pinpad, bypassing the CKE framing, and then cancels
     * the check coroutine. The opening and removal coroutines keep running.
     */
    fun abort() {
        cancelTimer()

        val abort = 0x18.toByte()
        val aborting = ByteArray(1) { abort }
        cmd.acessoDireto.enviaComando(aborting,1)
        runningJob?.cancel()
    }

    fun close(){
        // When the flag is already false nothing is sent. The flag is cleared only after the close
        // reply has been read.
        if (TestsManager.isBCOpen) {
            viewModelScope.launch(Dispatchers.IO) {
                val command = "CLO032                                "
                cmd.enviar(command)
                Log.d(TAG, "CLOSE")

                delay(100)
                cmd.receberResposta()

                TestsManager.isBCOpen = false
            }
        }
    }


    /**
     * Skips sending OPN when the shared flag says the pinpad is already open, and calls onSuccess
     * instead. The 500 ms waits before and after bracket either path.
     */
    private suspend fun open(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        delay(500)
        if (TestsManager.isBCOpen) {
            onSuccess()
        } else {
            try {
                val command = "OPN"
                cmd.enviar(command)
                delay(100)
                val result = cmd.receberResposta()
                Log.d(TAG, "OPEN")
                // The flag is set as soon as a reply is read, before the reply is tested for the
                // success prefix.
                TestsManager.isBCOpen = true

                if (result.contains("OPN000")) {
                    onSuccess()
                } else {
                    onFail()
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the coroutine ends it, rather than being treated as an
                // open failure below.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Erro: ${e.message}")
                cancelTimer() // Cancel the timer in case of an error
                onFail()
                // The screen fails the test on a countdown text that holds the failure string.
                TestsManager.countdownTimer.postValue(context.getString(R.string.falha))
            }
        }
        delay(500)
    }


    /**
     * Builds four digit positions: keypress, ICC, magstripe and contactless. ICC insertion writes
     * 1 and removal writes 2 into the same position, so if both are listed the later one wins.
     * Events not matched leave their position at 0.
     */
    private fun checkEventInputHelper(ckeEvent: EntradaComandoCheckEvent): StringBuilder {
        var event01 = "0"
        var event02 = "0"
        var event03 = "0"
        var event04 = "0"

        ckeEvent.obtemListaEventosVerificados().forEach { event ->
            when (event) {
                Eventos.VERIFICA_PRESSIONAMENTO_TECLAS -> event01 = "1"
                Eventos.VERIFICA_INSERCAO_ICC -> event02 = "1"
                Eventos.VERIFICA_REMOCAO_ICC -> event02 = "2"
                Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO -> event03 = "1"
                Eventos.VERIFICA_APROXIMACAO_CTLS -> event04 = "1"
                else -> {}
            }
        }

        return StringBuilder().append(event01).append(event02).append(event03).append(event04)
    }
}
