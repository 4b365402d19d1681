package br.com.lanranex.model.innerFragments

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Reads the arguments on first use through the model's static fromBundle, whose Method is kept in
 * methodMap for the next instances.
 */
class DefinedArgsLazy<DM : DefinedModel>(
    private val definedClass: KClass<DM>,
    private val argumentProducer: () -> Bundle
) : Lazy<DM> {
    private var cached: DM? = null

    override val value: DM
        get() = cached ?: run {
            val method = methodMap[definedClass]
                ?: definedClass.java.getMethod("fromBundle", *methodSignature).also { methodMap[definedClass] = it }
            @Suppress("UNCHECKED_CAST")
            (method.invoke(null, argumentProducer()) as DM).also { cached = it }
        }

    override fun isInitialized(): Boolean = cached != null
}
