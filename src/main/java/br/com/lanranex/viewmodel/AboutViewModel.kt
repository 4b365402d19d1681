/*
 * Exposes the app and library versions as fixed LiveData, loads the bundled terms and privacy HTML
 * from assets when load is called, and tracks a password-check result that can be true, false or
 * null. The automatic-transaction flag is not stored here but read from and written to
 * ControlPayUserData directly.
 */
package br.com.lanranex.viewmodel

import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanranex.AppConfig
import br.com.lanranex.R
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

private const val TERMS_PRIVACY_POLICY_FILE = "terms_privacy_policy.html"

class AboutViewModel @Inject constructor(
    private val appConfig: AppConfig,
    @Named("PgWebLibVersion") private val libVersion: String,
    private val assetManager: AssetManager,
    private val controlPayUserData: ControlPayUserData,
) : ViewModel() {

    val versionApp: LiveData<String> = MutableLiveData<String>().apply {
        value = appConfig.version
    }

    val versionLib: LiveData<String> = MutableLiveData<String>().apply {
        value = libVersion
    }

    private val termsObserver = MutableLiveData<String>()
    val terms: LiveData<String> get() = termsObserver

    private val termsNotFoundObserver = MutableLiveData<Int>()
    val termsNotFound: LiveData<Int> get() = termsNotFoundObserver

    // Estado da validação de senha
    private val _passwordValidated = MutableLiveData<Boolean?>()
    val passwordValidated: LiveData<Boolean?> get() = _passwordValidated

    /**
     * Uses postValue, so it can be called off the main thread and observers see the change on a
     * later main-loop pass; null, the initial value, means no result yet.
     */
    fun setPasswordValidated(result: Boolean) {
        _passwordValidated.postValue(result)
    }

    /**
     * Assigns value synchronously, so this must run on the main thread; a postValue still pending
     * from setPasswordValidated lands afterward and replaces this null.
     */
    fun resetPasswordValidation() {
        _passwordValidated.value = null
    }

    fun load() {
        viewModelScope.launch {

            // Only the open call is guarded: if it throws, for example because the asset is
            // absent, the Result holds the exception; on success the whole text is read at once,
            // and use closes the reader and with it the stream.
            val fileContentResult = runCatching {
                assetManager.open(TERMS_PRIVACY_POLICY_FILE)
            }.onSuccess { stream ->
                stream.bufferedReader().use { reader -> termsObserver.postValue(reader.readText()) }
            }

            // A failed open posts a string resource id instead of text, so observers of terms get
            // nothing in that case.
            if (fileContentResult.exceptionOrNull() != null) {
                termsNotFoundObserver.postValue(R.string.not_found_terms_message)
            }
        }
    }

    /**
     * Writes straight through to the shared user data; getAutomaticTransaction reads it back with
     * no local copy.
     */
    fun saveAutomaticTransaction(iniciaTransacaoAutomaticamente: Boolean) {
        controlPayUserData.isAutomaticTransaction = iniciaTransacaoAutomaticamente
    }

    fun getAutomaticTransaction(): Boolean {
        return controlPayUserData.isAutomaticTransaction
    }
}
