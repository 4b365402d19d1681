package br.com.lanranex.ui.activity

import br.com.velmeno.core.di.PGWebFlowModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var flowModule: PGWebFlowModule
}
