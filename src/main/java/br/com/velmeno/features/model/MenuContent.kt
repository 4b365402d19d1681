/*
 * Holds one process-wide list of eight menu items, each pairing a title string with an icon
 * drawable and a border drawable. The list is built once, when the object is first used.
 */
package br.com.velmeno.features.model

import br.com.velmeno.features.R

/**
 * Class which provider the content from the menu
 */
object MenuContent {

    /**
     * Filled only by init, where positions 0 through 7 set the display order.
     */
    private val entries: ArrayList<MenuItem> = ArrayList()

    /**
     * Get List Entries
     */
    fun getEntries(): List<MenuItem> {
        // Returns the backing list itself, typed as read-only.
        return entries
    }

    init {
        entries.add(0, MenuItem(R.string.dados_pos, R.drawable.data, R.drawable.border))
        entries.add(1, MenuItem(R.string.comunicacao, R.drawable.comm, R.drawable.border))
        entries.add(2, MenuItem(R.string.display_touch, R.drawable.display, R.drawable.border))
        entries.add(3, MenuItem(R.string.teclas, R.drawable.keyboard, R.drawable.border))
        entries.add(4, MenuItem(R.string.impressao, R.drawable.print, R.drawable.border))
        entries.add(5, MenuItem(R.string.tarja, R.drawable.swipe_card, R.drawable.border))
        entries.add(6, MenuItem(R.string.contactless, R.drawable.contactless, R.drawable.border))
        entries.add(7, MenuItem(R.string.cartao_chip, R.drawable.card, R.drawable.border))
    }

}
