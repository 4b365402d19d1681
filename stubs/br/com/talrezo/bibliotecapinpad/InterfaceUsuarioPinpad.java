package br.com.talrezo.bibliotecapinpad;

import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless;
import br.com.talrezo.bibliotecapinpad.definicoes.Menu;
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin;
import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao;

/**
 * Stand-in for the pinpad library's user-interface callbacks, as the app implements them.
 */
public interface InterfaceUsuarioPinpad {

    void ledsProcessamentoContactless(LedsContactless leds);

    void mensagemNotificacao(String mensagem, TipoNotificacao tipoNotificacao);

    void menu(Menu menu);

    void notificacaoCapturaPin(NotificacaoCapturaPin notificacaoCapturaPin);
}
