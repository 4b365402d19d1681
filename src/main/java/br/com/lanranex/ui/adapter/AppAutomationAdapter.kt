/*
 * Shows a list of AppAutomacao entries as rows with a label and an icon, and ListAdapter diffs
 * each submitted list on a background thread. A tap on a row sends the item at the row's current
 * position to getItemClickListener. Both diff checks rely on AppAutomacao's equals, so an entry
 * whose fields change is treated as a removal plus an insertion, not as an in-place update.
 */
package br.com.lanranex.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.databinding.ItemMenuColumnBinding
import br.com.lanranex.extensions.layoutInflater
import br.com.lanranex.model.AppAutomacao

class AppAutomationAdapter :
    ListAdapter<AppAutomacao, AppAutomationAdapter.AppsAutomacaoAdapterViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * The listener is read when the tap happens, not at bind time, so it can be set or replaced
     * after rows are bound. While it is null, taps are ignored.
     */
    var getItemClickListener: ((AppAutomacao) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsAutomacaoAdapterViewHolder =
        AppsAutomacaoAdapterViewHolder(
            ItemMenuColumnBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: AppsAutomacaoAdapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class AppsAutomacaoAdapterViewHolder(
        private val itemColumnBinding: ItemMenuColumnBinding
    ) : RecyclerView.ViewHolder(itemColumnBinding.root) {
        fun bind(menuItem: AppAutomacao) {
            with(itemColumnBinding) {
                tvItemMenuColumn.text = menuItem.label
                imgvItemMenuColumn.setImageDrawable(menuItem.icon)
                root.setOnClickListener {
                    // The position is read at tap time so that it matches the current list after
                    // inserts or removals. It is NO_POSITION while the holder is detached or an
                    // update is pending.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        getItemClickListener?.invoke(getItem(position))
                    }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<AppAutomacao>() {
            override fun areItemsTheSame(oldItem: AppAutomacao, newItem: AppAutomacao): Boolean {
                // Equality serves as identity, so two entries that are equal count as the same
                // row.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AppAutomacao,
                newItem: AppAutomacao
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
