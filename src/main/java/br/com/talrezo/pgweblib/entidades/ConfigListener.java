package br.com.talrezo.pgweblib.entidades;

/**
 * Supplied by the host app. getFirmware and getMacAdress return null when no pinpad is connected,
 * so callers must handle null before using either value.
 */
public interface ConfigListener {

	/**
	 * <pre>
	 * Retorna a versão de firmware do pinpad conectado.
	 * 
	 * @return versão de firmware do PINPAD, null caso não haja conexão
	 * </pre>
	 */
	String getFirmware();
	
	/**
	 * <pre>
	 * Obtem o endereço mac da placa de wifi do pinpad.
	 * 
	 * @return o endereço mac da placa de wifi, null caso não haja conexão
	 * </pre>
	 */
	String getMacAdress();

	/**
	 * <pre>
	 * Obtem o serial number do pinpad
	 * 
	 * @return o serial number do terminal
	 * </pre>
	 */
	String getTerminalSerialNumber();

	/**
	 * <pre>
	 * Retorna se a última tentativa de conexão com um APN foi válida ou não.
	 * </pre>
	 */
	int getApnCorrect();

	String getTerminalIMEI();

	int getTerminalSoundLevel();

	int getTerminalGraylevel();

	int insertApn(String apn, String apnApp, String user, String password);
	
	/**
	 * <pre>
	 * Retorna o tipo de alimentação do pinpad conectado.
	 * Definição: 0 = AC; 1 bateria (Fonte isolada); 2 bateria (Fonte do Pinpad); 3 bateria (Fonte do Pinpad - USB do POS)
	 * </pre>
	 */
	int getBatteryPowerSource();
	
	/**
	 * Takes a boolean but returns nothing, unlike insertApn, which returns an int for the same APN
	 * setup.
	 */
	void insertApnConnected(boolean val);
	int getBatteryStatus();

	int getBatteryTemperature();

	int getTerminalBrightActive();

	String obtemValorAPn();

	long getEspacoDisco();

	String getSerialNumberSimCard(); 

	int getTelemetriaAppException();
	int setTelemetriaAppExeptionsSuccess();

	/**
	 * Telemetria - primeira abertura do aplicativo.
	 */
	int getTelemetriaFirstOpen();

	/**
	 * Telemetria - contador de telas do aplicativo #ScreenView
	 */
	int getTelemetriaScreenView();

	/**
	 * Telemetria - contador de cliques no menu lateral #LeftMenuClick
	 */
	int getTelemetriaLateralMenu();

	/**
	 * Telemetria - quantidade de vendas finalizadas com sucesso (aprovadas) #EndedSellSuccess
	 */
	int getTelemetriaEndedSell();

	/**
	 * Verifica se a conexão de internet está usando mobile, se sim faz teste de conexão mobile.
	 */
	void mobileNetworkTest();

	// Reseta o estado do teste de rede móvel.
	void resetMobileNetworkStatTest();
}
