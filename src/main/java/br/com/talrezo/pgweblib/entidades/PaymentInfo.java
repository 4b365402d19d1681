/*
 * Holds a payment's card type and installments, both as strings.
 */
package br.com.talrezo.pgweblib.entidades;

public final class PaymentInfo {

	public String cardType;
	public String installments;
}
