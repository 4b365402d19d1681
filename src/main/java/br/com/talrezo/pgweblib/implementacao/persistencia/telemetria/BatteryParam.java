/*
 * Pairs battery parameters with integer codes and maps a code back to its constant.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

public enum BatteryParam {

	STATUS(0),
	TEMPERATURE(1),
	BATTERY_POWER_SOURCE(2),
	UNKNOWN(-1);

	private final int value;

	BatteryParam(int valor) {
		this.value = valor;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Linear search over values(); a code that matches no constant returns UNKNOWN, as does -1
	 * itself.
	 */
	public static BatteryParam getType(int valor) {
		for (BatteryParam type : BatteryParam.values()) {
			if (type.getValue() == valor) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
