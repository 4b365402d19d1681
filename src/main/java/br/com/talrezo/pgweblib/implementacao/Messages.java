/*
 * Holds the display texts used to translate pinpad notifications, one array per message. Each
 * array is indexed by the language code from the native layer: 0 is Portuguese in upper case, 1
 * English, 2 Spanish and 3 Portuguese in mixed case. Callers index the arrays directly, so every
 * array keeps these four entries in this order. An embedded "\n" splits a text into display lines.
 */
package br.com.talrezo.pgweblib.implementacao;

public class Messages {
    public static final String[] processingMessages = {"PROCESSANDO...", "PROCESSING...", "PROCESANDO...", "Processando..."};
    public static final String[] insertOrSwipeMessages = {"INSIRA OU\nPASSE O CARTAO", "INSERT OR SWIPE\nCARD", "INSERTAR O\nPASE LA TARJETA", "Insira ou\npasse o cartão"};
    public static final String[] approachMessages = {"APROXIME, INSIRA\nOU PASSE CARTAO", "APPROACH, INSERT OR\nSWIPE CARD", "ACÉRQUESE, INSERTAR O\nPASE LA TARJETA", "Aproxime, insira\nou passe o cartão"};
    public static final String[] selectMessages = {"SELECIONE:", "SELECT:", "SELECCIONE:", "Selecione:"};
    public static final String[] selectedMessages = {"SELECIONADO:", "SELECTED:", "SELECCIONADO:", "Selecionado:"};
    public static final String[] invalidApplicationMessages = {"APLICACAO\nINVALIDA", "APPLICATION\nINVALID", "APLICACIÓN\nINVÁLIDA", "Aplicação\ninválida"};
    public static final String[] pinWarningMessages = {"CUIDADO! O PROXIMO ERRO\nBLOQUEARA A SENHA", "WARNING! THE NEXT ERROR\nBLOCKS THE PIN", "¡CUIDADO! EL PRÓXIMO ERROR\nBLOQUEA LA CONTRASEÑA", "Cuidado! O próximo erro\nbloqueará a senha"};
    public static final String[] pinBlockedMessages = {"SENHA BLOQUEADA", "PIN BLOCKED", "CONTRASEÑA BLOQUEADA", "Senha bloqueada"};
    public static final String[] cardBlockedMessages = {"CARTAO\nBLOQUEADO", "CARD BLOCKED", "TARJETA\nBLOQUEADA", "Cartão\nbloqueado"};
    public static final String[] removeCardMessages = {"RETIRE O CARTAO ", "REMOVE CARD", "RETIRE LA TARJETA ", "Retire o cartão"};
    public static final String[] updatingTablesMessages = {"ATUALIZANDO\nTABELAS", "UPDATING\nPARAMETERS", "ACTUALIZANDO\nTABLAS", "Atualizando\ntabelas"};
    /**
     * Each entry holds one %d, filled by String.format with the remaining PIN tries.
     */
    public static final String[] incorrectPinMessages = {"SENHA INCORRETA\n(RESTAM %d TENTATIVAS)", "INVALID PIN\n(%d REMAINING ATTEMPTS)", "CONTRASEÑA INCORRECTA\n(QUEDAN %d INTENTOS)", "Senha incorreta\n(restam %d tentativas)"};
    /**
     * Index 0 repeats the Portuguese phrases that the default translation branch searches for, so
     * text already in that form maps to itself.
     */
    public static final String[] cardInvalidatedMessages = {"CARTAO INVALIDADO\nUSE CHIP/TARJA ", "CARD INVALIDATED\nINSERT OR SWIPE", "TARJETA INVALIDADA\nUSE CHIP/TARJA", "Cartão invalidado\nuse CHIP/tarja"};
    public static final String[] invalidCardMessages = {"CARTAO INVALIDO\nUSE CHIP/TARJA", "INVALID CARD\nINSERT OR SWIPE", "TARJETA INVÁLIDA\nUSE CHIP/TARJA", "Cartão inválido\nuse CHIP/tarja"};
    public static final String[] invalidModeChipMessages = {"MODO INVALIDO\nUSE CHIP", "INVALID MODE\nINSERT OR SWIPE ", "MODO INVÁLIDO\nUSE CHIP", "Modo inválido\nuse CHIP"};
    public static final String[] invalidModeSwipeMessages = {"MODO INVALIDO\nPASSE O CARTAO", "INVALID MODE\nSWIPE CARD", "MODO INVÁLIDO\nPASE LA TARJETA", "Modo inválido\npase o cartão"};
    /**
     * These two arrays hold single words that are substituted inside PIN-entry prompts rather than
     * whole messages.
     */
    public static final String[] valueMessages = {"VALOR", "VALUE", "VALOR", "Valor"};
    public static final String[] pinWordMessages = {"SENHA", "PIN", "CONTRASEÑA", "Senha"};
    public static final String[] canceledMessages = {"OPERACAO CANCELADA", "TRANSACTION CANCELED", "OPERACIÓN CANCELADA", "Operação cancelada"};
    public static final String[] requestPinMessages = {"SOLICITE A SENHA", "REQUEST PIN", "SOLICITE CONTRASEÑA", "Solicite a senha"};

    public Messages(){}
}
