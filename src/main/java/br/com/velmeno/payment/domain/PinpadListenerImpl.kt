/*
 * Turns PGWebLib pinpad callbacks into display, PIN, menu and finish events that it forwards to
 * pgwebReceptor. Notification text is first rewritten per notification type by
 * montaMensagemNotificacao, then filtered by invalidMessage, and then passed to display, which
 * picks a display type and a pause, forwards the message and blocks the calling thread for that
 * pause. menu blocks on a rendezvous channel until receiveMenu sends a position, so receiveMenu
 * must run on another thread or coroutine while menu waits. contRemoveCard is shared by message
 * building and filtering, and it decides when a card-removal prompt is shown.
 */
package br.com.velmeno.payment.domain

import android.util.Log

import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.extensions.trataMensagem2x16
import br.com.velmeno.payment.interfaces.Logs
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.PinpadListenerBase
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.velmeno.payment.interfaces.TransactionOutput
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.MenuInfo
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.model.MenuType
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.model.defaultProcessingDisplay
import br.com.velmeno.payment.pwdata.PWDAT
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.PinpadListener

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel

internal class PinpadListenerImpl @Inject constructor() : PinpadListenerBase {

    @Inject
    lateinit var logs: Logs

    @Inject
    lateinit var transactionOutput: TransactionOutput

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var returnCode: ReturnCode

    @Inject
    lateinit var pgweb: PGWebLib

    /**
     * Unbuffered channel: receiveMenu's send suspends until menu is waiting in receive, so each
     * selection reaches exactly one pending menu call.
     */
    @JvmField
    val channel = Channel<Int>()
    override var isIntegration = false
    override var allowTyping = false
    override var typedTransaction = false
    /**
     * Compared with PWDAT.CARDINF in checkAllowTyping to decide whether typing is offered on
     * insert prompts.
     */
    override var commandId: Int = 0
    /**
     * Counts DSP_RETIRE_CARTAO notifications; montaMensagemNotificacao increments it after
     * messageRMC reads it, and invalidMessage drops the prompt while it is at most 1.
     */
    override var contRemoveCard: Int = 0

    private val TAG = PinpadListenerImpl::class.qualifiedName

    /**
     * Raw display text skips montaMensagemNotificacao; text naming both ATUALIZANDO and TABELAS is
     * treated as a table update, which gives display type NONE and no pause.
     */
    override fun onDisplay(message: String) {

        Log.d(TAG, "onDisplay: $message")

        if (message.contains("ATUALIZANDO") && message.contains("TABELAS")) {
            display(
                message,
                PinpadListener.TipoNotificacao.DSP_ATUALIZANDO_TABELAS,
            )
        } else {
            display(
                message,
                PinpadListener.TipoNotificacao.DSP_LIVRE
            )
        }
    }

    override fun mensagemNotificacao(message: String, notificationType: PinpadListener.TipoNotificacao) {

        Log.d(TAG, String.format("mensagemNotificacao: [%s] : [%s]", notificationType, message))

        var messageTmp: String? = message

        // The result can be empty, for example a DSP_2X16 text containing RETIRE, and that ends
        // the notification below.
        messageTmp = montaMensagemNotificacao(notificationType, messageTmp)

        if (messageTmp.isNullOrEmpty()) {
            return
        }

        // Checks the original text, not the rewritten one, and sends a PIN-capture event with zero
        // digits before any display is attempted.
        if (PinpadListener.TipoNotificacao.DSP_INICIA_PIN == notificationType
            && message.contains("VALOR")) {
            notificacaoCapturaPin(messageTmp, 0)
        }

        if (invalidMessage(messageTmp, notificationType)) {
            return
        }

        // Restores the missing space in run-together INSIRAOU text before display.
        display(
            if (messageTmp.contains("INSIRAOU")) messageTmp.replace("INSIRAOU", "INSIRA OU") else messageTmp,
            notificationType
        )
    }

    /**
     * True drops the notification; for DSP_RETIRE_CARTAO, the first call after a count of 0 makes
     * contRemoveCard 1, so that prompt is suppressed and the next one is shown.
     */
    private fun invalidMessage(message: String, notificationType: PinpadListener.TipoNotificacao): Boolean {
        return when {
            notificationType == PinpadListener.TipoNotificacao.DSP_LIVRE && message == "OPERACAO CANCELADA" -> true
            notificationType == PinpadListener.TipoNotificacao.DSP_INICIA_PIN && message == "SOLICITE A SENHA" -> true
            notificationType == PinpadListener.TipoNotificacao.DSP_RETIRE_CARTAO && contRemoveCard <= 1 -> true
            else -> false
        }
    }

    /**
     * Most types replace the text with a fixed prompt; DSP_2X16 and the fallback branch need a
     * non-null message, and the fallback keeps the text unless it mentions APROXIME.
     */
    private fun montaMensagemNotificacao(
        notificacao: PinpadListener.TipoNotificacao,
        msgParametro: String?
    ): String? {

        Log.d(TAG, "$notificacao - $msgParametro")

        var msg = msgParametro

        when (notificacao) {

            PinpadListener.TipoNotificacao.DSP_PROCESSANDO -> msg = "PROCESSANDO"

            PinpadListener.TipoNotificacao.DSP_APROXIME_INSIRA_PASSE_CARTAO ->
                msg = "APROXIME, INSIRA\nOU PASSE O CARTÃO"

            PinpadListener.TipoNotificacao.DSP_INSIRA_PASSE_CARTAO -> msg = "INSIRA OU\nPASSE O CARTÃO"

            PinpadListener.TipoNotificacao.DSP_2X16 -> {

                msg = if (msg!!.uppercase(Locale.ROOT).contains("RETIRE")) "" else msg.trataMensagem2x16()
            }

            PinpadListener.TipoNotificacao.DSP_ATUALIZANDO_TABELAS -> msg = "ATUALIZANDO\nTABELAS"

            PinpadListener.TipoNotificacao.DSP_RETIRE_CARTAO -> msg = messageRMC(msg)

            // The incoming text is the remaining-tries count, so "2" becomes "SENHA
            // INCORRETA\n(RESTAM 2 TENTATIVAS)".
            PinpadListener.TipoNotificacao.DSP_SENHA_INVALIDA ->
                msg = String.format("SENHA INCORRETA\n(RESTAM %s TENTATIVAS)", msg)

            PinpadListener.TipoNotificacao.DSP_SENHA_BLOQUEADA -> msg = "SENHA BLOQUEADA"

            PinpadListener.TipoNotificacao.DSP_CARTAO_BLOQUEADO -> msg = "CARTÃO\nBLOQUEADO"

            PinpadListener.TipoNotificacao.DSP_SENHA_ULTIMA_TENTATIVA ->
                msg = "CUIDADO! O PRÓXIMO ERRO\nBLOQUEARÁ A SENHA"

            else -> {
                msg!!.run {
                    if (uppercase(Locale.ROOT).contains("APROXIME")) {
                        msg = "APROXIME, INSIRA\nOU PASSE O CARTÃO"
                    }
                }
            }
        }

        // Incremented after messageRMC runs, so messageRMC sees the count from before this
        // notification.
        if (notificacao == PinpadListener.TipoNotificacao.DSP_RETIRE_CARTAO) {
            contRemoveCard += 1
        }

        return msg
    }

    override fun notificacaoCapturaPin(message: String?, numberOfDigits: Int) {

        Log.d(TAG, "notificacaoCapturaPin: $message")

        // Blocks the pinpad callback thread until the receptor has accepted the PIN display.
        runBlocking {

            var displayMsg = message?.formattedMessage()?.capitalizeFirst() ?: ""

            // Adds the currency sign when it is missing, so "Valor: 10,00" becomes "Valor: R$
            // 10,00".
            if (displayMsg.contains("Valor:") && !displayMsg.contains("R$")) {
                displayMsg = displayMsg.replace("Valor:", "Valor: R$")
            }

            pgwebReceptor.onPinReceive(
                DisplayMessage(
                    message = displayMsg,
                    numberOfDigits = numberOfDigits,
                    ppCommand = true
                )
            )
        }
    }

    override fun menu(menuTitle: String?, menuItens: List<String>, timeout: Int): Int {

        Log.d(TAG, "menu: $menuTitle")

        // Keeps the library's item order, so a channel position maps straight back to the index of
        // menuItens.
        val menuItensList = createMenuItens(menuItens)

        // The caller's thread stays blocked until receiveMenu delivers a position through the
        // channel.
        return runBlocking(Dispatchers.Default + SupervisorJob()) {

            pgwebReceptor.onMenuReceive(
                Menu(
                    MenuInfo(
                        menuType = MenuType.LINE
                    ),
                    menuTitle?.capitalizeFirst(),
                    menuItens.size,
                    menuItensList,
                    false,
                    timeout,
                    0,
                    true
                )
            )

            // -210 and -209 are returned as is; other values are converted to a 1-based position
            channel.receive().let { selectedItem ->
                if (selectedItem !in intArrayOf(
                        -210,
                        -209
                    )
                ) selectedItem + 1 else selectedItem
            }
        }
    }

    override fun onCommandFinished(iRet: Int) {

        var iRetTemp = iRet

        Log.d(TAG, "onCommandFinished: $iRetTemp")

        // Success shows only the default processing screen and sends no finish result.
        if (iRetTemp == PWRET.OK.int) {

            runBlocking { pgwebReceptor.onDisplayReceive(defaultProcessingDisplay) }

            return
        }

        // For typed transactions a pinpad abort ends the callback without reporting anything.
        if (typedTransaction && iRetTemp == PWRET.PPABORT.int) return

        // Outside typed transactions, a pinpad abort is reported as a cancellation.
        if (iRetTemp == PWRET.PPABORT.int) iRetTemp = PWRET.CANCEL.int

        // Uses the library's result message first, then the returnCode mapping for the code, and
        // an empty string if both are null.
        val msg =
            (pgweb.getResult(PWINFO.RESULTMSG.short) ?: returnCode.getMapValue(iRetTemp)).orEmpty()

        runBlocking {

            // This local shadows the injected transactionOutput field for the rest of the block.
            val transactionOutput = transactionOutput.getSaidaTransacao(
                iRetTemp, msg.formattedMessage().capitalizeFirst()
            )

            pgwebReceptor.onFinishReceive(
                TransactionResult(iRetTemp, msg.formattedMessage(), false),
                transactionOutput
            )
        }
    }

    /**
     * Forwards the formatted message and then holds the calling thread for the chosen delay, for
     * example 1500 ms after an invalid PIN, so the next callback cannot replace the screen sooner.
     */
    private fun display(message: String, notificationType: PinpadListener.TipoNotificacao) {

        Log.d(TAG, "display")

        runBlocking {

            val displayType = getDisplayType(message, notificationType)

            val delay = getDelay(message, notificationType)

            pgwebReceptor.onDisplayReceive(
                DisplayMessage(
                    message = message.formattedMessage().capitalizeFirst(),
                    type = displayType,
                    ppCommand = true,
                    allowTyping = checkAllowTyping(displayType),
                    addDelay = delay
                )
            )

            delay(delay)
        }
    }

    /**
     * Text checks come before the notification type: DSP_LIVRE with "SIGA INSTRUCOES" gets 2000
     * ms, and an unlisted type with plain text gets 100 ms.
     */
    private fun getDelay(message: String, triggerNotification: PinpadListener.TipoNotificacao): Long {

        return when {

            // This match is case-sensitive, while the SIGA INSTRUCOES check below upper-cases the
            // text first.
            message.contains("MODO INVALIDO") -> {
                1500L
            }

            message.uppercase(Locale.ROOT).contains("SIGA INSTRUCOES") -> {
                2000L
            }

            else -> {

                when (triggerNotification) {

                    PinpadListener.TipoNotificacao.DSP_PROCESSANDO,
                    PinpadListener.TipoNotificacao.DSP_ATUALIZANDO_TABELAS,
                    PinpadListener.TipoNotificacao.DSP_RETIRE_CARTAO,
                    PinpadListener.TipoNotificacao.DSP_INICIA_PIN,
                    PinpadListener.TipoNotificacao.DSP_ENCERRA_PIN -> 0L

                    PinpadListener.TipoNotificacao.DSP_SENHA_INVALIDA,
                    PinpadListener.TipoNotificacao.DSP_SENHA_BLOQUEADA,
                    PinpadListener.TipoNotificacao.DSP_SENHA_ULTIMA_TENTATIVA -> 1500L

                    PinpadListener.TipoNotificacao.DSP_SELECIONADO -> 1000L
                    else -> 100L
                }
            }
        }
    }

    /**
     * Typing is offered only when the flag is set, the screen is an insert prompt, and the current
     * command is the card-info request.
     */
    private fun checkAllowTyping(displayType: DisplayType): Boolean {
        return allowTyping &&
                displayType == DisplayType.INSERT &&
                commandId == PWDAT.CARDINF.byte.toInt()
    }

    /**
     * Suspends until a menu call is waiting on the channel.
     */
    override suspend fun receiveMenu(posMenu: Int) {
        channel.send(posMenu)
    }

    override fun ledsProcessamentoContactless(leds: LedsContactless?) {
        //Implementar, no momento não é necessário
    }

    //////////////////////////AUXILIARES///////////////////////////////////////////////////////////
    private fun getDisplayType(message: String, notificationType: PinpadListener.TipoNotificacao): DisplayType {
        // Types not listed fall back to keyword matching: "INSIRA O CARTAO" gives INSERT, while
        // "INSIRA O CARTAO CHIP" gives NONE because of the CHIP exclusion.
        return when (notificationType) {
            PinpadListener.TipoNotificacao.DSP_PROCESSANDO,
            PinpadListener.TipoNotificacao.DSP_ENCERRA_PIN -> {
                DisplayType.PROCESSING
            }
            PinpadListener.TipoNotificacao.DSP_APROXIME_INSIRA_PASSE_CARTAO,
            PinpadListener.TipoNotificacao.DSP_INSIRA_PASSE_CARTAO,
            PinpadListener.TipoNotificacao.DSP_REAPRESENTE_CARTAO -> {
                DisplayType.INSERT
            }
            PinpadListener.TipoNotificacao.DSP_ATUALIZANDO_TABELAS -> {
                DisplayType.NONE
            }
            PinpadListener.TipoNotificacao.DSP_RETIRE_CARTAO -> {
                DisplayType.REMOVE
            }
            PinpadListener.TipoNotificacao.DSP_SELECIONADO -> {
                DisplayType.SELECTED
            }
            else -> {
                when {
                    (message.contains("INSIRA")
                            || message.contains("PASSE")
                            || message.contains("APROXIME")
                            || message.contains("AGUARDE"))
                            && (message.contains("CARTAO")
                            || message.contains("CARTÃO"))
                            && !message.contains("CHIP") -> {
                        DisplayType.INSERT
                    }
                    else -> {
                        DisplayType.NONE
                    }
                }
            }
        }

    }

    private fun createMenuItens(listaTextoMenu: List<String>): ArrayList<MenuItem> {

        val listaMenu = ArrayList<MenuItem>()

        for (i in listaTextoMenu.indices) {
            listaMenu.add(
                MenuItem(
                    text = listaTextoMenu[i]
                )
            )
        }

        return listaMenu
    }

    /**
     * Builds the remove-card text from the card entry mode; a failed lookup counts the same as a
     * missing mode.
     */
    private fun messageRMC(msgParametro: String?): String {

        var msg = msgParametro

        val cardInput = runCatching { pgweb.getResult(PWINFO.CARDENTMODE.short) }.getOrNull()

        // Only entry modes "4" and "512" add a forced removal instruction below.
        val modoUsadoForcaRemocao = cardInput == "4" || cardInput == "512"

        if (modoUsadoForcaRemocao || cardInput == null) {

            // An empty, cancelled or already-finished message gives "" the first time, which
            // montaMensagemNotificacao's caller then discards, and "RETIRE O CARTÃO" on later
            // calls.
            if (msg.isNullOrEmpty() || msg.contains("CANCELADA") || pgwebReceptor.isTransactionFinished) {

                return if (contRemoveCard < 1) {
                    contRemoveCard = 0
                    "".replace("CARTAO", "CARTÃO")
                } else "RETIRE O CARTÃO".replace("CARTAO", "CARTÃO")
            }
        }

        // For forcing modes, text that is not already a removal or invalid-mode prompt is
        // formatted for the 2x16 display with the removal line appended; any other text has its
        // line breaks flattened to spaces.
        if (!msg!!.contains("RETIRE") &&
            !msg.contains("REMOVIDO") &&
            !msg.contains("MODO INVALIDO USE CHIP") && modoUsadoForcaRemocao
        ) {

            msg = msg.trataMensagem2x16() + "\nRETIRE O CARTÃO"

        } else {
            msg = msg.replace("\n", " ").replace("\r", " ").trim()
        }

        // Normalizes CARTAO to the accented spelling in every returned message.
        return msg.replace("CARTAO", "CARTÃO")
    }
}
