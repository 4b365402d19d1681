/*
 * Fragment helpers for navigation, for passing results between back stack entries, and for colors,
 * toasts and window settings, each delegating to the host activity, its window or the
 * NavController.
 */
package br.com.lanranex.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import br.com.lanranex.interfaces.MenuDrawer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Yields null rather than throwing when the fragment has no NavController or no current
 * destination.
 */
@IdRes
internal fun Fragment.getCurrentDestinationId() = runCatching { findNavController().currentDestination?.id }.getOrNull()

@IdRes
internal fun Fragment.getCurrentNavGraphId() = runCatching { findNavController().currentDestination?.parent?.id }.getOrNull()

/**
 * Throws IllegalStateException when the host activity does not implement MenuDrawer.
 */
internal fun Fragment.requireMenuActivity(): MenuDrawer = requireActivity().let { if (it is MenuDrawer) it else error("Activity isn't implementing MenuDrawer interface!") }

internal fun Fragment.color(@ColorRes c: Int) = requireContext().color(c)

internal fun Fragment.drawable(@DrawableRes c: Int) = requireContext().drawable(c)

internal fun Fragment.toast(msg: String) = DebounceToast.attempt(requireContext(), msg)

internal fun Fragment.setStatusBarColor(@ColorRes statusBarColor: Int, duration: Long = 0) = requireActivity().window.setStatusBarColor(statusBarColor, duration)

internal fun Fragment.requestDisallowTouchEvent(disallow: Boolean) = requireActivity().window.requestDisallowTouchEvent(disallow)

/**
 * Throws IllegalStateException when the activity is not an AppCompatActivity or has no support
 * action bar.
 */
internal fun Fragment.requireSupportActionBar(): ActionBar = ((requireActivity() as? AppCompatActivity)?.supportActionBar) ?: error("Fragment $this not contains an actionBar.")

/**
 * Writes to the previous back stack entry's handle, so the value reaches the screen beneath once
 * this one is popped, and nothing is written when there is no previous entry.
 */
internal fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

// The result is removed from the handle once it has been delivered
internal fun <T> Fragment.setNavigationResultObserver(key: String, observer: Observer<T>){
    // Needs a created view because it is bound to viewLifecycleOwner, and delivery stops when that
    // view is destroyed.
    findNavController().currentBackStackEntry?.savedStateHandle?.run {
        getLiveData<T>(key).observe(viewLifecycleOwner){ observer.onChanged(it); remove<T>(key) }
    }
}

/**
 * Runs the block on the main dispatcher and suspends the caller until the block finishes.
 */
internal suspend fun Fragment.executeOnUI(block: ()->Unit) = withContext(Dispatchers.Main){ block.invoke() }
