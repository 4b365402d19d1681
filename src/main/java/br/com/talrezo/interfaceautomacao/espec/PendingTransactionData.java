/*
 * String keys for a pending-transaction entry and for its local, transaction and host NSU,
 * provider name and merchant id.
 */
package br.com.talrezo.interfaceautomacao.espec;

public interface PendingTransactionData {
    String PENDING_TRANSACTION = "pendingTransaction";

    String LOCAL_NSU = "localNsu";

    String TRANSACTION_NSU = "transactionNsu";

    String HOST_NSU = "hostNsu";

    String PROVIDER_NAME = "providerName";

    String MERCHANT_ID = "merchantId";
}
