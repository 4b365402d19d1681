package br.com.velmeno.features.di

import android.content.Context
import br.com.velmeno.features.itens.printer.PrintManager
import br.com.velmeno.features.itens.printer.PrintManagerImpl
import br.com.velmeno.features.itens.printer.Printer
import br.com.velmeno.features.itens.printer.PrinterImpl
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.PrinterManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

//As funções abstratas dentro da PrinterModule são responsáveis por fornecer as implementações REAIS (PrinterImpl e PrintManagerImpl) dessas interfaces.
//O companion object fornece a instância da interface IPrinter.

@Module
abstract class PrinterModule {

    //Anotação @Binds para indicar que a função abstrata fornece uma instância da interface Printer
    @Binds
    @Singleton

    //Fornecimento da implementação PrinterImpl da interface Printer
    abstract fun providesPrinter(print: PrinterImpl): Printer

    /**
     * Both bindings are singletons: every Printer or PrintManager injection receives the same
     * instance for the component's lifetime.
     */
    @Binds
    @Singleton
    //Fornecimento da implementação PrintManagerImpl da interface PrintManager
    abstract fun providesPrintManager(printManager: PrintManagerImpl): PrintManager


    companion object {

        /**
         * The application context is used so that the IPrinter singleton never holds on to an
         * Activity.
         */
        @Provides
        @Singleton
        //@Provides: Esta anotação informa ao Hilt que o método fornece uma instância da interface IPrinter.
        // Sem esta anotação, o Hilt não saberia como criar uma instância de IPrinter.
        fun providesIPrinter(@ApplicationContext context: Context): IPrinter {
            //Aqui, estamos criando uma instância de IPrinter utilizando o método estático getPrinter da classe PrinterManager
            return PrinterManager.getPrinter(context, "")
        }

    }
}
