/*
 * Reads a Serializable from a nullable Bundle and safe-casts it, returning null for a missing
 * bundle, a missing key or a wrong type.
 */
package br.com.lanranex.extensions

import android.os.Bundle
import java.io.Serializable

internal inline fun <reified R: Serializable> Bundle?.getSerializable(key: String): R? {
    val serializable = this?.getSerializable(key)
    return serializable as? R
}
