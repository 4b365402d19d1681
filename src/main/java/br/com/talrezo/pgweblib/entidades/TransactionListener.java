/*
 * Callbacks for a transaction: the final return code, typed or extra data, text or QR code
 * display, and a PinpadListener returned for each pinpad command.
 */
package br.com.talrezo.pgweblib.entidades;

public interface TransactionListener {

	void onTransactionFinished(int returnCode);

	String onTypedData(GetData getData);

	String onMoreDataGetString(GetData[] getData);

	/**
	 * Solicita dados adicionais ao usuário.
	 */
	boolean onMoreData(GetData[] getData);

    void onDisplayMessage(String msg);

    /**
     * Exibe um QRCode.
     */
    void onDisplayQRCode(String message, String qrCode);

	PinpadListener onPinpadCommand(int command, boolean password, String message);

}
