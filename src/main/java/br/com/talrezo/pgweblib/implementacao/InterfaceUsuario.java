/*
 * Implements the pinpad library's user-interface callbacks by translating them and forwarding them
 * to one PinpadListener. getInstance keeps a single instance, and setPinpadUserInterface installs
 * the listener; each callback only logs when no listener is set. Texts are rewritten into the
 * language read from native result 108 using the Messages arrays, and code 0 leaves the library's
 * Portuguese text unchanged. Menu choices flow back: the option the listener returns goes to the
 * menu's callback.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.util.Log;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless;
import br.com.talrezo.bibliotecapinpad.definicoes.Menu;
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin;
import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao;
import br.com.talrezo.pgweblib.entidades.PinpadListener;

import java.util.List;

public class InterfaceUsuario implements InterfaceUsuarioPinpad {

    /**
     * Created on the first getInstance call; later calls return the same object and so the same
     * listener.
     */
    public static InterfaceUsuario instance = null;
    public PinpadListener pinpadListener;

    private InterfaceUsuario() {
    }

    public static InterfaceUsuario getInstance() {
        if (instance == null) {
            instance = new InterfaceUsuario();
        }
        Log.d("InterfaceUsuario", "<<<<<<<<<< getInstance >>>>>>>>>>");
        return instance;
    }

    @Override
    public void ledsProcessamentoContactless(LedsContactless ledsProcessamento) {
        Log.d("InterfaceUsuario", "<<<<<<<<<< ledsProcessamentoContactless >>>>>>>>>>");
        if (pinpadListener != null) {
            pinpadListener.ledsProcessamentoContactless(ledsProcessamento);
        } else {
            Log.d("InterfaceUsuario", "ledsProcessamentoContactless com listener nulo");
        }
    }

    @Override
    public void mensagemNotificacao(String xMensagem, TipoNotificacao acaoNotificacao) {
        Log.d("InterfaceUsuario", "<<<<<<<<<< mensagemNotificacao >>>>>>>>>>");
        // Translation runs before the listener check, so the language is read even when nothing is
        // forwarded.
        xMensagem = traduzMensagem(xMensagem, acaoNotificacao);
        if (pinpadListener != null) {
            pinpadListener.mensagemNotificacao(xMensagem, traduzTipoNotificacao(acaoNotificacao));
        } else {
            Log.d("InterfaceUsuario", "mensagemNotificacao com listener nulo");
        }
    }

    @Override
    public void menu(Menu menu) {
        Log.d("InterfaceUsuario", "<<<<<<<<<< menu >>>>>>>>>>");
        String title = menu.obtemTituloMenu();
        int language = getPwLanguage();
        // Languages 1 and 3 replace the title with the generic select prompt, whatever title the
        // menu carried.
        if (language == 1 || language == 3) {
            title = Messages.selectMessages[language];
        }
        List<String> options = menu.obtemOpcoesMenu();
        int timeout = menu.obtemTimeout();

        if (pinpadListener != null) {
            // The listener returns the chosen option, which goes straight to the menu callback;
            // without a listener the callback is never informed.
            int selectOption = pinpadListener.menu(title, options, timeout);
            menu.obtemMenuCallback().informaOpcaoSelecionada(selectOption);
        } else {
            Log.d("InterfaceUsuario", "menu com listener nulo");
        }
    }

    @Override
    public void notificacaoCapturaPin(NotificacaoCapturaPin notificacaoCapturaPin) {
        Log.d("InterfaceUsuario", "<<<<<<<<<< notificacaoCapturaPin >>>>>>>>>>");
        String mensagem = notificacaoCapturaPin.obtemMensagemCapturaPin();
        // Inserts a currency symbol after the amount label when none is present, e.g. "VALOR:
        // 10,00" becomes "VALOR: R$ 10,00".
        if (mensagem.contains("VALOR:")) {
            if (!mensagem.contains("R$")) {
                mensagem = mensagem.replace("VALOR:", "VALOR: R$");
            }
        }

        int language = getPwLanguage();

        if (language == 1 || language == 3) {
            // Replaces the Portuguese words in place, so for language 1 the text above becomes
            // "VALUE: R$ 10,00".
            if (mensagem.contains("VALOR")) {
                mensagem = mensagem.replace("VALOR", Messages.valueMessages[language]);
            }
            if (mensagem.contains("SENHA")) {
                mensagem = mensagem.replace("SENHA", Messages.pinWordMessages[language]);
            }
        }

        int qtdDigitosPin = notificacaoCapturaPin.obtemQuantidadeDigitosPin();

        if (pinpadListener != null) {
            pinpadListener.notificacaoCapturaPin(mensagem, qtdDigitosPin);
        } else {
            Log.d("InterfaceUsuario", "notificacaoCapturaPin com listener nulo");
        }
    }

    /**
     * Overload for a notification code held as an int; the code is turned into a TipoNotificacao
     * by ordinal and then handled as the enum form.
     */
    public void mensagemNotificacao(String xMensagem, int acaoNotificacao) {
        mensagemNotificacao(xMensagem, tipoNotificacaoPPPeloInt(acaoNotificacao));
    }

    public void setPinpadUserInterface(PinpadListener pinpadListener) {
        this.pinpadListener = pinpadListener;
    }

    /**
     * 255, 2 and text that does not parse as an integer all become 0, so this method never selects
     * the Spanish entries at index 2.
     */
    private int getPwLanguage() {
        // 108: PWINFO_LANGUAGE
        String string = PGWebNativeAccess.getResult((short) 108);
        try {
            int language = Integer.parseInt(string);
            return language != 255 && language != 2 ? language : 0;
        } catch (Exception e) {
            Log.d("InterfaceUsuario", "<<<<<<<<<< ERRO AO OBTER PWINFO_LANGUAGE >>>>>>>>>>");
        }
        return 0;
    }

    private TipoNotificacao tipoNotificacaoPPPeloInt(int acaoNotificacao) {
        TipoNotificacao result = TipoNotificacao.DSP_LIVRE;
        TipoNotificacao buffer[] = TipoNotificacao.values();

        for (TipoNotificacao tipoNotificacao : buffer) {
            // Matches by position in the enum; a code equal to no ordinal, such as a negative one,
            // leaves DSP_LIVRE.
            if (tipoNotificacao.ordinal() == acaoNotificacao) {
                result = tipoNotificacao;
                break;
            }
        }
        return result;
    }

    /**
     * Types with a fixed text get it directly; all others fall to the default branch, which looks
     * for known Portuguese phrases in the incoming text.
     */
    private String traduzMensagem(String xMensagem, TipoNotificacao acaoNotificacao) {
        int language = getPwLanguage();
        if (language == 2 || language == 255) language = 0;
        if (language == 0) return xMensagem;

        switch (acaoNotificacao) {
            case DSP_PROCESSANDO:
                xMensagem = Messages.processingMessages[language];
                break;
            case DSP_INSIRA_PASSE_CARTAO:
                xMensagem = Messages.insertOrSwipeMessages[language];
                break;
            case DSP_APROXIME_INSIRA_PASSE_CARTAO:
                xMensagem = Messages.approachMessages[language];
                break;
            case DSP_SELECIONE:
                xMensagem = Messages.selectMessages[language];
                break;
            case DSP_SELECIONADO:
                xMensagem = Messages.selectedMessages[language];
                break;
            case DSP_APP_INVALIDA:
                xMensagem = Messages.invalidApplicationMessages[language];
                break;
            case DSP_SENHA_ULTIMA_TENTATIVA:
                xMensagem = Messages.pinWarningMessages[language];
                break;
            case DSP_SENHA_BLOQUEADA:
                xMensagem = Messages.pinBlockedMessages[language];
                break;
            case DSP_SENHA_INVALIDA:
                try {
                    // Here the incoming text holds the remaining try count, e.g. "2" with language
                    // 1 gives "INVALID PIN\n(2 REMAINING ATTEMPTS)"; non-numeric text is left
                    // unchanged.
                    int obtainCounter = Integer.parseInt(xMensagem);
                    xMensagem = String.format(Messages.incorrectPinMessages[language], obtainCounter);
                } catch (Exception e) {
                    Log.d("InterfaceUsuario", "<<<<<<<<<< ERRO OBTER PIN_TRY_COUNTER >>>>>>>>>>");
                }
                break;
            case DSP_CARTAO_BLOQUEADO:
                xMensagem = Messages.cardBlockedMessages[language];
                break;
            case DSP_RETIRE_CARTAO:
                xMensagem = Messages.removeCardMessages[language];
                break;
            case DSP_ATUALIZANDO_TABELAS:
                xMensagem = Messages.updatingTablesMessages[language];
                break;
            case DSP_LIVRE:
            default:
                // The checks run in sequence on the current text, so after one match later checks
                // see the translated text; the last two require the whole message to match
                // exactly.
                if (xMensagem.contains("CARTAO INVALIDADO") && xMensagem.contains("USE CHIP/TARJA")) {
                    xMensagem = Messages.cardInvalidatedMessages[language];
                }
                if (xMensagem.contains("CARTAO INVALIDO") && xMensagem.contains("USE CHIP/TARJA")) {
                    xMensagem = Messages.invalidCardMessages[language];
                } else if (xMensagem.contains("MODO INVALIDO") && xMensagem.contains("USE CHIP")) {
                    xMensagem = Messages.invalidModeChipMessages[language];
                }
                if (xMensagem.contains("MODO INVALIDO") && xMensagem.contains("PASSE O CARTAO")) {
                    xMensagem = Messages.invalidModeSwipeMessages[language];
                }
                if ("OPERACAO CANCELADA".equals(xMensagem)) {
                    xMensagem = Messages.canceledMessages[language];
                }
                if ("SOLICITE A SENHA".equals(xMensagem)) {
                    xMensagem = Messages.requestPinMessages[language];
                }
                break;
        }
        return xMensagem;
    }

    private PinpadListener.TipoNotificacao traduzTipoNotificacao(TipoNotificacao tipoNotificacao) {
        switch (tipoNotificacao) {
            case DSP_INICIA_PIN:
                return PinpadListener.TipoNotificacao.DSP_INICIA_PIN;
            case DSP_ENCERRA_PIN:
                return PinpadListener.TipoNotificacao.DSP_ENCERRA_PIN;
            default:
                // Other types are mapped by ordinal, so both enums must keep these types at the
                // same positions.
                return PinpadListener.TipoNotificacao.getTipoNotificacaoPeloCodigo(tipoNotificacao.ordinal());
        }
    }

}
