package br.com.lanranex.di.delegates

import androidx.fragment.app.Fragment

/**
 * Each call creates a new delegate. isBaseFragment defaults to true.
 */
fun Fragment.requestCaptureConfiguration(isBaseFragment: Boolean = true) = CaptureScreenDelegate(isBaseFragment)
