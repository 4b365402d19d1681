package br.com.talrezo.pgweblib.entidades;

/**
 * Mutable holder of one item the library asks to capture. Built by the native library, one per
 * item of the transaction's next step, and by the app for its own captures (port, simulator card).
 */
public class GetData {

	public String prompt;
	public int identificador;
	public byte tipoDeDado;
	public String mascaraDeCaptura;
	public boolean aceitaNulo;
	public boolean iniciaPelaEsquerda;
	public int tamanhoMinimo;
	public int tamanhoMaximo;
	public byte tiposEntradaPermitidos;
	public String valorInicial;
	public int valorMinimo;
	public int valorMaximo;
	public String msgConfirmacao;
	public String msgDadoMaior;
	public String msgDadoMenor;
	public String msgValidacao;
	public int validacaoDado;
	/**
	 * Menu: quantidade de opções, textos e valores (um valor por texto) e opção inicial
	 */
	public byte numOpcoesMenu;
	public String[] listaTextoMenu;
	public String[] listaValorMenu;
	public byte itemInicial;
	public boolean ocultarDadosDigitados;
	public boolean teclasDeAtalho;
}
