/*
 * String keys for a transaction result: the output block key, then keys for card and authorization
 * details, NSUs, amounts, receipts in several forms, references to an original transaction, paying
 * entity, pending-transaction flags and currency code. Several keys, such as operation, finType,
 * amount, posId and currencyCode, hold the same string values as their TransactionInput
 * counterparts.
 */
package br.com.talrezo.interfaceautomacao.espec;

public interface TransactionOutput {
    //Output
    String OUTPUT = "output";
    String OPERATION = "operation";
    String FIN_TYPE = "finType";
    String INSTALLMENTS = "installments";
    String CARD_NAME = "cardName";
    String CARD_TYPE = "cardType";
    String UNIQUE_ID = "uniqueId";
    String DATE_TIME_TRANSACTION = "transactionDateTime";
    String AID = "aid";
    String CARDHOLDER_NAME = "cardholderName";
    String AUTHORIZATION_CODE = "authorizationCode";
    String TRANSACTION_NSU = "transactionNsu";
    String TERMINAL_NSU = "terminalNsu";
    String CONFIRMATION_TRANSACTION_ID = "confirmationTransactionId";
    String AUTHORIZATION_MODE = "authorizationMode";
    String AUTHORIZER_RESPONSE = "authorizerResponse";
    String TRANSACTION_RESULT = "transactionResult";
    String RESULT_MESSAGE = "resultMessage";
    String AMOUNT = "amount";
    String MERCHANT_ID = "merchantId";
    String PRINT_RECEIPTS = "printReceipts";
    String REQUIRES_CONFIRMATION = "requiresConfirmation";
    String CASHBACK_AMOUNT = "cashbackAmount";
    /**
     * Receipts come under several keys: merchant and cardholder text, short and full forms, and
     * graphic merchant and cardholder forms, with graphicReceiptExists as a separate key.
     */
    String MERCHANT_RECEIPT = "merchantReceipt";
    String CARDHOLDER_RECEIPT = "cardholderReceipt";
    String DEFAULT_MASKED_PAN = "defaultMaskedPan";
    String MASKED_PAN = "maskedPan";
    String DEFAULT_CARD_NAME = "defaultCardName";
    String ORIGINAL_TRANSACTION_NSU = "originalTransactionNsu";
    String ORIGINAL_TRANSACTION_DATE_TIME = "originalTransactionDateTime";
    String ORIGINAL_TERMINAL_NSU = "originalTerminalNsu";
    String ORIGINAL_TRANSACTION_AMOUNT = "originalTransactionAmount";
    String ORIGINAL_EC_VIRTUAL = "originalECVirtual";
    String ORIGINAL_AUTHORIZATION_CODE = "originalAuthorizationCode";
    String ORIGINAL_LOCAL_REFERENCE = "originalLocalReference";
    String POS_ID = "posId";
    String PREDATED_DATE = "predatedDate";
    String SHORT_RECEIPT = "shortReceipt";
    String FULL_RECEIPT = "fullReceipt";
    String BALANCE_VOUCHER = "balanceVoucher";
    String CARDHOLDER_VERIFICATION_MODE = "cardholderVerificationMode";
    String TRANSACTION_ID = "transactionId";
    String PROVIDER_NAME = "providerName";
    String PAYING_ENTITY_NAME = "payingEntityName";
    String PAYING_ENTITY_CNPJ_CPF = "payingEntityCnpjCpf";
    String GRAPHIC_RECEIPT_EXISTS = "graphicReceiptExists";
    String CARDHOLDER_GRAPHIC_RECEIPT = "cardholderGraphicReceipt";
    String MERCHANT_GRAPHIC_RECEIPT = "merchantGraphicReceipt";
    String CARD_ENTRY_MODE = "cardEntryMode";
    /**
     * PAY_MODE maps to paymentMode, the same value that TransactionInput uses under its own
     * PAY_MODE.
     */
    String PAY_MODE = "paymentMode";
    String MERCHANT_NAME = "merchantName";
    String PENDING_TRANSACTION_EXISTS = "pendingTransactionExists";
    /**
     * This key is pendingTransactionData, while PendingTransactionData.PENDING_TRANSACTION holds
     * pendingTransaction; the two strings differ.
     */
    String PENDING_TRANSACTION_DATA = "pendingTransactionData";
    String DUE_AMOUNT = "dueAmount";
    /**
     * FISCAL_DOCUMENT here and FISCAL_DOC in TransactionInput share the value fiscalDocument.
     */
    String FISCAL_DOCUMENT = "fiscalDocument";
    String WALLET_USER_ID = "walletUserId";
    String DISCOUNT_AMOUNT = "discountAmount";
    String CURRENCY_CODE = "currencyCode";
}
