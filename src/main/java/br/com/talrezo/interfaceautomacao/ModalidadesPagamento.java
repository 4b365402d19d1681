package br.com.talrezo.interfaceautomacao;

public enum ModalidadesPagamento {
	PAGAMENTO_CARTAO,
	PAGAMENTO_DINHEIRO,
	PAGAMENTO_CHEQUE,
	PAGAMENTO_CARTEIRA_VIRTUAL
}
