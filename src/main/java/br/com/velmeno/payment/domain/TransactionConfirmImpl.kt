/*
 * Sends confirmations and reversals to PGWebLib. The references come from the library's current or
 * pending results, from a pending-transaction record, or from a dot-joined identifier stored in
 * shared preferences. autoReversal(true, …) saves a confirmation to confirmation.xml when the
 * library requires one, and isPendingConfirmation reports whether that file exists.
 * confirmPendingTransaction replays the file and then deletes it. writeConfirmationData stores the
 * identifier after a transaction, and confirmTransaction reads it back when no pending record is
 * supplied.
 */
package br.com.velmeno.payment.domain

import android.content.Context

import br.com.velmeno.payment.interfaces.TransactionConfirm
import br.com.velmeno.payment.pwdata.PWCNF
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.Confirmacoes
import br.com.talrezo.interfaceautomacao.StatusTransacao
import br.com.talrezo.interfaceautomacao.TransacaoPendenteDados
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfirmationParams
import br.com.talrezo.posplug.logs.Logs

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import org.w3c.dom.Element

/**
 * Classe responsável pelas funções relacionadas à pós-transação
 *
 * @see PGWebLib
 *
 */
internal class TransactionConfirmImpl @Inject constructor(
    private val pgweb: PGWebLib,
    @ApplicationContext val context: Context
) : TransactionConfirm {

    /**
     * The tag uses the interface's qualified name, not this class's name.
     */
    val TAG = TransactionConfirm::class.qualifiedName

    /**
     * The path is fixed once, at construction, inside the app's private files directory. Every XML
     * read, write and delete uses this one path.
     */
    val fileName = "${context.filesDir}/confirmation.xml"
    /**
     * This File instance serves isPendingConfirmation and confirmPendingTransaction. The other
     * methods build new File objects for the same path, so they all act on the same file.
     */
    val file = File(fileName)

    /**
     * Envia para Transaction Manager:
     * Tag REV_ABORT
     * @see PWCNF.REV_ABORT
     *
     */
    override fun pgConfirmCancelledTransac() {
        // Uses the non-pending results, without an SMS phone.
        pgweb.confirmation(getConfirmationParams(PWCNF.REV_ABORT.int, false))
    }

    /**
     * Envia confirmation para Transactian Manager
     *
     * @param status O código de status que será passado em confirmation
     * @param phoneNumber O telefone que receberá o cupom via sms
     */
    override fun pgConfirmTransaction(status: Int, phoneNumber: String) {
        // An empty phoneNumber leaves smsPhone unset (see the check further down).
        pgweb.confirmation(getConfirmationParams(status, false, phoneNumber))
    }

    /**
     * Envia confirmation para Transactian Manager com os dados da transação pendente
     *
     * @param status O código de status que será passado em confirmation
     */
    override fun pgConfirmPendingTransaction(status: Int) {
        // Takes the PND* result fields instead of the current transaction's fields.
        pgweb.confirmation(getConfirmationParams(status, true))
    }

    private fun getConfirmationParams(
        finalStatus: Int,
        pending: Boolean,
        phoneNumber: String = ""
    ): ConfirmationParams {
        val requisitionNum: String
        val autLocalRef: String
        val autExtRef: String
        val virtualMerchant: String
        val autHostSys: String

        // Each of the five references is read from either the PND* set or the current set, never
        // from a mix of the two.
        if (pending) {
            requisitionNum = pgweb.getResult(PWINFO.PNDREQNUM.short)
            autLocalRef = pgweb.getResult(PWINFO.PNDAUTLOCREF.short)
            autExtRef = pgweb.getResult(PWINFO.PNDAUTEXTREF.short)
            virtualMerchant = pgweb.getResult(PWINFO.PNDVIRTMERCH.short)
            autHostSys = pgweb.getResult(PWINFO.PNDAUTHSYST.short)
        } else {
            requisitionNum = pgweb.getResult(PWINFO.REQNUM.short)
            autLocalRef = pgweb.getResult(PWINFO.AUTLOCREF.short)
            autExtRef = pgweb.getResult(PWINFO.AUTEXTREF.short)
            virtualMerchant = pgweb.getResult(PWINFO.VIRTMERCH.short)
            autHostSys = pgweb.getResult(PWINFO.AUTHSYST.short)
        }

        // Only status and requisition number go through the constructor. The other references are
        // assigned afterwards.
        return ConfirmationParams(finalStatus, requisitionNum).apply {
            localReference = autLocalRef
            externalReference = autExtRef
            this.virtualMerchant = virtualMerchant
            authorizerSystem = autHostSys
            if (phoneNumber.isNotEmpty()) {
                this.smsPhone = phoneNumber
            }
        }
    }

    /**
     * Confirma a transação com o status informado.
     * A confirmação é descartada quando o status não tem código correspondente
     * ou quando os dados para confirmação não podem ser obtidos.
     *
     * @param confirmacao Dados sobre a transação a ser confirmada
     * @param transacaoPendenteDados Dados sobre a transação a ser confirmada.
     */
    override fun confirmTransaction (
        confirmacao: Confirmacoes,
        transacaoPendenteDados: TransacaoPendenteDados?,
    ) {
        // statusTransacao returns 0 for any status it does not map, and that is treated here as
        // "do not confirm".
        val status = statusTransacao(confirmacao.obtemStatusTransacao())
        if(status == 0) {
            Logs.POS_Log("[$TAG] Descartando confirmação. Status: ${confirmacao.obtemStatusTransacao()}")
            return
        }

        val requisitionNumber: String
        val autLocalRef: String
        val autExtRef: String
        val virtualMerchant: String
        val autHostSys: String
        // A supplied pending-transaction record takes precedence over the stored dot-separated
        // identifier.
        if(transacaoPendenteDados != null) {
            requisitionNumber = transacaoPendenteDados.obtemNsuTransacao()
            autLocalRef = transacaoPendenteDados.obtemNsuLocal()
            autExtRef = transacaoPendenteDados.obtemNsuHost()
            virtualMerchant = transacaoPendenteDados.obtemIdentificadorEstabelecimento()
            autHostSys = transacaoPendenteDados.obtemNomeProvedor()
        } else {
            Logs.POS_Log("[$TAG] Status: ${confirmacao.obtemStatusTransacao()}")
            Logs.POS_Log("[$TAG] Identificador: ${confirmacao.obtemIdentificadorTransacao()}")

            val confirmationData: Array<String>? = getConfirmationData(confirmacao.obtemIdentificadorTransacao())

            // At least five dot-separated parts are required, and any parts past the fifth are
            // ignored. For example, "11.22.33.44.HOST" gives requisition 11, local 22, external
            // 33, merchant 44 and authorizer HOST.
            if(confirmationData.isNullOrEmpty() || confirmationData.size < 5) {
                Logs.POS_Log("[$TAG] Descartando confirmação. Não foi possível obter os dados para confirmação.")
                return
            }

            requisitionNumber = confirmationData[0]
            autLocalRef = confirmationData[1]
            autExtRef = confirmationData[2]
            virtualMerchant = confirmationData[3]
            autHostSys = confirmationData[4]
        }

        pgweb.confirmation(ConfirmationParams(status, requisitionNumber).apply {
            localReference = autLocalRef
            externalReference = autExtRef
            this.virtualMerchant = virtualMerchant
            authorizerSystem = autHostSys
        })

        // The non-reversal branch with status 0 deletes confirmation.xml, unless CNF_AUTO's code
        // equals 0. After the file is gone, isPendingConfirmation stops reporting this
        // transaction.
        autoReversal(false, 0)
    }

    /**
     * In reversal mode, the result is the save result when the library's CNFREQ is "1", and true
     * otherwise. In non-reversal mode, the result is true when the file is absent or the status is
     * CNF_AUTO (the file is then kept). Otherwise it is the result of deleting the file.
     */
    override fun autoReversal(desfazimento: Boolean, finalStatus: Int): Boolean {
        if (desfazimento) {
            return if (checkConfirmation()){
                // The saved confirmation always uses the current, not the pending, result fields.
                salvarXML(getConfirmationParams(finalStatus,false))
            } else {
                true
            }
        } else {
            val file = File(fileName)

            return if (!file.exists()) {
                true
            } else if (finalStatus == PWCNF.CNF_AUTO.int) {
                true
            } else {
                file.delete()
            }
        }
    }

    override fun isPendingConfirmation(): Boolean = file.exists()

    override fun confirmPendingTransaction() {
        val documentFactory = DocumentBuilderFactory.newInstance()

        try {
            val doc = documentFactory.newDocumentBuilder().parse(file)
            val docElement = doc.documentElement

            // A missing or non-numeric status element throws here. The catch below then swallows
            // it, and the file is left in place.
            val status = getTextValue(docElement, "status")!!.toInt()
            val requisitionNumber = getTextValue(docElement, "requisitionNumber")

            pgweb.confirmation(ConfirmationParams(status, requisitionNumber).apply {
                localReference = getTextValue(docElement, "localReference")
                externalReference = getTextValue(docElement, "externalReference")
                virtualMerchant = getTextValue(docElement, "virtualMerchant")
                authorizerSystem = getTextValue(docElement, "authorizerSystem")
            })

            // The file is removed only after confirmation returns without throwing, so a failed
            // replay leaves it available for another attempt.
            file.delete()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Reads the text of the first child of the first element named tag. An absent tag or an empty
     * element such as <localReference/> yields null.
     */
    private fun getTextValue(doc: Element, tag: String): String? {
        val nodeList = doc.getElementsByTagName(tag)
        var value: String? = null
        if (nodeList.length > 0 && nodeList.item(0).hasChildNodes()) {
            value = nodeList.item(0).firstChild.nodeValue
        }
        return value
    }

    private fun checkConfirmation(): Boolean {
        val value = pgweb.getResult(PWINFO.CNFREQ.short)
        // Only the exact string "1" counts as "confirmation required".
        return value == "1"
    }

    /**
     * Writes a <confirmacao> root with six child elements, indented four spaces in UTF-8. It
     * returns false on any exception.
     */
    private fun salvarXML(confirmationParams: ConfirmationParams): Boolean {
        val documentFactory = DocumentBuilderFactory.newInstance()

        return try {
            val documentBuilder = documentFactory.newDocumentBuilder()
            val document = documentBuilder.newDocument()

            val root = document.createElement("confirmacao")

            val status = document.createElement("status")
            status.appendChild(document.createTextNode(confirmationParams.status.toString()))
            root.appendChild(status)

            val requisitionNumber = document.createElement("requisitionNumber")
            requisitionNumber.appendChild(document.createTextNode(confirmationParams.requisitionNumber))
            root.appendChild(requisitionNumber)

            val localReference = document.createElement("localReference")
            localReference.appendChild(document.createTextNode(confirmationParams.localReference))
            root.appendChild(localReference)

            val externalReference = document.createElement("externalReference")
            externalReference.appendChild(document.createTextNode(confirmationParams.externalReference))
            root.appendChild(externalReference)

            val virtualMerchant = document.createElement("virtualMerchant")
            virtualMerchant.appendChild(document.createTextNode(confirmationParams.virtualMerchant))
            root.appendChild(virtualMerchant)

            val authorizerSystem = document.createElement("authorizerSystem")
            authorizerSystem.appendChild(document.createTextNode(confirmationParams.authorizerSystem))
            root.appendChild(authorizerSystem)

            document.appendChild(root)

            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            transformer.setOutputProperty(OutputKeys.METHOD, "xml")
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8")
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4")

            val file = File(fileName)

            // Creating the file
            file.createNewFile()

            val dataSource = DOMSource(document)
            // use closes the stream even if transform throws. The exception is then caught below,
            // and the method returns false.
            FileOutputStream(file).use { fos ->
                val fileResult = StreamResult(fos)

                transformer.transform(dataSource, fileResult)
            }

            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    /**
     *
     * @param confirmationId O identificador da transação a ser confirmada
     *
     * @return Um array com os dados de confirmação divididos por '.'
     */
    private fun getConfirmationData(confirmationId: String?): Array<String>? {
        // An explicit identifier wins. Otherwise the stored identifier is used, but only if the
        // preferences file exists at the hard-coded path. An empty stored value gives null.
        return when {
            !confirmationId.isNullOrEmpty() -> {
                // split uses a regex, so the dot is escaped to match a literal period.
                confirmationId.split("\\.".toRegex()).toTypedArray()
            }
            File("/data/data/${context.packageName}/shared_prefs/DadosConfirmacao.xml").exists() -> {
                val identificador: String = context.getSharedPreferences(
                    "DadosConfirmacao",
                    Context.MODE_PRIVATE
                ).getString("identificador", "")!!

                if (identificador.isNotEmpty()) {
                    identificador.split("\\.".toRegex()).toTypedArray()
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }

    override fun writeConfirmationData(): String {
        // The field order here (REQNUM, AUTLOCREF, AUTEXTREF, VIRTMERCH, AUTHSYST) must match the
        // indexes 0 to 4 that confirmTransaction reads back.
        val identificador = "${pgweb.getResult(PWINFO.REQNUM.short)}" +
                ".${pgweb.getResult(PWINFO.AUTLOCREF.short)}" +
                ".${pgweb.getResult(PWINFO.AUTEXTREF.short)}" +
                ".${pgweb.getResult(PWINFO.VIRTMERCH.short)}" +
                ".${pgweb.getResult(PWINFO.AUTHSYST.short)}"

        val sharedPreferences = context.getSharedPreferences("DadosConfirmacao", Context.MODE_PRIVATE)

        //Limpa os dados anteriores antes de gravar
        val editor = sharedPreferences.edit()
        // clear plus putString in one editor leaves "identificador" as the only key in this
        // preferences file.
        editor.clear()
        try {
            editor.putString("identificador", identificador)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // apply commits asynchronously. The returned identifier does not wait for the write to
        // reach disk.
        editor.apply()

        return identificador
    }

    /**
     * Only these five statuses map to a PWCNF code. Every other status becomes 0, which
     * confirmTransaction discards.
     */
    private fun statusTransacao(status: StatusTransacao): Int = when (status) {
        StatusTransacao.CONFIRMADO_AUTOMATICO -> PWCNF.CNF_AUTO.int
        StatusTransacao.CONFIRMADO_MANUAL -> PWCNF.CNF_MANU_AUT.int
        StatusTransacao.DESFEITO_ERRO_IMPRESSAO_AUTOMATICO -> PWCNF.REV_PRN_AUT.int
        StatusTransacao.DESFEITO_MANUAL -> PWCNF.REV_MANU_AUT.int
        StatusTransacao.DESFEITO_LIBERACAO_MERCADORIA -> PWCNF.REV_DISP_AUT.int
        else -> 0
    }
}
