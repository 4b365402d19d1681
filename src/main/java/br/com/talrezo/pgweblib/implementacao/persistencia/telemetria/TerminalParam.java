/*
 * Pairs terminal settings with integer codes and maps a code back to its constant.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

public enum TerminalParam {

	TERMINAL_BRIGHT_ACTIVE(0),
	TERMINAL_SOUND_LEVEL(1),
	TERMINAL_GRAY_LEVEL(2),
	UNKNOWN(-1);

	private final int value;

	TerminalParam(int valor) {
		this.value = valor;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Linear search over values(); a code that matches no constant returns UNKNOWN, and -1 itself
	 * also gives UNKNOWN.
	 */
	public static TerminalParam getType(int valor) {
		for (TerminalParam type : TerminalParam.values()) {
			if (type.getValue() == valor) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
