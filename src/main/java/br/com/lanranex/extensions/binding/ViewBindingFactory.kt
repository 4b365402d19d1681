package br.com.lanranex.extensions.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Cria um delegate para a ViewBinding. Apenas para Fragments
 *
 * ```
 * private val binding by viewBinding(AboutActBinding::bind)
 *```
 * @param viewBindingFactory Um ViewBindingFactory que gera uma instancia da ViewBinding
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(
    this, viewBindingFactory = viewBindingFactory
)

/**
 * Cria um delegate para a ViewBinding. Apenas para Activities
 * ```
 * private val binding by viewBinding(AboutActBinding::inflate)
 * ```
 *
 */
inline fun < T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    // Inflated on first access, not at declaration. NONE skips locking, so the first read must not
    // race between threads.
    bindingInflater.invoke(layoutInflater)
}
