package br.com.lanranex.ui.activity

import androidx.appcompat.app.AppCompatActivity
import br.com.velmeno.core.di.PGWebFlowModule
import br.com.velmeno.payment.model.TransactionData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Collects the library's transaction steps for as long as the activity lives.
 */
@AndroidEntryPoint
open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var flowModule: PGWebFlowModule

    protected fun startFlow(onAction: suspend (TransactionData) -> Unit) {
        flowModule.start(lifecycleScope, onAction)
    }
}
