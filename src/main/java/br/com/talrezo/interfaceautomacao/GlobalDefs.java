/*
 * Constants shared by implementing classes: the bundle keys that ComunicacaoServico reads in
 * onStartCommand, four URI name strings, and the result code that startTransacao stores when no
 * activity handles the transaction intent.
 */
package br.com.talrezo.interfaceautomacao;

public interface GlobalDefs {

	public final static int CLIENTE_NAO_INSTALADO = -15000;
	public final static String ENTRADA_EXTRA = "EntradaTransacao";
	public final static String DADOS_EXTRA = "DadosAutomacao";
	public final static String PERSONALIZACAO = "Personalizacao";
	/**
	 * The same "Confirmacao" string is the key ComunicacaoServico copies into the pending
	 * broadcast.
	 */
	public final static String CONFIRMACAO_EXTRA = "Confirmacao";
	public final static String PENDENCIA_EXTRA = "DadosPendentes";
	public final static String PAYMENT_URI = "payment";
	public final static String CONFIRM_URI = "confirmation";
	public final static String RESOLVE_URI = "resolve";
	public final static String APP_URI = "app";
}
