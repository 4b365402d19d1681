/*
 * Supplies the objects that need construction arguments or static configuration. These are a
 * random helper, an RSA encryptor with a fixed public key, the crypto service built from both, a
 * transaction-output formatter, and three qualified strings read from
 * ControlPayNotificationsConfig. Each is @Singleton, so the graph builds it once.
 */
package br.com.velmeno.controlpay.di

import br.com.velmeno.controlpay.ControlPayNotificationsConfig
import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.domain.RandomHelperImpl
import br.com.velmeno.controlpay.domain.RsaExImpl
import br.com.velmeno.controlpay.interfaces.RandomHelper
import br.com.velmeno.controlpay.interfaces.RsaEx
import br.com.talrezo.pgweblib.PGWebLib

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object ControlPayModuleProvides {

    @Provides
    @Singleton
    fun provideRandomHelper(): RandomHelper = RandomHelperImpl()

    // Public RSA key in .NET XML format
    @Provides
    @Singleton
    fun providesRsaEx(): RsaEx = RsaExImpl("<RSAKeyValue><Modulus>hdwsyqR426L0c8DGgbebaDW823FvIIlFK/ceMb+VdVfv7rEUBYDRf0WYsi9UgJMNBztFznIY1LpOv501qBzEJgfl1oDtc0f8PCUNrYycuN+Iyz64JjGcEBe4my79cV2R89vvDYf7eG8cWpO1VuNobtrGBfuO9sws2u+Bn7yZeU7iyzQz73Wjxbx0X6BsfvqqQBsXKg5YZAs6J6UPgoOiXQ5yvkRyzmxxPY8NhKW4vp4RoRA/h3I+kuyfILfOJvFjjOy/2goJ5xCajjWPj7t7KjW6TW+NgWuC5YArM6IINxN3EiXJ0Nfd1dR8nQgtMO6JcABmzhu+WI8nJvLNN9pctQ==</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>")

    /**
     * Dagger resolves both arguments from the providers above, so the crypto service shares the
     * same random helper and RSA instances.
     */
    @Provides
    @Singleton
    fun provideControlPayCryptoImpl(randomHelper: RandomHelper, rsaEx: RsaEx): ControlPayCryptoImpl {
        return ControlPayCryptoImpl(randomHelper, rsaEx)
    }

    @Provides
    @Singleton
    fun provideSaidaTransacaoFormatter(pgWebLib: PGWebLib): ControlPaySaidaTransacaoFormatter {
        return ControlPaySaidaTransacaoFormatter(pgWebLib)
    }

    @Provides
    @Singleton
    @SenderId
    fun provideSenderId(): String {
        ControlPayNotificationsConfig.populaNotificacao()
        return ControlPayNotificationsConfig.senderId
    }

    /**
     * This reads the config directly without calling populaNotificacao, so the value depends on
     * the state the config holds when Dagger first calls this provider.
     */
    @Provides
    @Singleton
    @HubName
    fun provideHubName(): String = ControlPayNotificationsConfig.hubName

    @Provides
    @Singleton
    @HubListenConnectionString
    fun provideHubListenConnectionString(): String = ControlPayNotificationsConfig.hubListenConnectionString
}
