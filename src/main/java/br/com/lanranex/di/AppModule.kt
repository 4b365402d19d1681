/*
 * Gives Hilt's singleton component the Android system services, one shared Gson and one
 * ControlPayViewModel. All the ControlPayViewModel's collaborators come from other bindings in the
 * graph.
 */
package br.com.lanranex.di

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import br.com.velmeno.controlpay.domain.ControlPayCryptoImpl
import br.com.velmeno.controlpay.domain.ControlPayNotificationsImpl
import br.com.velmeno.controlpay.domain.ControlPaySaidaTransacaoFormatter
import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.interfaces.PGWebTransaction
import br.com.velmeno.controlpay.interfaces.SDKControlPay
import br.com.velmeno.core.viewmodel.ControlPayViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * This binding is unscoped, so each injection reads the package manager from the application
     * context again rather than caching it.
     */
    @Provides
    fun providesPackageManager(@ApplicationContext context: Context): PackageManager {
        return context.packageManager
    }

    /**
     * The asset manager comes from the application context, so it does not depend on the lifetime
     * of any activity.
     */
    @Provides
    fun providesAssetManager(@ApplicationContext context: Context): AssetManager {
        return context.assets
    }

    /**
     * One Gson with default settings is shared by every injector. Any custom type adapter added to
     * this builder affects all of them.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson =
        GsonBuilder()
            .create()

    /**
     * Singleton scope gives the whole process a single ControlPayViewModel that every injection
     * point shares. It is not tied to a screen, so state it holds survives from one fragment to
     * the next.
     */
    @Provides
    @Singleton
    fun provideControlPayViewModel(
        controlPayReceptor: ControlPayReceptor,
        contrlPayCryptoImpl: ControlPayCryptoImpl,
        pgwebTransaction: PGWebTransaction,
        sdkControlPay: SDKControlPay,
        controlPayUserData: ControlPayUserData,
        controlPaySaidaTransacaoFormatter: ControlPaySaidaTransacaoFormatter,
        controlPayNotificationsImpl: ControlPayNotificationsImpl
    ): ControlPayViewModel {
        // The seven arguments must follow the order of the constructor's parameters, because they
        // are passed positionally.
        return ControlPayViewModel(controlPayReceptor, contrlPayCryptoImpl, pgwebTransaction, sdkControlPay, controlPayUserData, controlPaySaidaTransacaoFormatter, controlPayNotificationsImpl)
    }
}
