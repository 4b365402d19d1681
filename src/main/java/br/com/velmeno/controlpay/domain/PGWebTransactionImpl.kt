/*
 * Performs a PGWeb installation transaction using field-injected user data, a parameter builder
 * and a transaction maker. The mandatory parameters are extended with the technical user, merchant
 * identifier, capture point and destination. The transaction is then created, filled and executed
 * in that order, stopping at the first nonzero status.
 */
package br.com.velmeno.controlpay.domain

import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.interfaces.PGWebTransaction
import br.com.velmeno.payment.domain.PGWebParams
import br.com.velmeno.payment.interfaces.TransactionMaker
import br.com.velmeno.payment.model.PGWInfoApp
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import javax.inject.Inject

class PGWebTransactionImpl @Inject constructor(

) : PGWebTransaction {

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    @Inject
    lateinit var pgwebParams: PGWebParams

    @Inject
    lateinit var transactionMaker: TransactionMaker


    /**
     * Throws NullPointerException before starting any transaction when dadosTerminalFisico is
     * null.
     */
    override suspend fun install(infoApp: PGWInfoApp): Int {

        // Uses the virtual terminal's non-blank identificadorTef, otherwise the person's cpfCnpj,
        // otherwise an empty string.
        val identificadorTef =
            controlPayUserData.dadosTerminalVirtual
                ?.identificadorTef?.takeIf { it.isNotBlank() }
                ?: controlPayUserData.dadosPessoa
                    ?.cpfCnpj.orEmpty()

        //Obrigatórios:
        val params = pgwebParams.getMandatoryParams(infoApp)
        // Key do homologador:
        params.put(PWINFO.AUTHTECHUSER.short, "AUTH_TECH_USER_PLACEHOLDER")
        // Identificador do PDV
        params.put(PWINFO.MERCHCNPJCPF.short,identificadorTef )
        // Identifica o PosId dentro da empresa
        params.put(PWINFO.POSID.short, controlPayUserData.dadosTerminalFisico!!.pontoCaptura)

        // Destino da transação
        params.put(PWINFO.DESTTCPIP.short, controlPayUserData.dadosTerminalFisico!!.ambientePGW)

        // Início de uma transação de Instalação
        var ret = transactionMaker.pgNewTransaction(PWOPER.INSTALL.byte)
        if (ret == 0) {
            // Passa os parâmetros.
            ret = transactionMaker.pgAddParams(params)
            if (ret == 0) {
                // Chama o PGWEB para efetivar a instalação.
                transactionMaker.pgExecuteTransaction()
            }
        }

        // The status comes from pgNewTransaction or pgAddParams; the execution step's outcome does
        // not change it.
        return ret

    }



}
