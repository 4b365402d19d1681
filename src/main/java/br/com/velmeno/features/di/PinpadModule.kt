package br.com.velmeno.features.di

import br.com.velmeno.features.itens.selftest.pinpad.InterfaceUsuario
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

//Um módulo abstrato que fornece as dependências necessárias para a interface do usuário do PINPAD

@Module
abstract class PinpadModule {

    /**
     * Because this binding is a singleton, provideAcessoDiretoPinpad in AccessModule always
     * receives this same InterfaceUsuario instance.
     */
    @Binds
    @Singleton

    //- Fornece uma implementação de InterfaceUsuarioPinpad usando InterfaceUsuario.
    //- Define que, sempre que uma instância de InterfaceUsuarioPinpad for necessária, o Hilt deve utilizar a instância de InterfaceUsuario.
    abstract fun provideInterfaceUsuario(interfaceUsuario: InterfaceUsuario): InterfaceUsuarioPinpad

}
