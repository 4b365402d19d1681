/*
 * Exposes a one-shot password check as LiveData so a screen can observe the validator's result.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import br.com.velmeno.payment.interfaces.InputValidation
import br.com.velmeno.payment.pwdata.PWINFO

import javax.inject.Inject

class ReportsViewModel @Inject constructor(
    private val inputValidation: InputValidation
) : ViewModel() {
    fun validatePassword(password: String): LiveData<Boolean> = liveData {
        // Runs when the returned LiveData first gets an active observer; the AUTHMNGTUSER code is
        // widened from short to Int.
        emit(inputValidation.validaSenha(PWINFO.AUTHMNGTUSER.short.toInt(), password, true))
    }
}
