/*
 * Contract for starting SDK modules, given an Android context to start them with.
 */
package br.com.velmeno.features.itens.selftest.sdk

import android.content.Context

interface SDKInitializer {
    fun initModules(context: Context)
}
