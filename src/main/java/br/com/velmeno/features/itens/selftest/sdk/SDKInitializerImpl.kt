/*
 * Injectable SDK initializer whose initModules has an empty body, so calling it starts no modules.
 */
package br.com.velmeno.features.itens.selftest.sdk

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SDKInitializerImpl @Inject constructor(@ApplicationContext context: Context) :
    SDKBootstrap() {

    override fun initModules(context: Context) {
    }

}
