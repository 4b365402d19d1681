/*
 * Holds the basic_data object of a telemetry report, with every value as a string, filled by Gson
 * when TelemetriaImpl parses the report JSON. Gson maps these underscore field names directly to
 * JSON keys, so renaming a field stops that key from being read or sent, and keys absent from the
 * payload leave their field null.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

public class BasicDataBody {

	private String cli_type;
	private String os_version;
	private String pdc;
	private String pinpad_basic_data;
	private String pw_clicap;
	private String timestamp;

	public String getCli_type() {
		return cli_type;
	}

	public String getOs_version() {
		return os_version;
	}

	public String getPdc() {
		return pdc;
	}

	public String getPinpad_basic_data() {
		return pinpad_basic_data;
	}

	public String getPw_clicap() {
		return pw_clicap;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setCli_type(String cli_type) {
		this.cli_type = cli_type;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}

	public void setPdc(String pdc) {
		this.pdc = pdc;
	}

	public void setPinpad_basic_data(String pinpad_basic_data) {
		this.pinpad_basic_data = pinpad_basic_data;
	}

	public void setPw_clicap(String pw_clicap) {
		this.pw_clicap = pw_clicap;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
