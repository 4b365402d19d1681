/*
 * Reads the whole stream as UTF-8 text and closes it even when reading fails; any error yields
 * null.
 */
package br.com.lanranex.extensions

import java.io.InputStream
import kotlinx.coroutines.supervisorScope
import kotlin.text.Charsets

suspend fun InputStream.readString(): String? = supervisorScope {
    kotlin.runCatching {
        val text = try {
            readBytes().toString(Charsets.UTF_8)
        } finally {
            close()
        }
        text
    }.getOrNull()
}
