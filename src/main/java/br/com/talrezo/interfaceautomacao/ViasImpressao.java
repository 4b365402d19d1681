package br.com.talrezo.interfaceautomacao;

/**
 * Receipt copies to print, in the order of the library's code (0 none, 1 cardholder, 2 merchant,
 * 3 both).
 */
public enum ViasImpressao {
	VIA_NENHUMA,
	VIA_CLIENTE,
	VIA_ESTABELECIMENTO,
	VIA_CLIENTE_E_ESTABELECIMENTO;

	/**
	 * A code out of range gives VIA_NENHUMA.
	 */
	public static ViasImpressao obtemViaImpressao(int t) {
		for (ViasImpressao via : ViasImpressao.values()) {
			if (via.ordinal() == t) {
				return via;
			}
		}
		return VIA_NENHUMA;
	}
}
