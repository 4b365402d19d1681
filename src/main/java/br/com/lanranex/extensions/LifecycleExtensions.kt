package br.com.lanranex.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Fragments observe through their view lifecycle so observers are removed with the view
inline fun <L : LiveData<T>, T> LifecycleOwner.observe(
    observable: L,
    crossinline onChanged: (t: T) -> Unit
) = observable.observe(if (this is Fragment) viewLifecycleOwner else this) { t ->
    onChanged(t)
}

/**
 * Same owner choice as above. viewLifecycleOwner throws when the fragment has no view, so call
 * this only between onCreateView and onDestroyView.
 */
fun <L : LiveData<T>, T> LifecycleOwner.observe(observable: L, observer: Observer<T>) =
    observable.observe(if (this is Fragment) viewLifecycleOwner else this, observer)
