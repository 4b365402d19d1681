package br.com.velmeno.features.di

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad
import br.com.talrezo.bibliotecapinpad.GestaoBibliotecaPinpad
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad
import br.com.talrezo.bibliotecapinpad.definicoes.BibliotecaPinpadNaoEncontradaExcecao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

//O módulo de acesso fornece instâncias de AcessoFuncoesPinpad e AcessoDiretoPinpad via Hilt para injeção de dependência.
@Module
object AccessModule {

    // @Provides indica que o método fornece uma dependência (neste caso, uma instância de AcessoFuncoesPinpad).
    // @Singleton garante que a mesma instância será usada em toda a aplicação.
    @Provides
    @Singleton
    fun provideAcessoFuncoesPinpad(): AcessoFuncoesPinpad =
        try {
            // If the pinpad library is missing, BibliotecaPinpadNaoEncontradaExcecao is caught and
            // its stack trace printed. It is then rethrown as the cause of an IllegalStateException,
            // so Hilt cannot build this singleton.
            GestaoBibliotecaPinpad.obtemInstanciaAcessoFuncoesPinpad()
        } catch (excecao: BibliotecaPinpadNaoEncontradaExcecao) {
            excecao.printStackTrace()
            throw IllegalStateException("Biblioteca pinpad não encontrada", excecao)
        } as AcessoFuncoesPinpad

    @Provides
    @Singleton
    //- Tenta criar uma instância de AcessoDiretoPinpad a partir de GestaoBibliotecaPinpad. Caso ocorra um erro, lança IllegalStateException com a causa original.
    fun provideAcessoDiretoPinpad(interfaceUsuarioPinpad: InterfaceUsuarioPinpad): AcessoDiretoPinpad =
        //Tenta obter uma instância de AcessoDiretoPinpad a partir de GestaoBibliotecaPinpad
        try {
            // Takes the InterfaceUsuarioPinpad singleton bound in PinpadModule, so every direct
            // pinpad access uses the same InterfaceUsuario.
            GestaoBibliotecaPinpad.obtemInstanciaAcessoDiretoPinpad(interfaceUsuarioPinpad)
        } catch (excecao: BibliotecaPinpadNaoEncontradaExcecao) {
            excecao.printStackTrace()
            throw IllegalStateException("Biblioteca pinpad não encontrada", excecao)
        } as AcessoDiretoPinpad
        //as AcessoDiretoPinpad faz um cast para o tipo não nulo; o catch lança IllegalStateException, então o cast só falha se a biblioteca retornar null.
}
