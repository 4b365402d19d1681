/*
 * Holds a QR-code message as LiveData; setInitialMessage writes only while the value is null or
 * empty, so an existing message is kept.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReaderViewModel : ViewModel() {
    val _qrCodeSeconds = MutableLiveData<String>()

    fun setInitialMessage(initialMessage: String) {
        if (_qrCodeSeconds.value == "" || _qrCodeSeconds.value == null)
            _qrCodeSeconds.value = initialMessage
    }
}
