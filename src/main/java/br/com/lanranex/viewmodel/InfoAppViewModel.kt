/*
 * Holds the injected AppConfig as constant LiveData and caches the PGWInfoApp passed to
 * cacheModel; reading infoapp before that call throws UninitializedPropertyAccessException.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.lanranex.AppConfig
import br.com.velmeno.payment.model.PGWInfoApp
import javax.inject.Inject

class InfoAppViewModel @Inject constructor(
    private val appConfig: AppConfig
) : ViewModel() {
    lateinit var infoapp: PGWInfoApp

    val config: LiveData<AppConfig> = MutableLiveData<AppConfig>().apply {
        value = appConfig
    }

    fun cacheModel(infoApp: PGWInfoApp) {
        this.infoapp = infoApp
    }
}
