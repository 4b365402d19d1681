/*
 * Sends requests through SDKControlPay and turns the asynchronous replies into LiveData for the
 * UI. Each request method first calls ativaResponse, which rebuilds a private coroutine scope and
 * starts collecting controlPayReceptor.flow. Each emitted ControlPayData is dispatched by cpType
 * to a handler that updates the shared controlPayUserData and posts a result. One handler chains a
 * further request: a physical-terminal reply triggers a virtual-terminal lookup, and the terminals
 * chosen there feed later payment queries and the notification category. Handlers post from
 * Dispatchers.Default with postValue, while the reset and notification setters assign value
 * directly.
 */
package br.com.velmeno.core.viewmodel

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.interfaces.PGWebTransaction
import br.com.velmeno.controlpay.interfaces.SDKControlPay
import br.com.velmeno.controlpay.model.ControlPayData
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.ControlPayType
import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoEmOperacaoRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoFinalizarRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByFiltrosRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByIdRequest
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.model.request.TerminalVirtualFisicoGetByPessoaIdRequest
import br.com.velmeno.controlpay.model.response.IntencaoImpressaoGetByFiltrosFormattedResponse
import br.com.velmeno.controlpay.model.response.LoginResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoEmOperacaoFinalizarResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByFiltrosResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoGetByPessoaIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoInstalaResponse
import br.com.velmeno.controlpay.model.response.TerminalVirtualGetByPessoaIdResponse
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.interfaceautomacao.SaidaTransacao

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ControlPayViewModel @Inject constructor(
    private val controlPayReceptor: ControlPayReceptor,
    private val contrlPayCryptoImpl: ControlPayCryptoImpl,
    private val pgwebTransaction: PGWebTransaction,
    private val sdkControlPay: SDKControlPay,
    private val controlPayUserData: ControlPayUserData,
    private val controlPaySaidaTransacaoFormatter: ControlPaySaidaTransacaoFormatter,
    private val controlPayNotificationsImpl: ControlPayNotificationsImpl
) : ViewModel() {

    /**
     * Created by ativaResponse together with scope; both stay uninitialized until the first
     * request, which is why onCleared and ativaResponse check isInitialized before cancelling.
     */
    lateinit var controlPayViewModelJob: CompletableJob
    /**
     * Holds the last non-null infoApp given to instalacaoPdcMuxx.
     */
    var infoAppCpViewModel: PGWInfoApp? = null
    /**
     * Runs on Dispatchers.Default under controlPayViewModelJob and is replaced on every
     * ativaResponse call; unlike viewModelScope it is not cancelled by the framework, hence the
     * explicit cancel in onCleared.
     */
    lateinit var scope: CoroutineScope

    val TAG = ControlPayViewModel::class.qualifiedName

    /**
     * Both LOGIN and TERMINAL_FISICO_INSTALAR results land here; as a plain MutableLiveData its
     * last value is replayed to each new observer until resetLoginCP clears it.
     */
    private val _loginInstallationCPResultMutable = MutableLiveData<ControlPayResult>()
    val loginInstallationCPResultLiveData: LiveData<ControlPayResult> get() = _loginInstallationCPResultMutable

    /**
     * Receives the outcome of the physical-to-virtual terminal lookup chain, including the -1
     * error built when no virtual terminal matches.
     */
    private val _installationControlPayResultMutable = SingleLiveData<ControlPayResult>()
    val installationControlPayResultLiveData: LiveData<ControlPayResult> get() = _installationControlPayResultMutable

    /**
     * Fed by two paths: a non-zero code returned by pgwebTransaction.install and the
     * PDC_VELMENO_WEB_INSTALAR handler.
     */
    private val _installationPGWebResultMutable = MutableLiveData<TransactionResult>()
    val installationPGWebResultLiveData: LiveData<TransactionResult> get() = _installationPGWebResultMutable

    private val _transactionsListMutable = SingleLiveData<PagamentoExternoGetByFiltrosResponse?>()
    val transactionsListLiveData: LiveData<PagamentoExternoGetByFiltrosResponse?> get() = _transactionsListMutable

    private val _transactionByIdMutable = SingleLiveData<PagamentoExternoGetByIdResponse?>()
    val transactionByIdLiveData: LiveData<PagamentoExternoGetByIdResponse?> get() = _transactionByIdMutable

    /**
     * true when the finalize reply is Success, false when it is Error.
     */
    private val _transactionFinishedMutable = SingleLiveData<Boolean>()
    val transactionFinishedLiveData: LiveData<Boolean> get() = _transactionFinishedMutable

    private val _impressaoFormattedMutable = SingleLiveData<IntencaoImpressaoGetByFiltrosFormattedResponse?>()
    val impressaoFormattedLiveData: LiveData<IntencaoImpressaoGetByFiltrosFormattedResponse?> get() = _impressaoFormattedMutable

    /**
     * Set only by handleNotification.
     */
    private val _notificationMessage = MutableLiveData<String>()
    val notificationMessage: LiveData<String> get() = _notificationMessage

    override fun onCleared() {
        if (::scope.isInitialized) {
            scope.cancel()
        }
        super.onCleared()
    }


    /**
     * Assigns value, so it must be called on the main thread; observers of
     * loginInstallationCPResultLiveData receive the null.
     */
    fun resetLoginCP() {
        _loginInstallationCPResultMutable.value = null
    }

    /**
     * Clears only the PGWeb installation result; installationControlPayResultLiveData is not
     * touched.
     */
    fun resetInstallationCP() {
        _installationPGWebResultMutable.value = null
    }

    fun criaChave(): String {
        return contrlPayCryptoImpl.criaChave()
    }

    fun instalacaoTerminalFisicoControlPay(
        instalacaoTerminalFisicoRequest: TerminalFisicoInstalaRequest,
        path: String
    ) {
        ativaResponse()
        // The path string is passed through unchanged; results tagged TERMINAL_FISICO_INSTALAR are
        // posted to loginInstallationCPResultLiveData.
        sdkControlPay.terminalFisicoInstala(
            instalacaoTerminalFisicoRequest,
            path
        )
    }

    fun instalacaoPdcMuxx(infoApp: PGWInfoApp?) {
        if (infoApp != null) {
            infoAppCpViewModel = infoApp
            // Must come before scope.launch, because ativaResponse is what initializes scope and
            // starts collecting the receptor flow.
            ativaResponse()
            // A zero code posts nothing here; the receptor flow handler for PDC_VELMENO_WEB_INSTALAR
            // also posts to the same LiveData.
            scope.launch {
                pgwebTransaction.install(infoApp).let {
                    // Any code other than 0 is reported as an installation error
                    if (it != 0) {
                        // Example: install returning 7 posts TransactionResult(7, "Erro 7",
                        // false).
                        val result = TransactionResult(it, "Erro $it", false)
                        _installationPGWebResultMutable.postValue(result)
                    }
                }
            }
        }else{
            Log.d(TAG, "Erro: infoApp é nulo")
        }
    }

    fun getDadosImpressão(intencaoImpressaoGetByFiltrosFormattedRequest: IntencaoImpressaoGetByFiltrosFormattedRequest){
        ativaResponse()
        // Results tagged IMPRESSAO_GET_BY_FILTROS_FORMATTED are posted to
        // impressaoFormattedLiveData.
        sdkControlPay.intencaoImpressaoGetByFiltrosFormatted(
            intencaoImpressaoGetByFiltrosFormattedRequest
        )
    }

    /**
     * Needs dadosPessoa, which the LOGIN and TERMINAL_FISICO_INSTALAR handlers fill; when it is
     * null no request is sent and only a log line is written. Also called from
     * controlPayTerminalFisicoPessoaId to continue the lookup chain.
     */
    fun getDadosTerminalVirtual() {
        controlPayUserData.dadosPessoa?.let {
            ativaResponse()
            sdkControlPay.terminalVirtualGetByPessoaId(TerminalVirtualFisicoGetByPessoaIdRequest(it.id))
        }?:Log.d(TAG, "Erro: dadosPessoa é nulo")
    }

    fun getPagamentosExterno() {
        // Needs dadosTerminalVirtual, which is set only when the virtual-terminal lookup finds a
        // match; the list result goes to transactionsListLiveData.
        controlPayUserData.dadosTerminalVirtual?.let {
            ativaResponse()
            sdkControlPay.pagamentoExternoGetByFiltros(
                PagamentoExternoGetByFiltrosRequest(
                    it.id, "5, 10"
                )
            )
        }?:Log.d(TAG, "Erro: dadosTerminalVirtual é nulo")
    }

    fun getPagamentoExternoById(id: Int) {
        ativaResponse()
        sdkControlPay.pagamentoExternoGetById(PagamentoExternoGetByIdRequest(id))
    }

    fun initPagamentoExterno(pagamentoExterno: ControlPayPagamentoExterno) {
        // Stored before the request, so the payment is current even before any reply; a successful
        // PAGAMENTO_EXTERNO_EM_OPERACAO result replaces it with the response's pagamentoExterno.
        controlPayUserData.dadosPagamentoExternoCorrente = pagamentoExterno

        controlPayUserData.dadosPagamentoExternoCorrente?.let {
            ativaResponse()
            sdkControlPay.pagamentoExternoEmOperacao(
                PagamentoExternoEmOperacaoRequest(
                    it.id
                )
            )
        }?:Log.d(TAG, "Erro: dadosPagamentoExternoCorrente é nulo")

    }

    fun finalizaPagamentoExternoEmOperacao(idPagamento: Int) {
        // Runs before either branch, so the collector is restarted whichever path ends up sending
        // the finalize request.
        ativaResponse()

        val pgwebTransactionFormated = controlPayUserData.pgwebTransactionFormated
        // A cached formatted string is sent as is; otherwise formatPGWeb produces one and the
        // request is sent from its callback, whenever that callback runs.
        if (pgwebTransactionFormated.isNullOrEmpty()) {
            controlPaySaidaTransacaoFormatter.formatPGWeb {
                callSDKCPFinalizar(it, idPagamento)
            }
        } else {
            callSDKCPFinalizar(pgwebTransactionFormated, idPagamento)
        }
    }

    fun finalizaPagamentoExterno(saidaTransacao: SaidaTransacao) {
        // The object is captured as pagamentoExternoCorrente when this is called, so the callback
        // uses that payment's id even if the stored payment is replaced before formatting
        // finishes.
        controlPayUserData.dadosPagamentoExternoCorrente?.let { pagamentoExternoCorrente ->
            ativaResponse()
            controlPaySaidaTransacaoFormatter.formatPGWeb(saidaTransacao) {
                callSDKCPFinalizar(it, pagamentoExternoCorrente.id)
            }
        }?:Log.d(TAG, "Erro: dadosPagamentoExternoCorrente é nulo")
    }

    /**
     * Sends the formatted text with the payment id; the reply is handled by
     * controlPayPagamentoExternoFinalizar, which posts to transactionFinishedLiveData.
     */
    private fun callSDKCPFinalizar(pwinfoResult: String, id: Int) {
        sdkControlPay.pagamentoExternoFinalizar(
            PagamentoExternoFinalizarRequest(id, pwinfoResult)
        )
    }

    /**
     * Every request method calls this before calling the SDK. Cancelling the old job and scope
     * stops the previous flow collector and any handler coroutines still running in it, so at most
     * one collector exists and only the newest one handles emissions.
     */
    fun ativaResponse() {
        if (::controlPayViewModelJob.isInitialized) {
            controlPayViewModelJob.cancel()
        }

        if (::scope.isInitialized) {
            scope.cancel()
        }

        // With a SupervisorJob, a handler coroutine that throws does not cancel the collector or
        // its sibling coroutines.
        controlPayViewModelJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Default + controlPayViewModelJob)

        // Each emission launches its own coroutine through actionResponseControlPay, so handlers
        // for successive emissions can run concurrently on Dispatchers.Default.
        controlPayReceptor.flow
            .onEach { controlPayData ->
                actionResponseControlPay(controlPayData)
            }
            .launchIn(scope)
    }

    fun actionResponseControlPay(controlPayData: ControlPayData) = scope.launch {
        // A null controlPayResult throws inside this launched coroutine before any handler runs.
        val controlPayResult = controlPayData.controlPayResult!!

        // Tratamento dos dados recebidos
        when (controlPayData.cpType) {
            ControlPayType.LOGIN -> controlPayLogin(controlPayResult)
            // VENDA and FINISH only write a log line; their results are not inspected.
            ControlPayType.VENDA -> controlPayVenda()
            ControlPayType.TERMINAL_FISICO_PESSOA_ID -> controlPayTerminalFisicoPessoaId(
                controlPayResult
            )

            ControlPayType.TERMINAL_VIRTUAL_PESSOA_ID -> controlPayTerminalVirtualPessoaId(
                controlPayResult
            )

            ControlPayType.TERMINAL_FISICO_INSTALAR -> controlPayTerminalFisicoInstalar(
                controlPayResult
            )

            ControlPayType.PAGAMENTO_EXTERNO_BY_FILTROS -> controlPayPagamentoExternoByFiltros(
                controlPayResult
            )

            ControlPayType.PAGAMENTO_EXTERNO_GET_BY_ID -> controlPayPagamentoExternoById(
                controlPayResult
            )

            ControlPayType.PAGAMENTO_EXTERNO_EM_OPERACAO -> controlPayPagamentoExternoEmOperacao(
                controlPayResult
            )

            ControlPayType.PAGAMENTO_EXTERNO_FINALIZAR -> controlPayPagamentoExternoFinalizar(
                controlPayResult
            )

            ControlPayType.PDC_VELMENO_WEB_INSTALAR -> controlPayPDCVelmenoWebInstalar(controlPayResult)
            ControlPayType.IMPRESSAO_GET_BY_FILTROS_FORMATTED ->contrlPayImpressaoGetByFiltrosFormatted(controlPayResult)
            ControlPayType.FINISH -> controlPayFinish()
        }
    }

    /**
     * Each handler acts only on Success or Error, so any other result posts nothing. Success
     * responses are cast to the expected type, and a response of another type throws
     * ClassCastException.
     */
    private fun controlPayLogin(controlPayResult: ControlPayResult) {

        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "LOGIN - Sucesso")
            val loginResponse = controlPayResult.response as LoginResponse

            // The dadosPessoa set here is read by getDadosTerminalVirtual and by
            // subscribeToNotifications.
            controlPayUserData.dadosPessoa = loginResponse.pessoa

            _loginInstallationCPResultMutable.postValue(controlPayResult)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(TAG, "LOGIN - Error: ${controlPayResult.errorCod}")

            _loginInstallationCPResultMutable.postValue(controlPayResult)
        }
    }

    private fun controlPayVenda() {
        Log.d(TAG, "Venda")
    }

    private fun controlPayTerminalFisicoPessoaId(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "TERMINAL_FISICO_PESSOA_ID - Sucesso")
            val response = controlPayResult.response as TerminalFisicoGetByPessoaIdResponse
            // The stored terminal is kept when listed, else the first one. Requires at least one
            // entry in terminalFisico, otherwise an exception is thrown.
            val atual = controlPayUserData.dadosTerminalFisico?.id
            // Example: a stored id 4 with listed ids [2, 4] keeps 4; a stored id of null or 5
            // picks 2.
            controlPayUserData.dadosTerminalFisico = response.terminalFisico.firstOrNull { it.id == atual } ?: response.terminalFisico.first()
            // getDadosTerminalVirtual calls ativaResponse, which cancels the scope this handler
            // runs in; the call still completes because nothing on this path suspends.
            getDadosTerminalVirtual()
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(TAG, "TERMINAL_FISICO_PESSOA_ID - Error: ${controlPayResult.errorCod}")
        }
    }

    private fun controlPayTerminalVirtualPessoaId(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "TERMINAL_VIRTUAL_PESSOA_ID - Sucesso")
            val response = controlPayResult.response as TerminalVirtualGetByPessoaIdResponse
            // Entries without a physical terminal are dropped before matching.
            val terminalVirtualComFisico = response.terminais.filter { it.terminalFisico != null }

            // dadosTerminalFisico must already be set by the TERMINAL_FISICO_PESSOA_ID or
            // TERMINAL_FISICO_INSTALAR handler, otherwise !! throws. Example: entries with
            // physical ids 7, none and 9 and a stored id 9 select the third.
            val terminalVirtual =
                terminalVirtualComFisico.firstOrNull { it.terminalFisico.id == controlPayUserData.dadosTerminalFisico!!.id }

            if (terminalVirtual != null) {
                controlPayUserData.dadosTerminalVirtual = terminalVirtual

                _installationControlPayResultMutable.postValue(controlPayResult)
            } else {
                // A successful reply with no match is reported as Error with code -1, and
                // dadosTerminalVirtual keeps its previous value.
                _installationControlPayResultMutable.postValue(
                    ControlPayResult.Error(
                        -1,
                        "Terminal físico não encontrado"
                    )
                )
            }
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(TAG, "TERMINAL_VIRTUAL_PESSOA_ID - Error: ${controlPayResult.errorCod}")

            _installationControlPayResultMutable.postValue(controlPayResult)
        }
    }

    private fun controlPayTerminalFisicoInstalar(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "TERMINAL_FISICO_INSTALAR - Sucesso")
            val response = controlPayResult.response as TerminalFisicoInstalaResponse

            // Fills terminal, person and key together, so a later getDadosTerminalVirtual has the
            // dadosPessoa it needs without a separate login.
            controlPayUserData.dadosTerminalFisico = response.terminalFisico
            controlPayUserData.dadosPessoa = response.terminalFisico.pessoa
            controlPayUserData.key = response.key

            // Shares the stream with LOGIN, so observers receive install and login results on the
            // same LiveData.
            _loginInstallationCPResultMutable.postValue(controlPayResult)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(TAG, "TERMINAL_FISICO_INSTALAR - Error: ${controlPayResult.errorCod}")

            _loginInstallationCPResultMutable.postValue(controlPayResult)
        }
    }

    private fun controlPayPagamentoExternoByFiltros(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            val response = controlPayResult.response as PagamentoExternoGetByFiltrosResponse

            _transactionsListMutable.postValue(response)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(
                TAG, "PAGAMENTO_EXTERNO_BY_FILTROS - Error: ${controlPayResult.errorCod}"
            )
            // SingleLiveData drops this null, so observers of transactionsListLiveData receive
            // nothing when the query fails.
            _transactionsListMutable.postValue(null)
        }
    }

    private fun controlPayPagamentoExternoById(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "PAGAMENTO_EXTERNO_GET_BY_ID - Sucesso")
            val response = controlPayResult.response as PagamentoExternoGetByIdResponse

            _transactionByIdMutable.postValue(response)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(
                TAG, "PAGAMENTO_EXTERNO_GET_BY_ID - Error: ${controlPayResult.errorCod}"
            )
            _transactionByIdMutable.postValue(null)
        }
    }

    private fun controlPayPagamentoExternoEmOperacao(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "PAGAMENTO_EXTERNO_EM_OPERACAO - Sucesso")
            val response =
                controlPayResult.response as PagamentoExternoEmOperacaoFinalizarResponse
            // Replaces the payment stored by initPagamentoExterno; on Error the locally stored
            // copy stays.
            controlPayUserData.dadosPagamentoExternoCorrente = response.pagamentoExterno
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(
                TAG, "PAGAMENTO_EXTERNO_EM_OPERACAO - Error: ${controlPayResult.errorCod}"
            )
        }
    }

    private fun controlPayPagamentoExternoFinalizar(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "PAGAMENTO_EXTERNO_FINALIZAR - Sucesso")
            val response = controlPayResult.response as PagamentoExternoEmOperacaoFinalizarResponse

            print("")

            // true and false are both non-null, so either one reaches the observer once through
            // SingleLiveData.
            _transactionFinishedMutable.postValue(true)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(
                TAG,
                "PAGAMENTO_EXTERNO_FINALIZAR - Error: ${controlPayResult.errorCod} - ${controlPayResult.message} "
            )
            _transactionFinishedMutable.postValue(false)
        }
    }

    private fun controlPayPDCVelmenoWebInstalar(controlPayResult: ControlPayResult) {
        if (controlPayResult is ControlPayResult.Success) {
            Log.d(TAG, "PDC_VELMENO_WEB_INSTALAR - Sucesso")
            // The success payload is already a TransactionResult and is posted unchanged.
            val response = controlPayResult.response as TransactionResult
            _installationPGWebResultMutable.postValue(response)
        } else if (controlPayResult is ControlPayResult.Error) {
            Log.d(
                TAG, "PDC_VELMENO_WEB_INSTALAR - Error: ${controlPayResult.errorCod}"
            )

            // Maps the error to the same TransactionResult shape the install() path in
            // instalacaoPdcMuxx builds, with success false.
            val result = TransactionResult(
                controlPayResult.errorCod,
                controlPayResult.message,
                false
            )

            _installationPGWebResultMutable.postValue(result)
        }
    }

    private  fun contrlPayImpressaoGetByFiltrosFormatted(controlPayResult: ControlPayResult) {
    if (controlPayResult is ControlPayResult.Success) {
        Log.d(TAG, "IMPRESSAO_GET_BY_FILTROS_FORMATTED - Sucesso")
        val response = controlPayResult.response as IntencaoImpressaoGetByFiltrosFormattedResponse

        _impressaoFormattedMutable.postValue(response)
    } else if (controlPayResult is ControlPayResult.Error) {
        Log.d(
            TAG,
            "IMPRESSAO_GET_BY_FILTROS_FORMATTED - Error: ${controlPayResult.errorCod}"
        )

        // As with the list query, this null never reaches observers of impressaoFormattedLiveData.
        _impressaoFormattedMutable.postValue(null)
    }
}
    private fun controlPayFinish() {
        Log.d(TAG, "Finish")
    }

    fun configureTypePinpad(typePinpad: Int) {
        // Stored in controlPayUserData, which is where getTypePinpad reads it back.
        controlPayUserData.typePinpad = typePinpad
    }

    fun getTypePinpad() = controlPayUserData.typePinpad

    fun logoutCp() {
        // Delegates to controlPayUserData; the LiveData values held by this view model are left as
        // they are.
        controlPayUserData.logoutCp()
    }

    fun subscribeToNotifications(token: String) {
        // Runs in viewModelScope rather than scope, so ativaResponse does not cancel it. Missing
        // ids are interpolated as the text null. Example: person id 12, identificadorTef "T1" and
        // terminal id 3 give "12.T1-3-TerminalPush".
        viewModelScope.launch {
            controlPayNotificationsImpl.subscribeToCategories(
                setOf("${controlPayUserData.dadosPessoa?.id}.${controlPayUserData.dadosTerminalVirtual?.identificadorTef}-${controlPayUserData.dadosTerminalVirtual?.id}-TerminalPush"),
                token
            )
        }
    }

    fun handleNotification(message: String) {
        // Assigns value, so it must run on the main thread; as a plain MutableLiveData, the last
        // message is replayed to new observers.
        _notificationMessage.value = message
    }

    /**
     * Delivers each non-null value to an observer once, then sets null at once to clear it. Null values
     * never reach the observer, so a null posted on error is only a reset.
     */
    class SingleLiveData<T> : MutableLiveData<T>() {
        /**
         * Only observe is wrapped; observers added with observeForever receive every value, nulls
         * included, and never clear it.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, Observer { item ->
                if (item != null) {
                    observer.onChanged(item)
                    // value rather than postValue because the wrapped callback may run while
                    // another post is pending; the clear is applied at once on the main thread.
                    value = null
                }
            })
        }
    }
}
