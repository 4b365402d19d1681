/*
 * Reports a self-test outcome to the payment receptor by sending a result code through its test
 * call channel, blocking the caller until the send completes.
 */
package br.com.lanranex.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import br.com.velmeno.payment.interfaces.PGWebReceptor

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class SelfTestSharedViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel(){

    /**
     * Field-injected, so finishTest fails if called before injection.
     */
    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    fun finishTest(passed: Boolean) {
        // Blocks the calling thread until the channel accepts the value.
        runBlocking {
            if (passed) {
                pgwebReceptor.testCallChannel.send(0)
            } else {
                // Success sends 0 and any failure sends -205.
                pgwebReceptor.testCallChannel.send(-205)
            }
        }
    }
}
