package br.com.talrezo.pgweblib.entidades;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * <pre>
 *  Configuração do teste de chaves e do recibo do teste.
 *
 *  receiptConfig: 1 - não imprime o nome do adquirente
 *                 2 - não imprime o cabeçalho
 * </pre>
 */
@Deprecated
public class TestKeyInput {

	/**
	 * Maior índice de chave em um slot de teste
	 */
	public static final int MAX_KEY_INDEX = 26;

	/**
	 * Configuração padrão do recibo
	 */
	private static final int DEFAULT_RCPT_CONFIG = 0;

	/**
	 * Soma dos valores dos tipos de chave que serão testados
	 */
	private int testKeyType = testKeySum();

	/**
	 * Configuracao do recibo interno para: testkey
	 */
	private int receiptConfig = DEFAULT_RCPT_CONFIG;

	/**
	 * Mapa de testes de chaves
	 */
	private char[][] keymap = keymapCreator();

	/**
	 * <pre>
	 * Mapa de input dos slots de teste.
	 *
	 * Valores possíveis:
	 *
	 * 0 - Este slot de CHAVE será testado;
	 * '\t' Caractere ignorado. Slot de CHAVE não será testado;
	 * </pre>
	 */
	public String getKeyMap(KeyType type) {
		// Row 0 of each type is index 0, which is never written, so its first char is always '0'.
		// new String copies the row, so edits to the result don't reach keymap.
		return new String(keymap[type.index]);
	}

	public int getReceiptConfig() {
		return receiptConfig;
	}

	public int getTestKeyType() {
		return testKeyType;
	}

	/**
	 * Desabilita o teste de um slot de chave escolhido.
	 * 
	 * @param keyIndex
	 *            o indice da chave, as chaves em um slot se iniciam de 1 até 26
	 * @throws IllegalArgumentException
	 */
	public TestKeyInput ignoreKeyTestByIndex(KeyType keyType, int keyIndex) {
		checkIfKeyIndexIsValid(keyIndex);
		// keyIndex maps straight to the column, so valid slots 1 to 26 use columns 1 to 26.
		keymap[keyType.index][keyIndex] = '\t';
		return this;
	}

	/**
	 * Desabilita o teste de um slot de chave completamente.
	 * 
	 * @throws IllegalArgumentException
	 */
	public TestKeyInput ignoreKeyTestByType(KeyType keyType) {
		checkIfKeyTypeIsValid(keyType);
		// All four types start included, so the sum starts at 0x01+0x02+0x08+0x10 = 27. Dropping
		// MK_PIN_3DES leaves 25.
		testKeyType -= keyType.value;
		return this;
	}

	private void checkIfKeyIndexIsValid(int keyIndex) {
		// Valid range is 1 to 26 inclusive, so 0 and 27 both throw.
		if (keyIndex < 1 || keyIndex > MAX_KEY_INDEX)
			throw new IllegalArgumentException(
					String.format("Indice de chave invalido! [%d,%d]", keyIndex, MAX_KEY_INDEX));
	}

	private void checkIfKeyTypeIsValid(KeyType keyType) {
		// rejeita o tipo que nao esta mais presente na soma restante
		if ((testKeyType & keyType.value) == 0)
			throw new IllegalArgumentException(String.format("Chamada invalida a esta fun\u00e7\u00e3o! [%d,%d]", keyType.value, testKeyType));
	}

	private void configurePrintAcquirerName(boolean printAcquirerName) {
		if (!printAcquirerName) {
			// Turning off both options gives 1 + 2 = 3, so the config always ends up between 0 and
			// 3.
			receiptConfig += 1;
		}
	}

	private void configurePrintHeader(boolean printHeader) {
		if (!printHeader) {
			receiptConfig += 2;
		}
	}

	private static char[][] keymapCreator() {
		final int ROWS = KeyType.values().length;
		final int COLS = MAX_KEY_INDEX + 1; // o indice 0 nao e utilizado
		// This builds 4 rows, one per KeyType, each with 27 columns set to '0' (test the slot).
		char[][] keymap = (char[][]) Array.newInstance(char.class, ROWS, COLS);
		for (int i = 0; i < ROWS; i++) {
			Arrays.fill(keymap[i], '0');
		}
		return keymap;
	}

	private static int testKeySum() {
		int sum = 0;
		for (KeyType keyType : KeyType.values()) {
			sum += keyType.value;
		}
		return sum;
	}

	/**
	 * Each flag is applied once on top of the default of 0, so calling both steps keeps the result
	 * in 0 to 3.
	 */
	public TestKeyInput(boolean printAcquirerName, boolean printHeader) {
		configurePrintAcquirerName(printAcquirerName);
		configurePrintHeader(printHeader);
	}

	/**
	 * index picks the keymap row. value is the amount added to or removed from testKeyType.
	 */
	public static enum KeyType {
		DUKPT_PIN_3DES(0,0x01), MK_PIN_3DES(1, 0x02), DUKPT_DATA_3DES(2, 0x08), MK_DATA_3DES(3, 0x10);

		private final int index;
		private final int value;

		private KeyType(int index, int value) {
			this.index = index;
			this.value = value;
		};
	}

}
