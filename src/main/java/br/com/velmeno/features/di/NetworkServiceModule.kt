package br.com.velmeno.features.di

import br.com.velmeno.features.itens.service.TermService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object NetworkServiceModule {

    @Provides
    fun providesTermService(
        retrofit: Retrofit
    ): TermService {

        //O método retrofit.create(TermService::class.java) irá criar
        //uma instância de TermService com base na interface definida,
        // que define como as requisições HTTP (como GET, POST, etc.)
        // serão realizadas e quais parâmetros serão usados.


        return retrofit.create(TermService::class.java)
    }
}
