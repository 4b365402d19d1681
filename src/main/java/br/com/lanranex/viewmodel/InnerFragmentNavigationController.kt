/*
 * Keeps a plain active flag switched by activeFragment and deactivateFragment, and a PGWStage
 * stream that starts at Idle: invoking with no argument returns the stream, and invoking with a
 * stage posts it asynchronously.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velmeno.core.model.PGWStage

class InnerFragmentNavigationController : ViewModel() {
    private var isFragmentActive = false

    val isActive get() = isFragmentActive

    fun activeFragment() {
        isFragmentActive = true
    }

    fun deactivateFragment() {
        isFragmentActive = false
    }

    private val stage = MutableLiveData<PGWStage>(PGWStage.Idle)
    operator fun invoke(): LiveData<PGWStage> = stage

    operator fun invoke(newStage: PGWStage) {
        this.stage.postValue(newStage)
    }
}
