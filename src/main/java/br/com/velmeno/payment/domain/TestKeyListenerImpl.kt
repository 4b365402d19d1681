/*
 * Handles the payment library's test-key callbacks. When a test ends, it builds the receipt and
 * the transaction output and passes both to the injected PGWebReceptor. Display, PIN-capture and
 * menu callbacks go straight to the injected PinpadListenerBase. The three collaborators are
 * field-injected, so injection must finish before the library fires any callback.
 */
package br.com.velmeno.payment.domain

import android.util.Log

import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.PinpadListenerBase
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.PinpadListener

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class TestKeyListenerImpl @Inject constructor() : PGWebLib.TestKeyListener {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if a callback arrives
     * before injection has filled them.
     */
    @Inject
    lateinit var transactionOutput: TransactionOutput

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var pinpadListener: PinpadListenerBase

    val TAG = this::class.qualifiedName

    override fun onTestFinished(iRet: Int, testReceipt: String?) {
        Log.d(TAG, "onTestFinished Result: $iRet")

        // runBlocking holds the library's callback thread until the receipt, the output and
        // onFinishReceive have all completed.
        runBlocking {
            // A null test receipt is passed on as a null receipt, and getTestKeyReceipt is never
            // called for it.
            val receipt = if (testReceipt != null)
                transactionOutput.getTestKeyReceipt(testReceipt)
            else
                null

            // The same formatted "TESTE FINALIZADO" text is given both to getSaidaTransacao and to
            // TransactionResult, so the two always carry the same message.
            val transacao = MSG_TESTE_FINALIZADO.formattedMessage().capitalizeFirst().let {
                transactionOutput.getSaidaTransacao(iRet, it)
            }
            pgwebReceptor.onFinishReceive(
                TransactionResult(
                    iRet,
                    MSG_TESTE_FINALIZADO.formattedMessage().capitalizeFirst(),
                    false,
                    receipt
                ),
                transacao
            )
        }
    }

    override fun onCommandFinished(returnCode: Int) {
        // unused
    }

    /**
     * Free-form display text from the library is always shown with the DSP_LIVRE notification
     * type.
     */
    override fun onDisplay(mensagem: String) {
        pinpadListener.mensagemNotificacao(
            mensagem,
            PinpadListener.TipoNotificacao.DSP_LIVRE
        )
    }

    override fun ledsProcessamentoContactless(leds: LedsContactless) {
        // unused
    }

    override fun mensagemNotificacao(mensagem: String, tipoNotificacao: PinpadListener.TipoNotificacao) {
        // Non-blank messages are forwarded with their original type. A blank message is dropped
        // unless its type is DSP_ENCERRA_PIN.
        if (mensagem.isNotBlank()) {
            pinpadListener.mensagemNotificacao(mensagem, tipoNotificacao)
        } else if (tipoNotificacao == PinpadListener.TipoNotificacao.DSP_ENCERRA_PIN) {
            // Blank message at the end of PIN entry: switch the display to processing
            pinpadListener.mensagemNotificacao(mensagem, PinpadListener.TipoNotificacao.DSP_PROCESSANDO)
        }
    }

    override fun notificacaoCapturaPin(mensagemCapturaPin: String, quantidadeDigitosPin: Int) {
        pinpadListener.notificacaoCapturaPin(mensagemCapturaPin, quantidadeDigitosPin)
    }

    /**
     * The library's timeout is passed through unchanged, and the listener's return value becomes
     * the library's menu answer.
     */
    override fun menu(tituloMenu: String?, opcoesMenu: MutableList<String>, timeout: Int): Int =
        pinpadListener.menu(tituloMenu, opcoesMenu, timeout)


    companion object {
        private const val MSG_TESTE_FINALIZADO = "TESTE FINALIZADO"
    }
}
