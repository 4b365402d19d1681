package br.com.lanranex.interfaces

/**
 * Contract for locking the drawer and updating toolbar titles.
 */
interface MenuDrawer {
    fun lockDrawer()

    fun unlockDrawer()

    fun blockMenuItems(block: Boolean)

    fun updateTitle(titulo: String)

    fun updateSubtitleTitle(subTitulo: String)

    fun updateHierarchySubTitle(proximaEtapa: String)

    fun validateToolbarState()
}
