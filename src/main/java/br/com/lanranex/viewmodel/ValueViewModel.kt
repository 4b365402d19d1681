/*
 * Holds the screen state of a payment value flow as LiveData: amount, title, subtitle, payment
 * method, capture, cancel flag and a loading timeout. Each value is a private MutableLiveData
 * exposed read-only, and toolbarState is derived from the title. When no payment method is set,
 * paymentMethod may read it from the integration's transaction params in a coroutine, so a first
 * read returns null and observers get the value later. clean() restores the defaults.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import br.com.velmeno.core.extensions.formatValue
import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.pwdata.PWINFO
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal const val HideTitle = "HideIntrinsicsTitle"
internal const val HideTitleAndDivisor = "HideIntrinsicsTitleAndDivisor"
internal const val HideValueRelatives = "HideValueFieldsRelatives"

class ValueViewModel @Inject constructor(
    private val integrationInfo: IntegrationInfo,
    private val pgWebInteractor: PGWebInteractor
) : ViewModel() {

    enum class ToolbarState { SHOW, HIDE }

    private var job: Job? = null

    private val _titleQRCode = MutableLiveData<Boolean>()
    val titleQRCode: LiveData<Boolean>
        get() = _titleQRCode

    private val _amount = MutableLiveData<String>()
    val observableAmount: LiveData<String>
        get() = _amount

    /**
     * When no amount is set, the getter returns the HideValueRelatives marker instead of null.
     */
    var amount: String
        get() = _amount.value ?: HideValueRelatives
        set(value) {
            _amount.value = value
        }

    private val _mutableTitle = MutableLiveData<String?>()

    val mutableTitle : LiveData<String?> get() = _mutableTitle

    private val _subtitle = MutableLiveData<String?>()
    val subtitle : LiveData<String?> get() = _subtitle

    /**
     * On transformation, it identifies if the toolbar must be HIDE or SHOW.
     */
    val toolbarState: LiveData<ToolbarState> = mutableTitle.map {
        // Either marker constant or a cleared title hides the toolbar; any other text, even an
        // empty string, shows it.
        when (it) {
            HideTitle,
            HideTitleAndDivisor,
            null -> ToolbarState.HIDE
            else -> ToolbarState.SHOW
        }
    }

    private val _currentPaymentMethod = MutableLiveData<String>()
    val observablePaymentMethod : LiveData<String> get() = _currentPaymentMethod

    private val _cancelable = MutableLiveData<Boolean>(true)
    val cancelable: LiveData<Boolean> get() = _cancelable

    private val _currentCapture = MutableLiveData<Capture?>()
    val currentCapture : LiveData<Capture?> get() = _currentCapture

    private val _timeoutLoading = MutableLiveData<Boolean?>()
    val timeoutLoading: LiveData<Boolean?> get() = _timeoutLoading

    /**
     * Cancels any pending timer first, so only the latest call can set timeoutLoading to true
     * after 60 seconds.
     */
    fun startTimeoutLoading() {
        job?.cancel()
        job = viewModelScope.launch {
            delay(60000)
            _timeoutLoading.value = true
        }
    }

    /**
     * Stops the pending timer and sets the flag to false so observers can drop the timeout state.
     */
    fun cleanTimeoutLoading() {
        job?.cancel()
        _timeoutLoading.value = false
    }

    var paymentMethod: String?
        get() {
            // An empty value is treated as missing and falls back to the integration info
            return _currentPaymentMethod.value?.ifEmpty { null } ?: checkIntegrationInfo()
        }
        set(value) {
            // postValue delivers the value later, so a read right after a set may still see the
            // old value.
            _currentPaymentMethod.postValue(value)
        }

    /**
     * Returns null in every case. In integration mode it launches a coroutine that sets the card
     * type from the legacy params, and an absent key passes an empty string to extraInfo.
     */
    private fun checkIntegrationInfo(): String? {
        if (!pgWebInteractor.isIntegration)
            return null

        viewModelScope.launch {
            val paramsInLegacyFormat =
                integrationInfo.getTransactionParams() ?: hashMapOf()
            paymentMethod =
                PWINFO.CARDTYPE.extraInfo(paramsInLegacyFormat[PWINFO.CARDTYPE.short] ?: "")
        }
        return null
    }

    fun updateTitle(newTitle: String?) {
        _mutableTitle.postValue(fixTitle(newTitle))
    }

    fun updateSubtitle(text: String?) {
        _subtitle.postValue(text)
    }

    fun updateTitleQRCode(changeTitle: Boolean) {
        _titleQRCode.value = changeTitle
    }

    fun setCapture(capture: Capture?) {
        _currentCapture.value = capture
    }

    /**
     * Line breaks become spaces, e.g. "Insert\ncard" becomes "Insert card".
     */
    private fun fixTitle(newTitle: String?): String? {
        return newTitle?.replace(
            "\n",
            " "
        )
    }

    /**
     * Uses setValue, so this must run on the main thread; the amount is nulled and then set to the
     * formatted default.
     */
    fun clean() {
        _currentPaymentMethod.value = null
        _currentCapture.value = null
        _mutableTitle.value = null
        _subtitle.value = null
        _amount.value = null
        amount = "".formatValue()
        _cancelable.value = true
    }

    /**
     * Because this posts the value, it may be called off the main thread, and toolbarState then
     * turns HIDE.
     */
    fun clearTitle() {
        _mutableTitle.postValue(null)
    }

    fun cancelable(isCancelable: Boolean) {
        _cancelable.value = isCancelable
    }

}
