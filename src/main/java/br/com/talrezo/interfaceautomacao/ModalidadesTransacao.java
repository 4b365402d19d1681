package br.com.talrezo.interfaceautomacao;

public enum ModalidadesTransacao {
	ON,
	OFF
}
