package br.com.talrezo.bibliotecapinpad.definicoes;

/**
 * Stand-in for the pinpad library's keys of the virtual PIN keyboard.
 */
public enum IdentificacaoTeclaPIN {
    TECLA_0, TECLA_1, TECLA_2, TECLA_3, TECLA_4, TECLA_5, TECLA_6, TECLA_7, TECLA_8, TECLA_9,
    TECLA_CANCELA, TECLA_CONFIRMA, TECLA_VOLTA
}
