package br.com.talrezo.pgweblib.entidades;

/**
 * Confirmation data sent to the library. The references stay null until set, and smsPhone is set
 * only when the receipt goes by SMS.
 */
public final class ConfirmationParams {

	public int status;
	public String requisitionNumber;
	public String localReference;
	public String externalReference;
	public String virtualMerchant;
	public String authorizerSystem;
	public String smsPhone;

	public ConfirmationParams(int status, String requisitionNumber) {
		this.status = status;
		this.requisitionNumber = requisitionNumber;
	}
}
