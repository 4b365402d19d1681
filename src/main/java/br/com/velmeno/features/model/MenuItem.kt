package br.com.velmeno.features.model

/**
 * Class Menu Item
 */
data class MenuItem(var titleRes: Int = -1, var imageRes: Int = -1, var stateRes:Int = -1)
