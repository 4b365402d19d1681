/*
 * Hilt module that supplies the PGWeb library objects as application-wide singletons: library,
 * pinpad, status, log extraction and serial configuration. Each provider is scoped @Singleton, so
 * it runs at most once per component and every injection point shares its result. The intent
 * action constants used for service, transaction and log requests also live here.
 */
package br.com.velmeno.payment.di

import android.content.Context
import br.com.talrezo.pgweblib.PGWPinpad
import br.com.talrezo.pgweblib.PGWStatus
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.implementacao.PGWPinpadImpl
import br.com.talrezo.pgweblib.implementacao.PGWStatusImpl
import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs
import br.com.talrezo.posplug.serial.ConfigSerial
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

@InstallIn(SingletonComponent::class)
@Module
internal object PGWebLibModule {

    const val INTENT_SERVICE = "br.com.talrezo.interfaceautomacao.SERVICO"
    const val INTENT_TRANSACTION_OLD = "br.com.talrezo.clientepaygo.TRANSACTION"
    const val INTENT_TRANSACTION = "br.com.talrezo.payment.TRANSACTION"
    const val INTENT_SEND_LOGS = "br.com.talrezo.logs"
    const val INTENT_LOGS = "br.com.talrezo.payment.LOGS"

    /**
     * Channel() is a rendezvous channel, so a send suspends until a receiver takes it. Hilt tells
     * it apart from the Int channel only by its type argument.
     */
    @Provides
    @Singleton
    fun provideChannel() = Channel<String>()

    @Provides
    @Singleton
    fun provideIntChannel() = Channel<Int>()

    @Provides
    @Singleton
    fun provideExtracaoLogs(@ApplicationContext context: Context): ExtracaoLogs {
        return ExtracaoLogs(context, "")
    }

    @Provides
    @Singleton
    fun providePGWebLib(@ApplicationContext context: Context): PGWebLib {
        // These objects live as long as the application, so they are given the application context
        // rather than an activity's.
        return PGWebLibImpl(context)
    }

    @Provides
    @Singleton
    fun providePGWPinPad(@ApplicationContext context: Context): PGWPinpad {
        return PGWPinpadImpl(context)
    }

    @Provides
    @Singleton
    fun providePGWStatus(): PGWStatus {
        return PGWStatusImpl()
    }

    @Provides
    @Singleton
    fun provideConfigSerial(@ApplicationContext context: Context): ConfigSerial {
        return ConfigSerial(context)
    }
}
