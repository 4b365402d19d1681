/*
 * Pairs an id with the habControleUsuarios flag, both bound to JSON keys of the same name.
 */
package br.com.velmeno.controlpay.model

import com.google.gson.annotations.SerializedName

data class ControlPayControleUsuarios (
        @SerializedName("id")
        var id:Int,
        @SerializedName("habControleUsuarios")
        var habControleUsuarios:Boolean
)
