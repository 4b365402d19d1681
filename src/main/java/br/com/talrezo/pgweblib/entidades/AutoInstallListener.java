/*
 * Callbacks for auto-installation: the final return code, requests for more data, showing
 * messages, printing and switching Wi-Fi.
 */
package br.com.talrezo.pgweblib.entidades;

public interface AutoInstallListener {

	public void onTransactionFinishedAutoInstallation(int returnCode);
	public String onMoreDataAutoInstallation(GetData[] getData);
	public int onDisplayMessageAutoInstallation(String msg, int typeMsg);
	public void onPrinterAutoInstall();
	public int onConfigureWifi(boolean onOff);
}
