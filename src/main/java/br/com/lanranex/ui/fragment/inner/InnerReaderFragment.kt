package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerReaderBinding
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.ReaderViewModel
import br.com.velmeno.payment.model.DisplayType
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Asks for the card: the library's message, the card picture and the payment method chosen.
 */
class InnerReaderFragment : AbstractInnerFragment(R.layout.fragment_inner_reader) {

    private val binding: FragmentInnerReaderBinding by viewBinding(FragmentInnerReaderBinding::bind)
    private val args by navArgs<InnerReaderFragmentArgs>()
    private val readerViewModel: ReaderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        valueVM.cancelable(args.showCancel)
        binding.currPaymentType = valueVM.paymentMethod
        binding.ivCardGif.isVisible = false
        binding.ivCard.setImageResource(
            when (args.dataReader.type) {
                DisplayType.REMOVE -> R.drawable.ic_remove_card
                DisplayType.QRCODE -> R.drawable.ic_qrcode
                else -> R.drawable.ic_card
            }
        )
        readerViewModel.setInitialMessage(args.dataReader.message)
        readerViewModel._qrCodeSeconds.observe(viewLifecycleOwner) { binding.tvInstructions.text = it }
        binding.executePendingBindings()
    }

    override fun internalPersonalization(personalizacao: Personalizacao?) {
        personalizacao?.obtemCorFonte()?.let { color ->
            binding.tvInstructions.setTextColor(color.asColor)
            binding.tvCurrentPaymentSelected.setTextColor(color.asColor)
        }
    }
}
