/*
 * Lists InfoMenuItem topic and payload pairs in rows with alternating white and light gray
 * backgrounds, where an item's own color overrides the stripe. The stripe order is kept in adapter
 * fields that onBindViewHolder changes, so a row's color depends on bind order as well as its
 * position.
 */
package br.com.lanranex.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.velmeno.features.model.InfoMenuItem

/**
 * Adapter to handle with menu list items
 */
class InfoListAdapter(private val context: Context, private val items: List<InfoMenuItem>) : RecyclerView.Adapter<InfoListAdapter.InfoListViewHolder>() {

    /**
     * colorA paints even positions and colorB odd ones; both are reassigned on every bind from
     * invertColorSequence.
     */
    private var colorA: Int = Color.WHITE
    private var colorB: Int = Color.LTGRAY
    private var invertColorSequence: Boolean = false

    init {
        setHasStableIds(true)
    }

    /**
     * Ids come from the item's hashCode, so items that are equal share an id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class InfoListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var topicTv: TextView = v.findViewById(R.id.topicTv)
        var payloadTv: TextView = v.findViewById(R.id.payloadTv)
        var lineBackground: View = v.getRootView()
    }

    override fun onBindViewHolder(holder: InfoListViewHolder, position: Int) {
        holder.topicTv.setText(items[position].topic)
        holder.payloadTv.setText(items[position].payload)

        // Until a custom-colored row is bound, even rows are light gray and odd rows white. Each
        // bound row with customColorInt flips the pair for rows bound after it. E.g. custom at 2,
        // then binding 3 and 4 makes 3 light gray and 4 white instead of white and light gray.
        if(invertColorSequence){
            colorA=Color.WHITE
            colorB=Color.LTGRAY
        }else{
            colorA=Color.LTGRAY
            colorB=Color.WHITE
        }

        if (position % 2 == 0)
            holder.lineBackground.setBackgroundColor(colorA)
        else
            holder.lineBackground.setBackgroundColor(colorB)

        val customColor = items[position].customColorInt
        if (customColor != null) {
            holder.lineBackground.setBackgroundColor(customColor)
            invertColorSequence=!invertColorSequence
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InfoListViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.menu_line, viewGroup, false)

        return InfoListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
