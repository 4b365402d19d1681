/*
 * Argument model holding an optional Personalizacao. fromBundle rebuilds it by reading the bundle
 * key "personalizacao" through retrieveDataClass.
 */
package br.com.lanranex.model.innerFragments

import android.os.Bundle
import br.com.talrezo.interfaceautomacao.Personalizacao

data class ValuePersArgs(val personalizacao: Personalizacao? = null) : DefinedModel {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.retrieveDataClass(ValuePersArgs::class)
    }
}
