/*
 * Mutable holder pairing a topic with its payload and an optional color int.
 */
package br.com.velmeno.features.model

data class InfoMenuItem (
    var topic:String = "",
    var payload:String = "",
    var customColorInt:Int? = null
)
