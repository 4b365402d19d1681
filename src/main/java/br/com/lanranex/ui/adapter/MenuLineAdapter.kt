/*
 * Shows MenuItem entries as full-width rows, each with a label, a detail text, a divider line and
 * an arrow badge. As in the column adapter, each holder receives the click listener and the
 * optional colour when it is created. A tap anywhere on the row reports the holder's current
 * adapter position. A given colour tints both texts, the divider and the badge background, and the
 * arrow is set to black or white to contrast with it.
 */
package br.com.lanranex.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.databinding.ItemMenuLineBinding
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.velmeno.payment.model.MenuItem
import com.google.android.material.color.MaterialColors

class MenuLineAdapter(val textColor: String?
) : ListAdapter<MenuItem, MenuLineAdapter.MenuAdapterViewHolder>(DIFF_CALLBACK) {

    /**
     * Each holder captures this in onCreateViewHolder, so assign it before submitting a list.
     */
    var getItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapterViewHolder {
        return MenuAdapterViewHolder.create(parent, getItemClickListener, textColor)
    }

    override fun onBindViewHolder(holder: MenuAdapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class MenuAdapterViewHolder(
        private val itemLineBinding: ItemMenuLineBinding,
        private val getItemClickListener: ((Int) -> Unit)?,
        private val textColor: String?
    ) : RecyclerView.ViewHolder(itemLineBinding.root) {

        fun bind(menuItem: MenuItem) = with(itemLineBinding) {
            tvItemMenuLine.text = menuItem.text
            itemMenuLine.setOnSingleClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) getItemClickListener?.invoke(adapterPosition)
                true
            }

            // textColor is fixed for the whole adapter, so every holder gets the same styling and
            // a recycled row never carries another row's colour. With null, the layout's own
            // colours remain.
            if (textColor != null) {
                tvItemMenuLine.setTextColor(textColor.asColor)
                tvDetailsItemMenuLine.setTextColor(textColor.asColor)
                viewLine.setBackgroundColor(textColor.asColor)
                // MaterialColors.isColorLight tests the colour's luminance. A light colour such as
                // white gives a black arrow, and a dark one such as navy gives a white arrow, so
                // the arrow stays visible on the badge tinted with that colour below.
                val iconTint = if (MaterialColors.isColorLight(textColor.asColor))
                    Color.BLACK else Color.WHITE
                imgvItemArrow.imageTintList = ColorStateList.valueOf(iconTint)
                imgvItemArrow.backgroundTintList = ColorStateList.valueOf(textColor.asColor)
            }

        }

        companion object {
            fun create(
                parent: ViewGroup,
                getItemClickListener: ((Int) -> Unit)?,
                textColor: String?
            ): MenuAdapterViewHolder {
                val itemLineBinding = ItemMenuLineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MenuAdapterViewHolder(itemLineBinding, getItemClickListener, textColor)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuItem>() {
            override fun areItemsTheSame(
                oldItem: MenuItem,
                newItem: MenuItem
            ): Boolean {
                // Equality decides both checks, so a change to any field makes DiffUtil treat the
                // row as a new item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MenuItem,
                newItem: MenuItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
