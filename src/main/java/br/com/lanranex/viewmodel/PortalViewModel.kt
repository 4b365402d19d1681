/*
 * Holds a web error string as LiveData, starting at INIT.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PortalViewModel : ViewModel() {
    val webError = MutableLiveData("INIT")
}
