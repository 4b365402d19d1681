/*
 * Holds three arrow image IDs, all pointing to the same mipmap, and one float bias.
 */
package br.com.velmeno.features.itens.selftest.settings

import br.com.velmeno.features.R

object ResourcesConstants {

    val RES_ARROW_CTLS: Int = R.mipmap.geral_error

    val RES_ARROW_MAG: Int = R.mipmap.geral_error

    val RES_ARROW_ICC: Int = R.mipmap.geral_error

    val IMAGE_BIAS: Float = 0.30F

}
