/*
 * Forces the pt-BR locale by setting the JVM default and building a context whose resources use
 * that locale.
 */
package br.com.velmeno.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {

        private val localeDefault = Locale("pt","BR")

        fun setLocaleDefault(context: Context?): Context? {
        // A null context returns null and leaves the default locale untouched; otherwise callers
        // must use the returned context, since the given one keeps its old configuration.
        return  context?.let {
            Locale.setDefault(localeDefault)
            val res = context.resources
            // Copies the configuration so the resources' own object is not modified.
            val config = Configuration(res.configuration)
            config.setLocale(localeDefault)
            context.createConfigurationContext(config)
        }
    }
}
