/*
 * Lists the operation types, each with an integer tag equal to its position in the declaration
 * order, 0 through 28. obtemOperacao maps a tag back by a linear scan over values(). Any unmatched
 * tag yields OPERACAO_DESCONHECIDA: 5 gives PREAUTORIZACAO, while 29 or -1 give
 * OPERACAO_DESCONHECIDA.
 */
package br.com.talrezo.interfaceautomacao;

public enum Operacoes {
	OPERACAO_DESCONHECIDA(0),
	VENDA(1),
	ADMINISTRATIVA(2),
	FECHAMENTO(3),
	CANCELAMENTO(4),
	PREAUTORIZACAO(5),
	CONSULTA_SALDO(6),
	CONSULTA_CHEQUE(7),
	GARANTIA_CHEQUE(8),
	CANCELAMENTO_PREAUTORIZACAO(9),
	SAQUE(10),
	DOACAO(11),
	PAGAMENTO_CONTA(12),
	CANCELAMENTO_PAGAMENTOCONTA(13),
	RECARGA_CELULAR(14),
	INSTALACAO(15),
	REIMPRESSAO(16),
	RELATORIO_SINTETICO(17),
	RELATORIO_DETALHADO(18),
	TESTE_COMUNICACAO(19),
	RELATORIO_RESUMIDO(20),
	EXIBE_PDC(21),
	VERSAO(22),
	CONFIGURACAO(23),
	MANUTENCAO(24),
	VENDA_PREAUT(25),
	BUSCA_PREAUT(26),
	ALTERA_PREAUT(27),
	CONFIRMA_PREAUT(28);

	private final int value;

	private Operacoes(int value) {
		this.value = value;
	}

	public int obtemTagOperacao() {
		return value;
	}

	public static Operacoes obtemOperacao(int t) {
		for (Operacoes operations : Operacoes.values()) {
			// t is boxed to an Integer, so equals compares the numbers rather than references.
			if (Integer.valueOf(operations.obtemTagOperacao()).equals(t)) {
				return operations;
			}
		}
		return OPERACAO_DESCONHECIDA;
	}
}
