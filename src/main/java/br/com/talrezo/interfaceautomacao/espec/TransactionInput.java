/*
 * String keys for a transaction request: the input block key, then keys for operation, amount,
 * installments, references to an original transaction, taxes, provider, card and payment mode,
 * fiscal document, extra POS data slots and currency code.
 */
package br.com.talrezo.interfaceautomacao.espec;

public interface TransactionInput {
    //Input
    String INPUT = "input";
    String OPERATION = "operation";
    String FIN_TYPE = "finType";
    String POS_ID = "posId";
    String AMOUNT = "amount";
    String INSTALLMENTS = "installments";
    String TAX_ID = "taxId";
    String PHONE_NUMBER = "phoneNumber";
    String ORIGINAL_TRANSACTION_NSU = "originalTransactionNsu";
    String ORIGINAL_AUTHORIZATION_CODE = "originalAuthorizationCode";
    String ORIGINAL_TRANSACTION_DATE_TIME = "originalTransactionDateTime";
    String ORIGINAL_LOCAL_REFERENCE = "originalLocalReference";
    String PREDATED_DATE = "predatedDate";
    String BILL_NUMBER = "billNumber";
    String ORIGINAL_EC_VIRTUAL = "originalECVirtual";
    String BOARDING_TAX = "boardingTax";
    String SERVICE_TAX = "serviceTax";
    String TRANSACTION_ID = "transactionId";
    String PROVIDER = "provider";
    String CARD_TYPE = "cardType";
    String PAY_MODE = "paymentMode";
    String FISCAL_DOC = "fiscalDocument";
    String AUTH_MNGT_USER = "authMngtUser";
    /**
     * The four additional POS data keys differ only by their trailing digit, 1 to 4.
     */
    String ADD_POSDATA1 = "additionalPosData1";
    String ADD_POSDATA2 = "additionalPosData2";
    String ADD_POSDATA3 = "additionalPosData3";
    String ADD_POSDATA4 = "additionalPosData4";
    String CURRENCY_CODE = "currencyCode";
}
