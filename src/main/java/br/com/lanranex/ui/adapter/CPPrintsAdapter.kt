/*
 * Shows a list of print intents, each with its reference as the title and its content as the body,
 * plus a button that passes that content to onCallPrint. The adapter keeps the given ArrayList by
 * reference and reads it on each count and bind, so whoever owns the list must call the notify
 * methods after changing it. showInfoIfEllipsized is a standalone helper: it shows an info icon
 * with the full text as a tooltip only when a TextView's last line is cut off, and it waits for
 * layout when the view has not yet been measured.
 */
package br.com.lanranex.ui.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.databinding.ItemPrintingCpBinding
import br.com.lanranex.extensions.layoutInflater
import br.com.velmeno.controlpay.model.ControlPayIntencaoImpressao
import br.com.velmeno.controlpay.model.ControlPayPagamentoExterno

class CPPrintsAdapter(
    private val context: Context,
    private val items: ArrayList<ControlPayIntencaoImpressao>,
    private val onCallPrint: (conteudo: String) -> Unit
) : RecyclerView.Adapter<CPPrintsAdapter.CPPrintsViewHolder>() {

    init {
        // Without stable ids, RecyclerView matches holders to items only by position, so getItemId
        // is not needed.
        setHasStableIds(false)
    }

    var getItemClickListener: ((ControlPayPagamentoExterno) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CPPrintsViewHolder =
        CPPrintsViewHolder(
            itemPrintingCpBinding = ItemPrintingCpBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            ), onCallPrint = onCallPrint
        )


    /**
     * The size is read live from the shared list, so a change made without a notify call leaves
     * RecyclerView's view of the list stale.
     */
    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: CPPrintsViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class CPPrintsViewHolder(
        private val itemPrintingCpBinding: ItemPrintingCpBinding,
        private val onCallPrint: (conteudo: String) -> Unit
    ) : RecyclerView.ViewHolder(itemPrintingCpBinding.root) {
        fun bind(intencaoImpressao: ControlPayIntencaoImpressao) {
            with(itemPrintingCpBinding) {
                tvTituloImpressao.text = intencaoImpressao.referencia
                // conteudo can be null, which the orEmpty call below allows for. Setting null text
                // shows an empty field.
                tvPrintingValor.text = intencaoImpressao.conteudo

                itemPrintingCpBinding.btnPrinting.setOnClickListener {
                    // A null conteudo becomes an empty string, so onCallPrint always receives a
                    // non-null value.
                    onCallPrint(intencaoImpressao.conteudo.orEmpty())
                }
            }
        }
    }

    /**
     * Mostra o ícone de info apenas se o texto estiver realmente ellipsized no layout atual.
     */
    fun showInfoIfEllipsized(
        textView: TextView,
        infoIcon: ImageView,
        fullText: String
    ) {
        // valor padrão
        infoIcon.visibility = View.GONE

        // se TextView ainda não layoutou, espere o layout final para checar
        if (!ViewCompat.isLaidOut(textView) || textView.isLayoutRequested) {
            // The listener is added on every call made before layout, and it removes itself on the
            // first layout change, so each call triggers at most one check.
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // remova imediatamente para evitar repetição
                    view.removeOnLayoutChangeListener(this)

                    // If there is still no layout, the method returns early and the icon stays
                    // GONE from the default set above.
                    val layout = textView.layout ?: return
                    val lineCount = layout.lineCount
                    // Only the last line is checked. For example, with 2 lines whose last line has
                    // 5 ellipsized characters, the icon is shown. With 0 lines, lineCount - 1 is
                    // -1, so the result is false without calling getEllipsisCount.
                    val isEllipsized = lineCount - 1 >= 0 && layout.getEllipsisCount(lineCount - 1) > 0
                    infoIcon.visibility = if (isEllipsized) View.VISIBLE else View.GONE

                    // tooltipText só existe a partir da API 26
                    if (isEllipsized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // assegura conteúdo limpo para o tooltip
                        infoIcon.tooltipText = null
                        infoIcon.tooltipText = fullText
                    }
                }
            })
        } else {
            // já layoutou — cheque imediatamente
            val layout = textView.layout ?: return
            // This repeats the listener branch's logic, so any change to that check must be made
            // in both places.
            val lineCount = layout.lineCount
            val isEllipsized = lineCount - 1 >= 0 && layout.getEllipsisCount(lineCount - 1) > 0
            infoIcon.visibility = if (isEllipsized) View.VISIBLE else View.GONE

            if (isEllipsized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                infoIcon.tooltipText = null
                infoIcon.tooltipText = fullText
            }
        }
    }

    companion object {
        /**
         * Payments are compared by equals for both identity and contents.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ControlPayPagamentoExterno>() {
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

}
