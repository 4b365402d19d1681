/*
 * String keys for the POS data block: keys describing the POS (name, version, customization,
 * developer) and permission keys for receipts, cashback, discount and due amount.
 */
package br.com.talrezo.interfaceautomacao.espec;

public interface PosData {
    String POS_DATA = "posData";
    //Dados
    String POS_NAME = "posName";
    String POS_VERSION = "posVersion";
    String CLIENT_CUSTOMIZATION = "clientCustomization";
    String POS_DEVELOPER = "posDeveloper";
    //Permissoes
    String ALLOW_DIFFERENT_RECEIPTS = "allowDifferentReceipts";
    String ALLOW_CASHBACK = "allowCashback";
    String ALLOW_SHORT_RECEIPT = "allowShortReceipt";
    String ALLOW_DISCOUNT = "allowDiscount";
    String ALLOW_DUE_AMOUNT = "allowDueAmount";
}
