/*
 * Shows a list of ControlPay external payments as cards with type, value, date, token,
 * installments, status and an optional reference. The ListAdapter compares submitted lists using
 * DIFF_CALLBACK. onCreateViewHolder inflates the item binding, and onBindViewHolder hands the item
 * at that position to the holder's bind. bind fills the texts, shows info icons for cut-off fields
 * through showInfoIfEllipsized, and wires two buttons. One button builds a ControlPayInitSalePGWeb
 * and passes it, together with the bound item, to the callback given at construction; the other
 * expands or collapses the extra info group.
 */
package br.com.lanranex.ui.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.databinding.ItemTransationBinding
import br.com.lanranex.extensions.layoutInflater
import br.com.velmeno.controlpay.enums.CardTypeMode
import br.com.velmeno.controlpay.enums.FinTypeMode
import br.com.velmeno.controlpay.enums.PaymentMode
import br.com.velmeno.controlpay.model.ControlPayInitSalePGWeb
import br.com.velmeno.controlpay.model.ControlPayIntencaoVenda
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno
import br.com.velmeno.core.CurrencyFormat
import br.com.velmeno.core.extensions.formatValue

/**
 * initSaleControlPay is invoked from a row's continue button with the request built for that row
 * and the row's own item, so the caller gets both the derived values and the source record.
 */
internal class CPTransactionAdapter(
    private val initSaleControlPay: ((initSale: ControlPayInitSalePGWeb, cpPagamentoExterno: ControlPayPagamentoExterno) -> Unit),
) : ListAdapter<ControlPayPagamentoExterno, CPTransactionAdapter.CPTransactionAdapterViewHolder>(
    DIFF_CALLBACK
) {

    var getItemClickListener: ((item: ControlPayPagamentoExterno) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CPTransactionAdapterViewHolder {

        val binding = ItemTransationBinding
            .inflate(parent.layoutInflater,parent,false)
        return CPTransactionAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CPTransactionAdapterViewHolder, position: Int) {

        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Hides infoIcon, then shows it only when the last line of textView's layout has ellipsized
     * characters, and on API 26+ sets the icon's tooltip to fullText so the cut-off text can still
     * be read. Hiding first means a recycled row never keeps a previous row's icon. When the view
     * has no valid layout yet, the same check is deferred to the next layout pass.
     */
    fun showInfoIfEllipsized(textView: TextView, infoIcon: ImageView, fullText: String) {
        infoIcon.isVisible = false
        if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
            val layout = textView.layout
            if (layout != null) {
                val isEllipsized =
                    (layout.lineCount - 1).let { it >= 0 && layout.getEllipsisCount(it) > 0 }
                infoIcon.isVisible = isEllipsized
                // tooltipText only exists from API 26, hence the version guard. Below that, the
                // icon still shows but carries no tooltip.
                if (isEllipsized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    infoIcon.tooltipText = null
                    infoIcon.tooltipText = fullText
                }
            }
        } else {
            // Runs once, after the next layout pass
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself before doing anything else, so it runs once and
                    // later layout passes of the same view don't repeat the check with the
                    // fullText captured here.
                    v.removeOnLayoutChangeListener(this)
                    val layout = textView.layout
                    if (layout != null) {
                        val isEllipsized =
                            (layout.lineCount - 1).let { it >= 0 && layout.getEllipsisCount(it) > 0 }
                        infoIcon.isVisible = isEllipsized
                        if (isEllipsized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            infoIcon.tooltipText = null
                            infoIcon.tooltipText = fullText
                        }
                    }
                }
            })
        }
    }

    companion object {

        /**
         * Equality decides both identity and contents, so an item whose fields change is
         * dispatched as a removal plus an insertion, not an in-place change. areContentsTheSame is
         * only reached for items already judged the same, so it returns true there.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ControlPayPagamentoExterno>() {

            override fun areItemsTheSame(
                oldItem: ControlPayPagamentoExterno,
                newItem: ControlPayPagamentoExterno
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ControlPayPagamentoExterno,
                newItem: ControlPayPagamentoExterno
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class CPTransactionAdapterViewHolder(private val itemTransactionBinding: ItemTransationBinding)
        : RecyclerView.ViewHolder(itemTransactionBinding.root) {

        /**
         * Every view state is set on each call, covering both sides of each condition, because
         * holders are recycled and would otherwise keep the previous row's labels, icons,
         * listeners and expanded group.
         */
        fun bind(cpPagamentoExterno: ControlPayPagamentoExterno) {
            // The type label depends on the status id. 18 shows a fixed label, 5 prefixes the
            // payment modality with "Venda ", and any other id or a null status shows the modality
            // alone; e.g. id 5 with modality "Crédito" gives "Venda Crédito".
            val intencaoVendaCP: ControlPayIntencaoVenda = cpPagamentoExterno.intencaoVenda
            //Get Transaction Type
            if (intencaoVendaCP.intencaoVendaStatus?.id == 18) {
                itemTransactionBinding.tvTipoPagamento.text = "Cancelamento"
            } else if (intencaoVendaCP.intencaoVendaStatus?.id == 5) {
                itemTransactionBinding.tvTipoPagamento.text =
                    "Venda " + intencaoVendaCP.formaPagamento.modalidade
            } else {
                itemTransactionBinding.tvTipoPagamento.text = intencaoVendaCP.formaPagamento.modalidade
            }
            //Get Sale value formatted
            itemTransactionBinding.tvValor.text =
                "R$ " + (CurrencyFormat.rawCurrency(intencaoVendaCP.valorFinalFormat)).formatValue()
            //Get Sale DateTime
            val date = intencaoVendaCP.data
            // Drops the last five characters of data, so data must be at least five characters
            // long or substring throws; a 24-character value keeps its first 19.
            val dateFormatted = date.substring(0, date.length - 5)
            itemTransactionBinding.tvDatahora.text = dateFormatted
            //Get Sale Token
            itemTransactionBinding.tvTokenValor.text = intencaoVendaCP.token
            //Get number of installments
            itemTransactionBinding.tvNumParcelasValor.text =
                intencaoVendaCP.quantidadeParcelas.toString()
            //Get Status sale
            itemTransactionBinding.tvStatusValor.text =
                intencaoVendaCP.intencaoVendaStatus?.nome
            //Get Reference
            val referencia = intencaoVendaCP.referencia
            // Ellipsis checks run only when a reference is present. Without one, all three info
            // icons are hidden, including those for type and value, even if those texts are cut
            // off.
            if (!referencia.isNullOrEmpty()) {
                itemTransactionBinding.tvReferencia.visibility = View.VISIBLE
                itemTransactionBinding.tvReferenciaValor.visibility = View.VISIBLE
                itemTransactionBinding.tvReferenciaValor.text = referencia
                showInfoIfEllipsized(
                    itemTransactionBinding.tvTipoPagamento,
                    itemTransactionBinding.icInfoTipoPagamento,
                    itemTransactionBinding.tvTipoPagamento.text.toString(),
                )
                showInfoIfEllipsized(
                    itemTransactionBinding.tvValor,
                    itemTransactionBinding.icInfoValor,
                    itemTransactionBinding.tvValor.text.toString(),
                )
                showInfoIfEllipsized(
                    itemTransactionBinding.tvReferenciaValor,
                    itemTransactionBinding.icInfoReferencia,
                    referencia
                )
            } else {
                itemTransactionBinding.tvReferencia.visibility = View.GONE
                itemTransactionBinding.tvReferenciaValor.visibility = View.GONE
                itemTransactionBinding.icInfoTipoPagamento.isVisible = false
                itemTransactionBinding.icInfoValor.isVisible = false
                itemTransactionBinding.icInfoReferencia.isVisible = false
            }

            // The listener is replaced on every bind, so a click always uses the item bound last.
            // Payment type and card type both derive from formaPagamento.id, and the value is
            // re-read from valorFinalFormat, not from the formatted tvValor text.
            itemTransactionBinding.btnContinuar.setOnClickListener {
                val initSalePgWeb = ControlPayInitSalePGWeb(
                    valueTransaction = CurrencyFormat.rawCurrency(cpPagamentoExterno.intencaoVenda.valorFinalFormat),
                    pagamentoExternoId = cpPagamentoExterno.id,
                    paymentType = PaymentMode.getCode(cpPagamentoExterno.intencaoVenda.formaPagamento.id),
                    cardType = CardTypeMode.getCode(cpPagamentoExterno.intencaoVenda.formaPagamento.id),
                    finType = FinTypeMode.getCode(code = cpPagamentoExterno.finType),
                    installments = cpPagamentoExterno.intencaoVenda.quantidadeParcelas
                )

                initSaleControlPay.invoke(initSalePgWeb, cpPagamentoExterno)
            }

            // Each bind starts collapsed with the "more" label, because the group's visibility is
            // the toggle's only state and a recycled holder could still carry an expanded group.
            itemTransactionBinding.groupInfo.visibility = View.GONE
            itemTransactionBinding.btnMaisInformacoes.text = itemTransactionBinding.btnMaisInformacoes.context.getString(R.string.mais_informacoes)
            itemTransactionBinding.btnMaisInformacoes.setOnClickListener {
                // Only VISIBLE counts as expanded; GONE or INVISIBLE both lead to expanding and
                // switching the label to "less".
                if(itemTransactionBinding.groupInfo.visibility == View.VISIBLE){
                    itemTransactionBinding.groupInfo.visibility = View.GONE
                    itemTransactionBinding.btnMaisInformacoes.text = itemTransactionBinding.btnMaisInformacoes.context.getString(R.string.mais_informacoes)
                }else{
                    itemTransactionBinding.groupInfo.visibility = View.VISIBLE
                    itemTransactionBinding.btnMaisInformacoes.text = itemTransactionBinding.btnMaisInformacoes.context.getString(R.string.menos_informacoes)
                }
            }
        }
    }
}
