/*
 * Bridges a payment library's data requests to the user interface during a transaction. Each
 * GetData request becomes a Menu or Capture, is handed to pgwebReceptor, and its answer is awaited
 * on the shared channel. readItem dispatches by data type and stores accepted answers in map under
 * the request's identifier. typedData and typedDataAutoInstall repeat typed prompts until
 * inputValidation accepts them, then strip mask characters. Every prompt is sent before its
 * matching channel.receive, so answers are consumed strictly in prompt order. Three reserved
 * answer codes end the capture through cancel, which may request an automatic reversal and always
 * aborts the pinpad.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import android.util.Log
import br.com.velmeno.payment.R
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.interfaces.InputValidation
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.ReadGetData
import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.MenuInfo
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.model.MenuType
import br.com.velmeno.payment.pwdata.DATA_TYPED
import br.com.velmeno.payment.pwdata.MUXTAG
import br.com.velmeno.payment.pwdata.PWCNF
import br.com.velmeno.payment.pwdata.PWDAT
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.pgweblib.PGWPinpad
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.GetData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Classe que realiza o fluxo de captura de campos que o Read solicita durante uma transação.
 */
class ReadGetDataImpl @Inject constructor() : ReadGetData {

    @Inject
    lateinit var pgweb: PGWebLib

    @Inject
    lateinit var pgwPinpad: PGWPinpad

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var inputValidation: InputValidation

    @Inject
    lateinit var transactionConfirm: TransactionConfirm

    @Inject
    @ApplicationContext
    lateinit var context: Context

    /**
     * Single source of every user answer. Each receive consumes the reply to the most recent
     * prompt, so a stray or extra message would be read as the answer to the next one.
     */
    @Inject
    lateinit var channel: Channel<String>

    /**
     * Timeout passed to every Menu built here.
     */
    val USR_TIMEOUT = 30

    /**
     * Answers collected by readItem, keyed by request identifier. A repeated identifier overwrites
     * the earlier answer, and entries stay until clearMap runs.
     */
    override val map = hashMapOf<Short, String>()

    val TAG = ReadGetDataImpl::class.qualifiedName

    /**
     * Builds the menu shown for a MENU request. Two identifier tests pick a fixed title; otherwise
     * the request prompt is used, or a default when the prompt is null or empty.
     */
    internal fun buildMenu(item: GetData): Menu {
        Log.d(TAG, "Menu")
        val identificador = item.identificador.toShort()
        val title: String =
            when {
                PWINFO.CARDTYPE.invoke(identificador) -> context.getString(R.string.choose_cardtype)
                PWINFO.VIRTMERCH.invoke(identificador) -> context.getString(R.string.choose_charge_method)
                else -> {
                    if(item.prompt.isNullOrEmpty()) context.getString(R.string.selecione)
                    else item.prompt.formattedMessage()
                }
            }

        // Only these three identifiers carry their own identifier in MenuInfo. Every other menu
        // gets MenuInfo's default info with LINE type.
        val typeMenu = when {
            identificador == PWINFO.CARDTYPE.short ||
                    identificador == PWINFO.PAYMNTTYPE.short ||
                    identificador == MUXTAG.MUXTAG_MENU1.short -> MenuInfo(identificador, MenuType.LINE)
            else -> MenuInfo(menuType = MenuType.LINE)
        }

        val menuItems =
            createMenuItens(
                item.listaTextoMenu,
                item.listaValorMenu,
                typeMenu.info
            )
        // The option count is capped by the texts actually present: numOpcoesMenu 5 with 3 texts
        // gives 3. An initial item above numOpcoesMenu, such as 7 of 5, falls back to 0.
        return Menu(
            typeMenu,
            title.capitalizeFirst(),
            min(item.numOpcoesMenu.toInt(), item.listaTextoMenu.size),
            menuItems,
            item.teclasDeAtalho,
            USR_TIMEOUT,
            if (item.itemInicial > item.numOpcoesMenu.toShort()) 0 else item.itemInicial.toInt(),
            false
        )
    }

    /**
     * Pairs texts and values by position, so listaValorMenu must be at least as long as
     * listaTextoMenu. A null text becomes an empty label.
     */
    private fun createMenuItens(
        listaTextoMenu: Array<String?>,
        listaValorMenu: Array<String?>,
        menuInfo: Short
    ) : MutableList<MenuItem> {
        val menuItems = mutableListOf<MenuItem>()
        for ((i, element) in listaTextoMenu.withIndex()) {
            menuItems.add(
                MenuItem(
                    menuInfo,
                    listaValorMenu[i],
                    element.orEmpty()
                )
            )
        }
        return menuItems
    }

    /**
     * Translates a request into a Capture, and confirmacao switches the prompt to the confirmation
     * message. The chosen prompt must be non-null, or the force unwrap throws.
     */
    private fun buildCapture(item: GetData, confirmacao: Boolean = false): Capture {
        val valorMonetario = isValorMonetario(item)
        var pedirNsuHost = false
        var isCaptureHour = false
        var isFinancialCapture = false
        var captureHidden = false

        // POSID requests keep every derived flag false, whatever their type.
        if (item.identificador != PWINFO.POSID.short.toInt()) {
            if (item.tipoDeDado == PWDAT.TYPED.byte) {
                // Entry type 3 or 7 makes the capture alphanumeric, and 2 enables special
                // characters; for example, type 7 sets both pedirNsuHost and isFinancialCapture.
                // USERAUTH requests always hide the typed data.
                pedirNsuHost = (item.tiposEntradaPermitidos.toInt() == 3 || item.tiposEntradaPermitidos.toInt() == 7)
                isCaptureHour = item.tiposEntradaPermitidos.toInt() == 2
                isFinancialCapture = item.tiposEntradaPermitidos.toInt() == 7
                captureHidden = item.ocultarDadosDigitados
            } else if (item.tipoDeDado == PWDAT.USERAUTH.byte) {
                captureHidden = true
            }
        }

        val prompt = if (confirmacao) item.msgConfirmacao else item.prompt

        // hideTypedData copies the raw request flag, while capturaSenha carries the derived one,
        // which is also true for USERAUTH requests.
        return Capture(
            identificador = item.identificador,
            acceptNull = item.aceitaNulo,
            entryType = item.tiposEntradaPermitidos,
            hideTypedData = item.ocultarDadosDigitados,
            initialValue = item.valorInicial,
            leftAlignment = item.iniciaPelaEsquerda,
            mask = item.mascaraDeCaptura,
            maxSize = item.tamanhoMaximo,
            minSize = item.tamanhoMinimo,
            maxValue = item.valorMaximo,
            minValue = item.valorMinimo,
            msgDadoMaior = item.msgDadoMaior,
            msgDadoMenor = item.msgDadoMenor,
            prompt = prompt!!.formattedMessage().capitalizeFirst(),
            capturaSenha = captureHidden,
            capturaValor = valorMonetario,
            capturaAlfanumerica = pedirNsuHost || isFinancialCapture,
            capturaAlfabetica = false,
            caracteresEspeciais = isCaptureHour,
            maskedData = item.validacaoDado == DATA_TYPED.VALIDATION_MMAA.int || item.validacaoDado == DATA_TYPED.VALIDATION_DDMMAA.int
        )
    }

    /**
     * Amount identifiers; a match sets capturaValor on the capture.
     */
    private fun isValorMonetario(item: GetData): Boolean {
        val identificador = item.identificador.toShort()
        return identificador == PWINFO.TOTAMNT.short ||
                identificador == PWINFO.DISCOUNTAMT.short ||
                identificador == PWINFO.CASHBACKAMT.short ||
                identificador == PWINFO.BOARDINGTAX.short ||
                identificador == PWINFO.TIPAMOUNT.short ||
                identificador == PWINFO.INSTALLM1AMT.short ||
                identificador == PWINFO.INSTALLMAMNT.short ||
                identificador == PWINFO.TRNORIGAMNT.short ||
                identificador == PWINFO.DUEAMNT.short ||
                identificador == PWINFO.READJUSTEDAMNT.short
    }

    override suspend fun readItem(item: GetData, qrCodeContent: String?): Boolean {
        // Menus and typed data are asked of the user and kept in map under their identifier; a
        // menu answers with the value of the chosen position. Null means the user cancelled.
        if (item.tipoDeDado == PWDAT.MENU.byte) {
            pgwebReceptor.onMenuReceive(buildMenu(item))
            val resposta = channel.receive()
            if (checkCancelCaptura(resposta)) return false
            // A numeric answer is an index into listaValorMenu: with values ["A","B"], "1" stores
            // "B". A non-numeric or out-of-range answer is stored as received.
            map[item.identificador.toShort()] =
                resposta.toIntOrNull()?.let { item.listaValorMenu.getOrNull(it) } ?: resposta
            return true
        }
        if (item.tipoDeDado == PWDAT.TYPED.byte || item.tipoDeDado == PWDAT.USERAUTH.byte) {
            map[item.identificador.toShort()] = typedData(item) ?: return false
            return true
        }
        // Any other data type waits for a numeric return code. Launching and then joining runs
        // this in sequence, so res is set before checkCancel reads it.
        return coroutineScope {
            var res = 0
            // aguarda o código de retorno enviado pelo usuário
            val consumer = launch {
                res = channel.receive().toInt()
            }
            consumer.join()
            !checkCancel(res)
        }
    }

    /**
     * Asks again after each validation failure. A cancel returns null at once, and an accepted
     * answer has its mask characters removed.
     */
    override suspend fun typedData(getData: GetData): String? {
        var retorno: String? = null

        retorno = entradaDigitada(getData, false)
        while (retorno != null && !inputValidation.validacaoGeral(getData, retorno)) {
            retorno = entradaDigitada(getData, false)
        }

        return if (retorno != null) removeMask(retorno, getData.mascaraDeCaptura) else null
    }

    /**
     * Like typedData, but also handles MENU requests. The chosen menu answer is returned as
     * received rather than mapped through listaValorMenu as readItem does, and it still passes
     * through removeMask.
     */
    override suspend fun typedDataAutoInstall(getData: GetData): String? {
        var retorno: String?
        do {
            val valido: Boolean
            if (getData.tipoDeDado == PWDAT.MENU.byte) {
                // menu: a opção escolhida é aceita sem validação
                val menu = buildMenu(getData)
                pgwebReceptor.onMenuReceive(menu)
                retorno = channel.receive()
                valido = true
            } else {
                retorno = entradaDigitada(getData, false)
                // A cancel of typed input ends the loop with null instead of prompting again.
                if (retorno == null) {
                    return null
                }
                valido = inputValidation.validacaoGeral(getData, retorno)
            }
        } while (!valido)

        return removeMask(retorno!!, getData.mascaraDeCaptura)
    }

    /**
     * Deletes from str every character of mask other than '@', wherever it appears: mask "@@/@@"
     * turns "12/34" into "1234". An empty mask leaves str unchanged.
     */
    fun removeMask(str: String, mask: String): String {
        var strFinal = str
        mask.replace("@", "").forEach {
            strFinal = strFinal.replace(it.toString(), "")
        }
        return strFinal
    }

    /**
     * Sends one capture and waits for its answer. On the non-confirmation path it may first adjust
     * the caller's item, and those changes remain on the item after return.
     */
    override suspend fun entradaDigitada(
        item: GetData,
        confirmacao: Boolean
    ): String? {
        Log.d(TAG, "onMoreData entrada digitada")
        val valorInicialPorta = ""

        if (confirmacao) {
            val capture = buildCapture(item, true)
            pgwebReceptor.onCaptureReceive(capture)
        } else {
            // An address request with no initial value is given the resource default.
            if(item.identificador.toShort() == PWINFO.DESTTCPIP.short){
                item.valorInicial =
                    if (item.valorInicial != null && item.valorInicial.isNotEmpty()) item.valorInicial
                    else context.getString(R.string.endereco_prod)
            } else if (item.tipoDeDado == PWDAT.USERAUTH.byte) {
                // User authentication is forced to exactly six characters, and two identifiers get
                // a fixed prompt.
                item.tamanhoMinimo = 6
                item.tamanhoMaximo = 6
                when(item.identificador.toShort()) {
                    PWINFO.AUTHMNGTUSER.short -> item.prompt = context.getString(R.string.PWINFO_AUTHMNGTUSER)
                    PWINFO.AUTHTECHUSER.short -> item.prompt = context.getString(R.string.PWINFO_AUTHTECHUSER)
                }
            }

            val capture = buildCapture(item, false)
            pgwebReceptor.onCaptureReceive(capture)
        }

        // aguarda interação do usuário (recebe a captura)
        val resposta = channel.receive()
        // When this returns true, cancel has already run for the reserved code.
        if (checkCancelCaptura(resposta)) {
            return null
        }

        // se for ip
        if(item.identificador.toShort() == PWINFO.DESTTCPIP.short ){
            // An address without ':' triggers a second prompt for the port, built from a fresh
            // GetData with its own prompt so buildCapture can use it. The result joins both
            // answers as address:port.
            if(!resposta.contains(":")) {
                // se não tiver porta, dialog para solicitar porta
                val info = GetData().apply {
                    aceitaNulo = false
                    iniciaPelaEsquerda = false
                    tamanhoMinimo = 0
                    tamanhoMaximo = 0
                    tiposEntradaPermitidos = 1
                    prompt = context.getString(R.string.porta_tcp_servidor)
                    // se tiver o valor padrão de porta disponivel colocar como inicial
                    if(item.valorInicial == resposta && valorInicialPorta.isNotEmpty()){
                        valorInicial = valorInicialPorta
                    }
                }
                val capture = buildCapture(info, false)
                pgwebReceptor.onCaptureReceive(capture)

                val resposta_porta = channel.receive()
                if (checkCancelCaptura(resposta_porta)) {
                    return null
                }
                // retorna endereço ip completo ->  aaa.bbb.ccc.ddd:porta
                return "$resposta:$resposta_porta"
            }
            return resposta
        }else {
            return resposta
        }
    }


    /**
     * Only configuration, version and maintenance operations skip the automatic reversal. Any
     * other operation, including a null result, gets one with REV_ABORT, and the pinpad is aborted
     * in every case.
     */
    private fun cancel() {
        when(pgweb.getResult(PWINFO.OPERATION.short)?.toInt()?.toByte()){
            PWOPER.CONFIG.byte,
            PWOPER.VERSION.byte,
            PWOPER.MAINTENANCE.byte -> {}
            else -> transactionConfirm.autoReversal(true, PWCNF.REV_ABORT.int)
        }
        pgwPinpad.abort()
    }

    /**
     * Returns true for the three reserved codes after running cancel, so callers only need to
     * return.
     */
    internal fun checkCancelCaptura(value: String): Boolean {
        when(value){
            "200", "-209", "-210" -> {
                cancel()
                return true
            }
            else -> return false
        }
    }

    /**
     * Check if is cancelled.
     */
    internal fun checkCancel(key: Int): Boolean {
        // Integer form of checkCancelCaptura, with the same three codes and the same cancel side
        // effect.
        when(key){
            -210,
            -209,
            200 -> {
                cancel()
                return true
            }
            else -> return false
        }
    }

    /**
     * Sends a fixed typed capture with entry type 7, which makes it alphanumeric, and returns the
     * raw answer without a cancel check.
     */
    override suspend fun readCardSimulador(): String? {
        val getData = GetData()
        getData.apply {
            aceitaNulo = false
            prompt = "Cartão"
            valorInicial = "C://Work//Simulador 0.9.3.0//Scripts//1.08//Contactless//VISA Credito ON - ASS.spp"
            tipoDeDado = PWDAT.TYPED.byte
            tiposEntradaPermitidos = 7
        }

        val capture = buildCapture(getData)
        pgwebReceptor.onCaptureReceive(capture)

        return channel.receive()
    }

    /**
     * Empties map; stored answers otherwise persist across calls to readItem.
     */
    override fun clearMap(){
        map.clear()
    }

}
