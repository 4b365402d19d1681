/*
 * Implements the pinpad library's user interface callbacks, which receive contactless LED states,
 * notification messages with their type, menus and PIN capture notifications. Every callback has
 * an empty body, so these events are accepted and dropped without showing anything on screen.
 */
package br.com.velmeno.features.itens.selftest.pinpad

import android.content.Context
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad
import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless
import br.com.talrezo.bibliotecapinpad.definicoes.Menu
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin
import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InterfaceUsuario @Inject constructor(@ApplicationContext val context: Context) :
    InterfaceUsuarioPinpad {

    override fun ledsProcessamentoContactless(leds: LedsContactless?) {}

    override fun mensagemNotificacao(msg: String?, tipoNotificacao: TipoNotificacao?) {}

    override fun menu(menu: Menu?) {}

    override fun notificacaoCapturaPin(not: NotificacaoCapturaPin?) {}

}
