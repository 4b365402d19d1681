/*
 * Drives splash startup by updating the first-access flag and running app initialization on the IO
 * dispatcher. A caller-supplied wait runs at the same time, and proceed is called only after both
 * finish.
 */
package br.com.lanranex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.lanranex.InitializeAtAppStartup
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.payment.interfaces.PDC

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val pdc : PDC,
    private val initializeAtAppStartup: InitializeAtAppStartup,
    private val telemetria: Telemetria,
) : ViewModel() {
    suspend fun initializeStartupTasks(){
        // This branch covers not installed and not yet flagged: record first open and set the
        // flag. Installed clears the flag. Not installed but already flagged changes nothing.
        if (!pdc.isInstalled() && !pdc.isFirstAccess()){
            telemetria.firstOpen = 1
            pdc.setFirstAccess(true)
        } else if (pdc.isInstalled()){
            pdc.setFirstAccess(false)
        }

        // Runs in every case, after the flag update.
        initializeAtAppStartup.initialize()
    }

    fun initialize(wait: suspend () -> Unit, proceed: () -> Unit) {
        // Cancelled with the ViewModel, so proceed is skipped once it is cleared.
        viewModelScope.launch {
            val waitForTask = async { wait() }
            val initTask = async(Dispatchers.IO) { initializeStartupTasks() }
            // If either task throws, awaitAll rethrows and proceed never runs.
            awaitAll(waitForTask, initTask)
            proceed()
        }
    }
}
