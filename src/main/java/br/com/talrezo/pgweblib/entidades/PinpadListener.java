package br.com.talrezo.pgweblib.entidades;

import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless;

import java.util.List;

public interface PinpadListener {

    /**
     * Exibe mensagem a ser mostrada no display da Controladora.
     */
    @Deprecated
    void onDisplay(String qrCodeDescriptor);

    /**
     * Codes are the numeric display notifications. DSP_INICIA_PIN and DSP_ENCERRA_PIN sit at 100
     * and 101, apart from the consecutive 0 to 15 range.
     */
    enum TipoNotificacao {
        DSP_LIVRE(0),
        DSP_2X16(1),

        DSP_PROCESSANDO(2),
        DSP_INSIRA_PASSE_CARTAO(3),
        DSP_APROXIME_INSIRA_PASSE_CARTAO(4),

        DSP_SELECIONE(5),
        DSP_SELECIONADO(6),

        DSP_APP_INVALIDA(7),

        DSP_SENHA_INVALIDA(8),
        DSP_SENHA_ULTIMA_TENTATIVA(9),
        DSP_SENHA_BLOQUEADA(10),
        DSP_SENHA_VERIFICADA(11),

        DSP_CARTAO_BLOQUEADO(12),
        DSP_RETIRE_CARTAO(13),

        DSP_ATUALIZANDO_TABELAS(14),

        DSP_REAPRESENTE_CARTAO(15),

        DSP_INICIA_PIN(100),
        DSP_ENCERRA_PIN(101);

        private int codigoNotificacao;

        TipoNotificacao(int codigoNotificacao) {
            this.codigoNotificacao = codigoNotificacao;
        }

        // Retorna DSP_LIVRE quando o código não é conhecido
        public static TipoNotificacao getTipoNotificacaoPeloCodigo(int codigoNotificacao) {
            for (TipoNotificacao tipoNotificacao : TipoNotificacao.values()) {
                // Each code appears once, so the first match is the only match.
                if (tipoNotificacao.codigoNotificacao == codigoNotificacao) return tipoNotificacao;
            }

            // An unknown code such as 16 or -1 gives the same result as code 0, so callers can't
            // tell them apart.
            return DSP_LIVRE;
        }

        /**
         * This is the value passed on the wire, not ordinal(). The two differ from DSP_INICIA_PIN
         * onward.
         */
        public int getCodigoNotificacao() {
            return codigoNotificacao;
        }
    }

    void notificacaoCapturaPin(String message, int status);

    /**
     * @param notificacao - O tipo de notificação que será acionado
     * @param message     - a mensagem que será exibida
     */
    void mensagemNotificacao(String message, TipoNotificacao notificacao);

    /**
     * Exibe um menu de opções para o usuário
     *
     * @param title - Título a ser exibido para a pergunta
     * @param items - Opções a serem exibidas
     * @return índice do item selecionado
     */
    int menu(String title, List<String> items, int timeout);

    /**
     * Exibe um LED do pinpad durante o processamento da transação
     *
     * @param leds LEDs a serem exibidos
     */
    void ledsProcessamentoContactless(LedsContactless leds);

    void onCommandFinished(int returnCode);
}
