/*
 * Binds an inflated home layout view to FragmentHomeBinding by delegating to its static bind
 * method, as a one-argument function object.
 */
package br.com.lanranex.ui.fragment

import android.view.View
import br.com.lanranex.databinding.FragmentHomeBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object HomeFragmentBindingFunction : FunctionReferenceImpl(1, FragmentHomeBinding::class.java, "bind", "bind(Landroid/view/View;)Lbr/com/lanranex/databinding/FragmentHomeBinding;", 0),
  Function1<View, Any?> {
  override operator fun invoke(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)
}
