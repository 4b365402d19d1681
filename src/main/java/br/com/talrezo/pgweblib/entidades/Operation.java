package br.com.talrezo.pgweblib.entidades;

/**
 * One operation the library offers for a capture media. valor is the operation code as text.
 */
public final class Operation {

	public String texto;
	public String valor;
	public String autorizador;
	public boolean autorizadorPreferencial;
}
