package br.com.velmeno.features.extensions

import android.content.Context

/**
 * Gets a reified and non-nullable system service by name.
 */
inline fun <reified T> Context.requireSystemService(name: String): T {
    // For a non-null T, a null service or one of the wrong type makes this cast throw instead of
    // returning null.
    return getSystemService(name) as T
}
