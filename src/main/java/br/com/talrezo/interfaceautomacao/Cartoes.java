package br.com.talrezo.interfaceautomacao;

public enum Cartoes {
	CARTAO_DESCONHECIDO,
	CARTAO_CREDITO,
	CARTAO_DEBITO,
	CARTAO_VOUCHER,
	CARTAO_PRIVATELABEL,
	CARTAO_FROTA
}
