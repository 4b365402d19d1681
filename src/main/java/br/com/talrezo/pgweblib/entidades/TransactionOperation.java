/*
 * Mutable holder of one transaction's parameters: value and installment limits, payment method,
 * user id, product name with its length, type bytes and a default day count.
 */
package br.com.talrezo.pgweblib.entidades;

public class TransactionOperation {
	
	public String AuthSystemName;
    public int minValueTransaction;
    public int minInstallments;
    public int maxValueTransaction;
    public int maxInstallments;
    public byte finType;
    public int paymentMethod;
    public int valueMaxInstallmentsTransaction;
    public int valueMinInstallmentsTransaction;
    public int idUser;
    public byte msgType;
    public String productName;
    public int lenghtProductName;
    public byte cardType;
    public int qtdDaysDefault;
}
