package br.com.talrezo.interfaceautomacao;

public enum IdentificacaoPortadorCarteira {
	QRCODE,
	CPF,
	OUTROS
}
