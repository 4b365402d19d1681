package br.com.talrezo.interfaceautomacao;

public enum Financiamentos {
	FINANCIAMENTO_NAO_DEFINIDO,
	A_VISTA,
	PARCELADO_EMISSOR,
	PARCELADO_ESTABELECIMENTO,
	PRE_DATADO,
	CREDITO_EMISSOR
}
