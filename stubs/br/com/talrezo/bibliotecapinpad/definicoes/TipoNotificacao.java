package br.com.talrezo.bibliotecapinpad.definicoes;

/**
 * Stand-in for the pinpad library's notification types. The app maps them by ordinal onto
 * PinpadListener.TipoNotificacao codes 0 to 15, and the PIN start and end by name, so the order
 * is that of those codes.
 */
public enum TipoNotificacao {
    DSP_LIVRE,
    DSP_2X16,
    DSP_PROCESSANDO,
    DSP_INSIRA_PASSE_CARTAO,
    DSP_APROXIME_INSIRA_PASSE_CARTAO,
    DSP_SELECIONE,
    DSP_SELECIONADO,
    DSP_APP_INVALIDA,
    DSP_SENHA_INVALIDA,
    DSP_SENHA_ULTIMA_TENTATIVA,
    DSP_SENHA_BLOQUEADA,
    DSP_SENHA_VERIFICADA,
    DSP_CARTAO_BLOQUEADO,
    DSP_RETIRE_CARTAO,
    DSP_ATUALIZANDO_TABELAS,
    DSP_REAPRESENTE_CARTAO,
    DSP_INICIA_PIN,
    DSP_ENCERRA_PIN
}
