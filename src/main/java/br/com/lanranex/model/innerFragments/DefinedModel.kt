/*
 * Rebuilds a data class from a Bundle by matching each primary-constructor parameter name to a
 * bundle key. Fragment.definedArgs wraps this in DefinedArgsLazy, fed lazily from
 * requireArguments(). Any failure, including the data-class check, is rethrown by getOrThrow.
 */
package br.com.lanranex.model.innerFragments

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import java.lang.reflect.Method
import java.util.LinkedList
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

internal val methodSignature = arrayOf(Bundle::class.java)
internal val methodMap = ArrayMap<KClass<out DefinedModel>, Method>()

internal fun <T : Any> Bundle.retrieveDataClass(clazz: KClass<T>): T = runCatching {
    require(clazz.isData) { "Expected 'data class' type, but received $clazz" }

    val constructor = clazz.primaryConstructor!!
    val parameters = constructor.parameters.map { it.name to it.type }

    // Sets the bundle's class loader to the target class's loader, so Parcelable or Serializable
    // values from that module can be unmarshalled by get.
    classLoader = clazz.java.classLoader

    val fromBundle: LinkedList<Any?> = LinkedList()

    parameters.forEachIndexed { index, (name, type) ->
        if (constructor.parameters[index].isOptional && get(name) == null) {
            fromBundle.add(index, null)
        } else {
            fromBundle.add(index, get(name))
        }
    }

    // callBy receives a map from each constructor parameter to its bundle value, keyed by index.
    return@runCatching constructor.callBy(
        fromBundle.mapIndexed { index, any ->
            constructor.parameters[index] to any
        }.toMap()
    )
}.getOrThrow()

internal inline fun <reified DM : DefinedModel> Fragment.definedArgs() =
    DefinedArgsLazy<DM>(DM::class) { requireArguments() }

/**
 * Sealed, so every DefinedModel implementation must live in this module and package.
 */
sealed interface DefinedModel
