/*
 * Builds the parameter maps sent with each request, keyed by PWINFO short codes with string
 * values. The constructor reads pgweb.properties from the app assets into a Properties object, and
 * the install map takes its terminal, address and merchant-document values from it. Every request
 * map starts from getMandatoryParams and then adds the fields its operation needs, with optional
 * transaction fields written only when they are present.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWINFO
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.util.Properties
import javax.inject.Inject

class PGWebParams @Inject constructor(@ApplicationContext context: Context) {
    private val fileInput: InputStream by lazy {
        context.assets.open("pgweb.properties")
    }

    private val prop: Properties by lazy {
        Properties()
    }

    init {
        // Forcing both lazy values here loads the file once at construction; use closes the stream
        // afterwards, so it is not read again.
        fileInput.use { prop.load(it) }
    }

    fun getMandatoryParams(pgwInfoApp: PGWInfoApp): HashMap<Short, String> {
        val hashRequest = HashMap<Short, String>()
        hashRequest[PWINFO.AUTNAME.short] = pgwInfoApp.name
        hashRequest[PWINFO.AUTVER.short] = pgwInfoApp.version
        hashRequest[PWINFO.AUTDEV.short] = pgwInfoApp.company
        hashRequest[PWINFO.AUTCAP.short] = pgwInfoApp.capacity

        return hashRequest
    }

    fun getInstallParams(pgwTransaction: PGWTransactionModel): HashMap<Short, String> {
        val hashRequest = getMandatoryParams(pgwTransaction.pgwInfoApp)
        hashRequest[PWINFO.POSID.short] = prop.getProperty("pdc")
        hashRequest[PWINFO.DESTTCPIP.short] = prop.getProperty("ip")
        hashRequest[PWINFO.MERCHCNPJCPF.short] = prop.getProperty("cnpj")
        hashRequest[PWINFO.AUTHTECHUSER.short] = "<TECH_USER_PASSWORD>"

        return hashRequest
    }

    fun getSaleParams(pgwTransaction: PGWTransactionModel): HashMap<Short, String> {
        val hashRequest = getMandatoryParams(pgwTransaction.pgwInfoApp)
        hashRequest[PWINFO.TOTAMNT.short] = pgwTransaction.amount
        // Nullable fields are put only when non-null, so an absent payment or card type leaves its
        // key out of the map rather than sending an empty value.
        pgwTransaction.paymentType?.let { hashRequest[PWINFO.PAYMNTTYPE.short] = it }
        pgwTransaction.cardType?.let { hashRequest[PWINFO.CARDTYPE.short] = it }
        // Installments is converted to text, for example 3 becomes "3".
        pgwTransaction.installments?.let { hashRequest[PWINFO.INSTALLMENTS.short] = it.toString() }
        pgwTransaction.finType?.let { hashRequest[PWINFO.FINTYPE.short] = it }
        // An empty acquirer is treated like null and omits the authorizing system key.
        if(!pgwTransaction.acquirer.isNullOrEmpty()){
            hashRequest[PWINFO.AUTHSYST.short] = pgwTransaction.acquirer
        }

        return hashRequest
    }

    fun getSaleVoidParams(pgwTransaction: PGWTransactionModel): HashMap<Short, String> {
        val hashRequest = getMandatoryParams(pgwTransaction.pgwInfoApp)
        hashRequest[PWINFO.TOTAMNT.short] = pgwTransaction.amount
        pgwTransaction.trnOrgAmount?.let { hashRequest[PWINFO.TRNORIGAMNT.short] = it }
        pgwTransaction.trnOrgDate?.let { hashRequest[PWINFO.TRNORIGDATE.short] = it }
        if(!pgwTransaction.acquirer.isNullOrEmpty()){
            hashRequest[PWINFO.AUTHSYST.short] = pgwTransaction.acquirer
        }
        hashRequest[PWINFO.AUTHMNGTUSER.short] = "<MANAGEMENT_USER_PASSWORD>"

        return hashRequest
    }
}
