/*
 * Shows MenuItem entries as column cells, each with a text label and an icon. The owner assigns
 * getItemClickListener and then submits lists. Each new MenuAdapterColumnViewHolder receives the
 * listener and the optional text colour. bind chooses the icon from the item's info and id.
 * Tapping the icon reports the cell's current adapter position rather than the item itself.
 */
package br.com.lanranex.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.databinding.ItemMenuColumnBinding
import br.com.lanranex.enum_.CardType
import br.com.lanranex.enum_.PaymentType
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.pwdata.PWINFO

class MenuColumnAdapter(
    val textColor: String?
) : ListAdapter<MenuItem, MenuColumnAdapter.MenuAdapterColumnViewHolder>(DIFF_CALLBACK) {

    /**
     * This is read only when a view holder is created, so assign it before the first list is
     * shown; holders created earlier keep the value they were given.
     */
    var getItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapterColumnViewHolder {
        return MenuAdapterColumnViewHolder.create(parent, getItemClickListener, textColor)
    }

    override fun onBindViewHolder(holder: MenuAdapterColumnViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class MenuAdapterColumnViewHolder(
        private val itemColumnBinding: ItemMenuColumnBinding,
        private val getItemClickListener: ((Int) -> Unit)?,
        private val textColor: String?
    ) : RecyclerView.ViewHolder(itemColumnBinding.root) {

        fun bind(menuItem: MenuItem) = with(itemColumnBinding) {
            tvItemMenuColumn.text = menuItem.text
            // Only the two info values below set an icon. For any other value the image view is
            // left untouched, so a recycled holder keeps the icon from its previous item.
            when (menuItem.info) {
                PWINFO.CARDTYPE.short -> {
                    imgvItemMenuColumn.setImageResource(getCardTypeIcon(menuItem.id))
                }

                PWINFO.PAYMNTTYPE.short -> {
                    imgvItemMenuColumn.setImageResource(getPaymentTypeIcon(menuItem.id))
                }
            }
            imgvItemMenuColumn.setOnSingleClickListener {
                // The position is read at click time, so it follows any moves since binding.
                // NO_POSITION appears while the item is being removed or awaiting layout, and such
                // clicks are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) getItemClickListener?.invoke(adapterPosition)
                true
            }
            if (textColor != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                tvItemMenuColumn.setTextColor(Color.parseColor(textColor))
            }
        }

        /**
         * Any id other than debit or voucher, null included, falls back to the credit icon.
         */
        private fun getCardTypeIcon(id: String?): Int {
            return when (id) {
                CardType.CREDIT.id -> R.drawable.ic_credit
                CardType.DEBIT.id -> R.drawable.ic_debit
                CardType.VOUCHER.id -> R.drawable.ic_voucher
                else -> R.drawable.ic_credit
            }
        }

        private fun getPaymentTypeIcon(id: String?): Int {
            // Card maps to the card icon and wallet to the QR-code icon; anything else, null
            // included, maps to the credit icon.
            return if (id == PaymentType.CARD.id) R.drawable.ic_card
            else if (id == PaymentType.WALLET.id) R.drawable.ic_qrcode
            else R.drawable.ic_credit
        }

        companion object {
            fun create(
                parent: ViewGroup,
                getItemClickListener: ((Int) -> Unit)?,
                textColor: String?
            ): MenuAdapterColumnViewHolder {
                val itemColumnBinding = ItemMenuColumnBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MenuAdapterColumnViewHolder(itemColumnBinding, getItemClickListener, textColor)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuItem>() {
            // Items count as the same only when they are fully equal, so an entry whose text
            // changes is animated as a removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
