package br.com.talrezo.pgweblib.entidades;

/**
 * Mutable holder. Strings stay null and isAutoatendimento stays false until set.
 */
public final class MerchantInfo {

	public String namePdc;
	public String cnpjCpf;
	/**
	 * Se o aplicativo vai funcionar em um Auto atendimento
	 */
	public boolean isAutoatendimento;
}
