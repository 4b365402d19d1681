/*
 * Stores the pinpad connection choice in the PP_Bt_Config preferences and reads it back.
 * configurePin writes the type and either Bluetooth or TCP details, and the getters return null
 * for keys never written. getPinType also migrates an older ConfigStorageFile layout: when no
 * current type is stored, it reads the old keys, rewrites them through configurePin and removes
 * the old preferences and file.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class ConfigSerial {
	private static final String NOME_ARQUIVO = "PP_Bt_Config";
	public final Context context;


	public ConfigSerial(Context context) {
		this.context = context;
	}

	/**
	 * Clears the cached legacy ConfigStorageFile preferences, then deletes the file by its path on
	 * disk. The result of delete() is ignored.
	 */
	private void deletaArquivoVelho(){
		String caminhoLegado = this.context.getFilesDir().getParent() + "/shared_prefs/ConfigStorageFile.xml";

		// commit() is synchronous, so the clear has finished before the file is removed.
		this.context.getSharedPreferences("ConfigStorageFile", Context.MODE_PRIVATE).edit().clear().commit();
		File arquivoLegado = new File(caminhoLegado);
		arquivoLegado.delete();
	}


	/**
	 * Each call starts from a cleared file, so switching type drops the previous type's address
	 * keys, and a null tipo leaves the file empty. The two string parameters are reused: MAC and
	 * name for BLUETOOTH, IP and port for TCP, and ignored for USB and PIN_EMBARCADO.
	 */
	public void configurePin(SerialTypes tipo, String enderecoMac, String nomeBtDispositivo) {
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		if (tipo != null) {
			// The type is stored by ordinal, so reordering SerialTypes would change what stored
			// values mean.
			editor.putInt("BT_TIPO", tipo.ordinal());

			if(tipo == SerialTypes.BLUETOOTH){
				editor.putString("BT_ADDR", enderecoMac);
				editor.putString("BT_NAME", nomeBtDispositivo);
			}

			if(tipo == SerialTypes.TCP){
				editor.putString("TCP_IP", enderecoMac);
				editor.putString("TCP_PORT", nomeBtDispositivo);
			}
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	public String getPinAddress() {
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		if (!sp.contains("BT_ADDR")) return null;
		return sp.getString("BT_ADDR", null);
	}

	public String getPinName() {
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		if (!sp.contains("BT_NAME")) return null;
		return sp.getString("BT_NAME", null);
	}

	public String getPinPadIpAddress(){
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		if (!sp.contains("TCP_IP")) return null;
		return sp.getString("TCP_IP",null);
	}

	public String getPinPadPort(){
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		if (!sp.contains("TCP_PORT")) return null;
		return sp.getString("TCP_PORT",null);
	}

	public SerialTypes getPinType() {
		int valorTipo;
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		// -1 matches no ordinal, so a missing key falls through to the migration below.
		valorTipo = sp.getInt("BT_TIPO", -1);
		for (SerialTypes t : SerialTypes.values())
			if (valorTipo == t.ordinal()) return t;

		SharedPreferences prefsLegado = context.getSharedPreferences("ConfigStorageFile", Context.MODE_PRIVATE);
		int tipoLegado = prefsLegado.getInt("TIPO_PINPAD", -1);

		// A legacy TIPO_PINPAD is migrated with the legacy MAC and name; for a TCP type,
		// configurePin puts these two values into TCP_IP and TCP_PORT.
		for (SerialTypes tipo : SerialTypes.values())
			if (tipoLegado == tipo.ordinal()){
				String macBt = prefsLegado.getString("ENDERECO_MAC_BT", null);
				String nomeBt = prefsLegado.getString("NOME_DISPOSITIVO_BT", null);
				deletaArquivoVelho();
				configurePin(tipo, macBt, nomeBt);

				return tipo;
			}

		// Oldest layout: UTILIZA_PINPAD equal to 1, with both MAC and name present, is taken as
		// Bluetooth.
		if (prefsLegado.getInt("UTILIZA_PINPAD", -1) == 1) {
			String macLegado = prefsLegado.getString("ENDERECO_MAC_BT", null);
			String nomeLegado = prefsLegado.getString("NOME_DISPOSITIVO_BT", null);
			if (macLegado != null && nomeLegado != null) {
				configurePin(SerialTypes.BLUETOOTH, macLegado, nomeLegado);
				deletaArquivoVelho();
				return SerialTypes.BLUETOOTH;
			}
		}

		// Nothing usable was found, so the legacy data is removed and null returned.
		deletaArquivoVelho();

		return null;
	}

	/**
	 * Removes every stored key, after which the address getters return null.
	 */
	public void limpaArquivo() {
		SharedPreferences sp = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.clear();
		ed.apply();
	}
}
