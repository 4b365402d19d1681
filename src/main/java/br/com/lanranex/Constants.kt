/*
 * Intent action strings for transaction and service requests, plus a dialog-dismiss result key.
 */
package br.com.lanranex

const val INTENT_TRANSACTION = "br.com.talrezo.payment.TRANSACTION"

const val INTENT_OLD_TRANSACTION = "br.com.talrezo.clientepaygo.TRANSACTION"

const val INTENT_SERVICE = "br.com.talrezo.interfaceautomacao.SERVICO"

const val RESULT_DIALOG_DISMISS = "RESULT_DIALOG_DISMISS"
