/*
 * Binds a fixed list of MenuItem entries to rows inflated from default_recycler_item; each entry
 * has a title, an icon and a state image given as resource ids. The adapter reads the list only by
 * index and size. Changes to that list appear only after the owner notifies the adapter.
 */
package br.com.lanranex.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.velmeno.features.model.MenuItem

class RecyclerMenuAdapter(private val context: Context, private val items: List<MenuItem>) :
    RecyclerView.Adapter<RecyclerMenuAdapter.MenuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.default_recycler_item, parent, false)
        return MenuViewHolder(view)
    }


    /**
     * Each bind looks up every view with findViewById. titleRes, imageRes and stateRes must all be
     * valid resources, because setText(resId) and ContextCompat.getDrawable throw for an unknown
     * id.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvItemTitle).setText(item.titleRes)
        holder.itemView.findViewById<ImageView>(R.id.ivItemIcon)
            .setImageDrawable(ContextCompat.getDrawable(context, item.imageRes))
        holder.itemView.findViewById<ImageView>(R.id.ivItemState)
            .setImageDrawable(ContextCompat.getDrawable(context, item.stateRes))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvItemTitle = itemView.findViewById(R.id.tvItemTitle) as TextView
    }
}
