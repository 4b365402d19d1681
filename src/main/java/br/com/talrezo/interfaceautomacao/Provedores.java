package br.com.talrezo.interfaceautomacao;

public enum Provedores {
	PROVEDOR_DESCONHECIDO
}
