/*
 * Contract for a navigation drawer host: lock or unlock it, block menu items, update title and
 * subtitle text, and revalidate toolbar state.
 */
package br.com.lanranex.interfaces

const val ClearTitle = "0x0_ClearTitle"
const val LastTitle = "0x1_LastTitle"
const val ClearSubTitle = "0x2_ClearSubTitle"

interface MenuDrawer {
    fun lockDrawer()

    fun unlockDrawer()

    fun blockMenuItems(block: Boolean)

    fun updateTitle(titulo: String)

    fun updateSubtitleTitle(subTitulo: String)

    fun updateHierarchySubTitle(proximaEtapa: String)

    fun validateToolbarState()
}
