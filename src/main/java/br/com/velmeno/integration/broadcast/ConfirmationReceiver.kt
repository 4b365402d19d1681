/*
 * Handles broadcasts that carry a transaction URI, renaming some query keys and hosts and then
 * routing on the URI authority. A "confirmation" URI is parsed into Confirmacoes. A "resolve" URI
 * yields pending-transaction data plus a confirmation read from the "Confirmacao" extra. Both
 * paths end in confirmTransaction on a TransactionConfirm fetched through a Hilt entry point at
 * each broadcast.
 */
package br.com.velmeno.integration.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import br.com.velmeno.core.extensions.notNull
import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.interfaceautomacao.GlobalDefs
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import br.com.talrezo.interfaceautomacao.parser.ParseException
import br.com.talrezo.posplug.logs.Logs

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Objects

import javax.inject.Inject

class ConfirmationReceiver @Inject constructor(@ApplicationContext private val context: Context) :
    BroadcastReceiver(), GlobalDefs {

    /**
     * Hilt entry point used to fetch TransactionConfirm from the singleton graph when a broadcast
     * arrives.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ConfirmationReceiverEntryPoint {
        val transactionConfirm: TransactionConfirm
    }

    lateinit var transactionConfirm: TransactionConfirm
    val TAG = this::class.qualifiedName
    /**
     * Overwritten on every broadcast and read by both parse methods; the local uri in onReceive
     * shadows it.
     */
    var uri: Uri? = null

    private fun newConfirmURI(uri: String): String {
        var newUri = ""
        newUri = uri.replace("confirmationIdentifier", "confirmationTransactionId")
        newUri = newUri.replace("confirmacao?", "confirmation?")
        return newUri
    }

    /**
     * Drops each &provider= pair made only of uppercase letters or underscores and renames two
     * keys. It then appends merchantId=null when no merchantId remains anywhere in the string.
     */
    private fun newPendingURI(uri: String): String {
        var newUri = ""
        newUri = uri.replace("&provider=[A-Z_]+".toRegex(), "");
        newUri = newUri.replace("transacaoPendente", "pendingTransaction")
        newUri = newUri.replace("establishmentIdentifier", "merchantId")

        if (!newUri.contains("merchantId")) {
            newUri += "&merchantId=null"
        }

        return newUri
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        Log.d(TAG, "onReceive Confirmation")

        notNull(context, intent) ?: return

        val entryPoint =
            EntryPointAccessors.fromApplication(
                context!!,
                ConfirmationReceiverEntryPoint::class.java,
            )

        transactionConfirm = entryPoint.transactionConfirm

        var uri = intent?.getStringExtra("uri")

        // Only pending URIs get this extra rewrite; all URIs get the confirmation rewrite below.
        if (uri?.contains("transacaoPendente") == true) {
            uri = newPendingURI(uri)
        }

        Logs.POS_Log("[Integracao] Confirmacao = $uri")
        val newUri = newConfirmURI(uri!!)
        this.uri = Uri.parse(newUri)

        if (this.uri == null) {
            return
        }

        Log.d(TAG, this.uri.toString())

        try {
            // Any authority other than "confirmation" or "resolve" is ignored. The resolve path
            // applies the same key renames to the Confirmacao extra.
            if (Objects.requireNonNull<String>(this.uri!!.authority) == "confirmation") {
                confirmacao()
            } else if (Objects.requireNonNull<String>(this.uri!!.authority) == "resolve") {
                transacaoPendente(newConfirmURI(intent?.getStringExtra("Confirmacao").toString()))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs onReceive to have set uri and transactionConfirm first; confirms with no pending data.
     */
    @Throws(ParseException::class)
    fun confirmacao() {
        val result =
            OutputParser(uri.toString(), context)
                .getObject(Confirmacoes::class.java, Confirmacoes())
        transactionConfirm.confirmTransaction(result, null)
    }

    var transacaoPendenteDados: TransacaoPendenteDados? = null

    /**
     * Parses the stored uri as pending data and the argument as the confirmation. A failure in
     * either parse means nothing is sent.
     */
    @Throws(ParseException::class)
    fun transacaoPendente(confirmacaoUri: String) {
        transacaoPendenteDados =
            OutputParser(uri.toString(), context)
                .getObject(TransacaoPendenteDados::class.java, TransacaoPendenteDados())

        val confirmacoes: Confirmacoes =
            OutputParser(confirmacaoUri, context)
                .getObject(Confirmacoes::class.java, Confirmacoes())

        transactionConfirm.confirmTransaction(confirmacoes, transacaoPendenteDados)
    }
}
