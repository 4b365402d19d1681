/*
 * Shows the splash screen by inflating its view binding and setting the binding's root as the
 * content view. Hilt injects it through the generated base class.
 */
package br.com.lanranex.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.lanranex.databinding.ActivitySplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * NONE mode skips locking, which is fine because onCreate is the only place in this class that
     * reads the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
