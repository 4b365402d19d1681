/*
 * One entry of the events list in a telemetry report, with the event type, the counters, the
 * battery level and the timestamp all carried as strings. Gson reads and writes these fields by
 * their exact names, so each must match a JSON key of the payload. A key missing from the JSON
 * leaves its field null, and keys with no matching field are ignored.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

public class Event {
	/**
	 * Declared as String, so a numeric JSON value here is read by Gson as its text form.
	 */
	private String app_exception_qtd;
	private String battery_level;
	private String ended_sell_qtd;
	private String event_type;
	private String first_open_qtd;
	private String lateral_menu_qtd;
	private String screen_view_qtd;
	private String timestamp;

	public String getApp_exception_qtd() {
		return app_exception_qtd;
	}

	public String getBattery_level() {
		return battery_level;
	}

	public String getEnded_sell_qtd() {
		return ended_sell_qtd;
	}

	public String getEvent_type() {
		return event_type;
	}

	public String getFirst_open_qtd() {
		return first_open_qtd;
	}

	public String getLateral_menu_qtd() {
		return lateral_menu_qtd;
	}

	public String getScreen_view_qtd() {
		return screen_view_qtd;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setApp_exception_qtd(String app_exception_qtd) {
		this.app_exception_qtd = app_exception_qtd;
	}

	public void setBattery_level(String battery_level) {
		this.battery_level = battery_level;
	}

	public void setEnded_sell_qtd(String ended_sell_qtd) {
		this.ended_sell_qtd = ended_sell_qtd;
	}

	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}

	public void setFirst_open_qtd(String first_open_qtd) {
		this.first_open_qtd = first_open_qtd;
	}

	public void setLateral_menu_qtd(String lateral_menu_qtd) {
		this.lateral_menu_qtd = lateral_menu_qtd;
	}

	public void setScreen_view_qtd(String screen_view_qtd) {
		this.screen_view_qtd = screen_view_qtd;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
