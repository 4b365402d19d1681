/*
 * Takes a payment request sent by another app as an Intent and keeps its parsed parts in fields
 * that the getters below read. The request comes either as serialized extras (the legacy action)
 * or as a URI with string extras. treatIncomingInfo must run first: it resets the state, sets
 * integracaoDireta, modoAntigo and nomePackage, and may bind IntegrationService. Those flags then
 * decide how sendSaidaTransacao replies: by launching an activity in the caller's package, or by
 * messaging the bound service and unbinding. Before a request is accepted, network access and a
 * TCP connect to the server are checked, and a failure is answered with an error result after a 10
 * s wait.
 */
package br.com.velmeno.integration.domain

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.integration.R
import br.com.velmeno.integration.service.IntegrationService
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.InputParser
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import br.com.talrezo.posplug.logs.Logs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.InetSocketAddress
import java.net.Socket
import java.util.HashMap
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Holds the state of one request between treatIncomingInfo and the reply; each new request
 * overwrites the fields, and no shown code synchronizes access to them.
 */
class IntegrationInfoImpl @Inject constructor(
    @ApplicationContext
    val context: Context
) : IntegrationInfo {

    /**
     * One connection instance is reused across requests, and the same object is passed to both
     * bindService and unbindService.
     */
    private val connection = IntegrationService()
    /**
     * Set only from the result of bindService in boundService and cleared after unbinding, so the
     * service reply path never unbinds a connection that was not bound.
     */
    private var mIsBound = false
    /**
     * The caller's package, taken from the "package" extra; both the reply activity intent and the
     * service bind are restricted to it.
     */
    private var nomePackage: String = ""
    private var entradaTransacao: EntradaTransacao? = null
    private var dadosAutomacao: DadosAutomacao? = null
    private var operacoes: Operacoes? = null
    private var personalizacao: Personalizacao? = null
    private var inputParameters: InputParameters? = null
    /**
     * Becomes true on the legacy action; neither clear nor treatIncomingInfo resets it to false.
     */
    override var integracaoAntiga: Boolean = false
    /**
     * True when the customization string used the old "posPersonalizacao" key; it forces the reply
     * through the bound service even for direct integration.
     */
    private var modoAntigo: Boolean = false

    private var integracaoDireta = false

    /**
     * Resets only the per-request data; nomePackage, mIsBound, integracaoAntiga and modoAntigo
     * keep their values, and treatIncomingInfo resets modoAntigo itself.
     */
    override fun clear() {
        integracaoDireta = false
        entradaTransacao = null
        dadosAutomacao = null
        personalizacao = null
        inputParameters = null
        operacoes = null
    }

    val TAG = IntegrationInfoImpl::class.qualifiedName

    override fun sendSaidaTransacao(saidaTransacao: SaidaTransacao) {
        // With no stored request the identifier becomes an empty string, as on the offline path,
        // where the field is never set.
        saidaTransacao.informaIdentificadorTransacaoAutomacao(entradaTransacao?.obtemIdTransacaoAutomacao().orEmpty())
        if (integracaoDireta && !modoAntigo) {
            Log.d(TAG, "IntegracaoDireta retornando")
            try {
                // The result is serialized with InputParser under "app"/"payment", and
                // pending-transaction data travels separately as the "TransacaoPendenteDados"
                // extra.
                val outputParser = InputParser("app", "payment")
                outputParser.addObject(saidaTransacao)
                val uri = Uri.parse(outputParser.toString())
                val intent = Intent("br.com.talrezo.interfaceautomacao.SERVICO", uri)
                if (saidaTransacao.obtemDadosTransacaoPendente() != null) {
                    val outputParserResolve = InputParser("app", "resolve")
                    outputParserResolve.addObject(saidaTransacao.obtemDadosTransacaoPendente())
                    intent.putExtra("TransacaoPendenteDados", outputParserResolve.toString())
                }
                Logs.POS_Log("[Integracao] retornando nomePackage = $nomePackage")
                intent.setPackage(nomePackage)
                // NEW_TASK is needed because the context is the application context, which is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                Log.d(TAG, "integracaoDireta chamando automacao")
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // If no service is bound on this path, the result is dropped without notice.
            if (mIsBound) {
                // The result is sent first, then the stop message, and only then is the service
                // unbound; unbinding earlier would cut off both messages.
                connection.enviaMensagem(saidaTransacao, modoAntigo)
                connection.enviaMensagemStop()
                context.unbindService(connection)
                mIsBound = false
            }
        }
    }

    /**
     * Maps the request's operation to a PWOPER value; with no request, or with an operation not
     * listed, the result is PWOPER.NULL, the same value used for TESTE_COMUNICACAO.
     */
    override suspend fun getOper(): PWOPER {
        return when (entradaTransacao?.obtemOperacao()) {
            Operacoes.ADMINISTRATIVA -> PWOPER.ADMIN
            Operacoes.VENDA -> PWOPER.SALE
            Operacoes.FECHAMENTO -> PWOPER.SETTLEMNT
            Operacoes.CANCELAMENTO -> PWOPER.SALEVOID
            Operacoes.PREAUTORIZACAO -> PWOPER.PREAUTH
            Operacoes.CONSULTA_CHEQUE -> PWOPER.CHECKINQ
            Operacoes.CANCELAMENTO_PREAUTORIZACAO -> PWOPER.PREAUTVOID
            Operacoes.SAQUE -> PWOPER.CASHWDRWL
            Operacoes.RECARGA_CELULAR -> PWOPER.PREPAID
            Operacoes.INSTALACAO -> PWOPER.INSTALL
            Operacoes.REIMPRESSAO -> PWOPER.REPRINT
            Operacoes.RELATORIO_SINTETICO -> PWOPER.RPTTRUNC
            Operacoes.RELATORIO_DETALHADO -> PWOPER.RPTDETAIL
            Operacoes.TESTE_COMUNICACAO -> PWOPER.NULL
            Operacoes.RELATORIO_RESUMIDO -> PWOPER.RPTSUMMARY
            Operacoes.EXIBE_PDC -> PWOPER.SHOWPDC
            Operacoes.VERSAO -> PWOPER.VERSION
            Operacoes.CONFIGURACAO -> PWOPER.CONFIG
            Operacoes.MANUTENCAO -> PWOPER.MAINTENANCE
            Operacoes.VENDA_PREAUT -> PWOPER.SALEPRE
            Operacoes.BUSCA_PREAUT -> PWOPER.SRCHPREAUTH
            Operacoes.ALTERA_PREAUT -> PWOPER.ADDPREAUTH
            Operacoes.CONFIRMA_PREAUT -> PWOPER.PREAUTHCONFIRM
            else -> PWOPER.NULL
        }
    }

    /**
     * Returns an empty string when no request is stored; administrative requests on the legacy
     * path are also blanked to "".
     */
    override val amount: String
        get() = entradaTransacao?.obtemValorTotal().orEmpty()

    /**
     * Stays null until InputParameters is built, which happens only after the connectivity check
     * passes.
     */
    override suspend fun getTransactionParams(): HashMap<Short, String>? {
        return inputParameters?.obtemMap()
    }

    override suspend fun getPersonalizacao(): Personalizacao? {
        return personalizacao
    }

    override val operacao: Operacoes
        get() = operacoes ?: Operacoes.OPERACAO_DESCONHECIDA

    /**
     * If the "package" extra is missing, it returns before assigning, so nomePackage keeps its
     * previous value and nothing is bound.
     */
    private fun boundService(intent: Intent) {
        val serviceIntent = Intent()
        nomePackage = intent.getStringExtra("package") ?: return
        serviceIntent.setPackage(nomePackage)
        // An intent that names only a package is used for the bind; mIsBound is false when the
        // bind fails, and the connection gets the same flag.
        mIsBound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        connection.bound = mIsBound
    }

    /**
     * Plain substring replacement over the whole URI string, so values are rewritten too, e.g.
     * "acquirer=X" becomes "provider=X".
     */
    private fun refactortransactionInputOldLib(transactionInputOld: String): String {
        return transactionInputOld.replace("acquirer", "provider")
            .replace("postdatedDate", "predatedDate")
            .replace("originalAuthCode", "originalAuthorizationCode")
            .replace("originalNsu", "originalTransactionNsu")
            .replace("originalDateTime", "originalTransactionDateTime")
    }

    /**
     * Renames the old customization keys in the raw string before parsing, in the same way as the
     * transaction input.
     */
    private fun refactorCustomizationOldLib(customizationOld: String): String {
        return customizationOld.replace("posPersonalizacao", "posCustomization")
            .replace("corSeparadorMenu", "menuSeparatorColor")
            .replace("editColorText", "editboxTextColor")
    }

    override suspend fun treatIncomingInfo(intent: Intent) {
        clear()
        modoAntigo = false

        // This check blocks rather than suspends: it may wait up to 1500 ms on a socket connect on
        // the calling thread.
        val internetConnection = isInternetConnection(context)

        try {
            if (intent.extras?.containsKey("integracaoDireta") == true) {
                integracaoDireta = intent.getBooleanExtra("integracaoDireta", false)
                nomePackage = intent.getStringExtra("package").orEmpty()
                Logs.POS_Log("[Integracao] recebido nomePackage = $nomePackage")
            } else if (intent.dataString?.startsWith("app://") == true) {
                integracaoDireta = true
                nomePackage = intent.getStringExtra("package").orEmpty()
            }
            Logs.POS_Log("[Integracao] IntegracaoDireta = $integracaoDireta")

            //chamada por outro aplicativo (legado)
            if (intent.action == "br.com.talrezo.clientepaygo.TRANSACTION") {
                integracaoAntiga = true
                if (intent.hasExtra("EntradaTransacao")) {
                    Log.d(TAG, "EntradaTransacao - forma antiga")
                    // If either extra is missing, the cast of null throws; the Throwable handler
                    // below then replies with INVPARAM.
                    entradaTransacao = intent.extras?.getSerializable(
                        "EntradaTransacao"
                    ) as EntradaTransacao
                    dadosAutomacao = intent.extras?.getSerializable(
                        "DadosAutomacao"
                    ) as DadosAutomacao

                    operacoes = entradaTransacao?.obtemOperacao()

                    // Administrative operations are forced to an empty amount.
                    if (operacoes === Operacoes.ADMINISTRATIVA) {
                        entradaTransacao!!.informaValorTotal("")
                    }
                    dadosAutomacao?.let {
                        personalizacao = it.obtemPersonalizacaoCliente()
                    }

                    // When offline, it waits 10 s and sends INVCALL; inputParameters stays null,
                    // so getTransactionParams returns null.
                    if (!internetConnection) {
                        delay(10000)
                        sendSaidaTransacaoNotInternetConnection()
                        return
                    }

                    inputParameters = InputParameters(entradaTransacao!!, dadosAutomacao!!)
                }
            } else {
                // Binding happens before parsing, so even a parse-failure reply can go through the
                // service.
                if (!integracaoDireta) {
                    boundService(intent)
                }

                // Without data it returns with nothing parsed and sends no reply.
                val data = intent.data ?: return
                Log.d(TAG, data.toString())
                // requireNonNull throws when the URI has no authority, which is answered as a
                // parse failure.
                if (Objects.requireNonNull(data.authority) == "payment") {
                    Logs.POS_Log("[Integracao] Entrada Transacao = $data")
                    // A local copy is used here; the field is assigned only after the connectivity
                    // check, so the offline reply carries an empty transaction id.
                    val entradaTransacao = getEntradaTransacao(
                        OutputParser(
                            refactortransactionInputOldLib(data.toString()),
                            context
                        )
                    )
                    operacoes = entradaTransacao.obtemOperacao()

                    // extras!! throws when the intent has no extras, which also ends up in the
                    // INVPARAM reply.
                    if (intent.extras!!.getString("Personalizacao") != null) {
                        Logs.POS_Log("[Integracao] Personalizacao = ${intent.extras!!.getString("Personalizacao")}")
                        var personalizationInfo =
                            intent.extras!!.getString("Personalizacao")

                        // Change personalization info(old lib)
                        modoAntigo = false
                        // An old-library string is rewritten and also bound to the service;
                        // because modoAntigo is true, the reply goes through the service even when
                        // integracaoDireta is set.
                        if (personalizationInfo != null && personalizationInfo.contains("posPersonalizacao")) {
                            personalizationInfo = refactorCustomizationOldLib(personalizationInfo)
                            modoAntigo = true

                            boundService(intent)
                        }

                        // Compose personalization info
                        personalizacao =
                            getPersonalizacaoAutomacao(OutputParser(personalizationInfo, context))
                    }

                    Logs.POS_Log("[Integracao] Dados Automacao = ${intent.extras!!.getString("DadosAutomacao")}")
                    val dados =
                        intent.extras!!.getString("DadosAutomacao")
                    // The fallback DadosAutomacao built in getDadosAutomacao reuses the
                    // personalizacao parsed just above.
                    val dadosAutomacaoTemp = getDadosAutomacao(OutputParser(dados, context))

                    if (!internetConnection) {
                        delay(10000)
                        sendSaidaTransacaoNotInternetConnection()
                        return
                    }

                    inputParameters = InputParameters(entradaTransacao, dadosAutomacaoTemp)

                    this.entradaTransacao = entradaTransacao
                    dadosAutomacao = dadosAutomacaoTemp
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any other failure is answered with INVPARAM through whichever reply path the flags
            // set so far select.
            val transacao = SaidaTransacao()
            transacao.informaMensagemResultado("Não foi possivel completar o parse da URI.")
            transacao.informaResultadoTransacao(PWRET.INVPARAM.int)
            sendSaidaTransacao(transacao)
        }
    }

    private fun getEntradaTransacao(outputParser: OutputParser): EntradaTransacao {
        // The getObject call is given a fallback request with OPERACAO_DESCONHECIDA, which
        // operacao and getOper would turn into unknown and PWOPER.NULL.
        return outputParser.getObject(
            EntradaTransacao::class.java,
            EntradaTransacao(Operacoes.OPERACAO_DESCONHECIDA, null)
        ) as EntradaTransacao
    }

    private fun getDadosAutomacao(outputParser: OutputParser): DadosAutomacao {
        // The getObject call is given a fallback of blank strings and false flags, carrying the
        // current personalizacao.
        return outputParser.getObject(
            DadosAutomacao::class.java,
            DadosAutomacao("", "", "", false, false, false, false, false, personalizacao)
        ) as DadosAutomacao
    }

    private fun getPersonalizacaoAutomacao(outputParser: OutputParser): Personalizacao? {
        return outputParser.getObject(Personalizacao::class.java)
    }

    /**
     * Returns true only when the device reports internet access and the server also accepts a TCP
     * connection.
     */
    private fun isInternetConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // API 23 and above checks the active network's INTERNET capability; older versions use the
        // deprecated activeNetworkInfo.
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val lastKnownNetwork = connectivityManager.activeNetworkInfo
            lastKnownNetwork != null && lastKnownNetwork.isConnected
        }
        if (!isConnected) return false

        return isServidorDisponivel(context)
    }

    // Tries a TCP connection to the configured "host:port" server address
    private fun isServidorDisponivel(context: Context): Boolean {
        // An address without exactly one colon, a non-numeric port, an unresolvable host or no
        // connect within 1500 ms all yield false; use closes the socket either way.
        return try {
            val endereco = context.getString(R.string.endereco_prod).split(":")
            if (endereco.size != 2) return false
            Socket().use { socket ->
                socket.connect(InetSocketAddress(endereco[0], endereco[1].toInt()), 1500)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds the offline reply with INVCALL and sends it through the same path selection as any
     * other result.
     */
    private fun sendSaidaTransacaoNotInternetConnection() {
        val saidaTransacao = SaidaTransacao()
        saidaTransacao.informaMensagemResultado("O equipamento não está conectado à internet")
        saidaTransacao.informaResultadoTransacao(PWRET.INVCALL.int)
        sendSaidaTransacao(saidaTransacao)
    }
}
