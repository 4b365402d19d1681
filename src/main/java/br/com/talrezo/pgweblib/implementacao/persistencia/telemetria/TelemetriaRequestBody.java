/*
 * Top-level JSON object posted to the telemetry endpoint, filled by Gson from the report text in
 * TelemetriaImpl. Field names serve as the JSON keys, so renaming one stops that key from being
 * read or sent, and keys absent from the JSON leave their field null.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import java.util.List;

public class TelemetriaRequestBody {
	private BasicDataBody basic_data;
	private List<Event> events;
	private String guid;
	private String type;
	private String version;

	public BasicDataBody getBasic_data() {
		return basic_data;
	}

	public List<Event> getEvents() {
		return events;
	}

	public String getGuid() {
		return guid;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setBasic_data(BasicDataBody basic_data) {
		this.basic_data = basic_data;
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
