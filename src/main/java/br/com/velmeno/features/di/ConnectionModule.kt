package br.com.velmeno.features.di

import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.features.itens.connection.ConnectionImpl
import dagger.Binds
import dagger.Module

//O objetivo é facilitar a injeção de dependências, pois se no futuro trocar a implementação não é preciso alterar todo o código onde Connection é utilizado.

@Module
//Hilt Module: O Hilt usa o Módulo ConnectionModule para injetar Connection em qualquer lugar da aplicação onde uma instância de Connection seja necessária.
// Quando for usar Connection o Hilt já sabe que deve injetar ConnectionImpl.

abstract class ConnectionModule {

    /**
     * No scope annotation here, so Hilt creates a new ConnectionImpl for each injection unless
     * ConnectionImpl's own class is scoped.
     */
    @Binds
    abstract fun providesConnection(connection: ConnectionImpl): Connection

}
