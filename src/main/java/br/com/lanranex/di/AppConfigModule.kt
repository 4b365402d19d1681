/*
 * Supplies app-wide configuration to Hilt's singleton component: one AppConfig built from string
 * resources, the package name and a fixed build label, plus a String named PgWebLibVersion.
 */
package br.com.lanranex.di

import android.content.Context
import br.com.lanranex.AppConfig
import br.com.lanranex.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object AppConfigModule {

    /**
     * Singleton scope means the resources are read once per process, so a resource change after
     * that point is not picked up.
     */
    @Provides
    @Singleton
    fun provideAppConfig(@ApplicationContext context: Context): AppConfig {
        val companyName = context.getString(R.string.app_name)
        val logo = context.getString(R.string.company_name)
        val version =  context.getString(R.string.capacity)

        val packName = context.packageName

        // The arguments are positional: app_name goes first, company_name second, the fixed label
        // third, capacity fourth and the package name last.
        return AppConfig(
            companyName,
            logo,
            "4.1.63.22_PROD",
            version,
            packName
        )
    }

    @Named("PgWebLibVersion")
    @Provides
    @Singleton
    fun provideLibVersion(): String {
        return "4.1.63.17"
    }
}
