package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.lanranex.LocalDate
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentCpPrintsListBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.format
import br.com.lanranex.ui.adapter.CPPrintsAdapter
import br.com.lanranex.ui.fragment.report.PeriodDate
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.core.viewmodel.PrinterViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * Six-character date with two-digit day, month and year and no separators.
 */
private const val PATTERN_DATE = "ddMMyy"

/**
 * The ControlPay print intents of one day, each with its reprint button.
 */
@AndroidEntryPoint
class CPPrintsListFragment : Hilt_CPPrintsListFragment(R.layout.fragment_cp_prints_list) {

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    private val binding: FragmentCpPrintsListBinding by viewBinding(FragmentCpPrintsListBinding::bind)
    private val printerViewModel: PrinterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireMenuActivity().unlockDrawer()
        binding.viewSelectTime.root.isVisible = false

        binding.viewSelectDate.apply {
            radioGroupDate.setOnCheckedChangeListener { _, checkedId ->
                inputDate.isVisible = checkedId == radioChooseDate.id
            }
            radioToday.isChecked = true
            date.setOnSingleClickListener {
                navigateDatePickerDialog()
                true
            }
        }

        binding.buttonFilter.setOnClickListener {
            val day = selectedDate()
            controlPayViewModel.getDadosImpressão(
                IntencaoImpressaoGetByFiltrosFormattedRequest(
                    arrayListOf(controlPayUserData.dadosPessoa?.id ?: 0), day, day
                )
            )
        }

        controlPayViewModel.impressaoFormattedLiveData.observe(viewLifecycleOwner) { response ->
            val prints = response?.intencoesImpressoes ?: arrayListOf()
            binding.notifyStatus.visibility(prints.isEmpty())
            binding.printsRecyclerView.adapter = CPPrintsAdapter(requireContext(), prints) { conteudo ->
                printerViewModel.print(conteudo)
            }
        }
    }

    private fun selectedDate(): String = binding.viewSelectDate.run {
        when (radioGroupDate.checkedRadioButtonId) {
            radioYesterday.id -> PeriodDate.YESTERDAY.format(PATTERN_DATE)
            radioChooseDate.id -> date.text?.takeIf { it.isNotEmpty() }?.let(LocalDate::parse)?.format(PATTERN_DATE)
                ?: PeriodDate.TODAY.format(PATTERN_DATE)
            else -> PeriodDate.TODAY.format(PATTERN_DATE)
        }
    }

    private fun navigateDatePickerDialog() {
        setFragmentResultListener("KEY_DATE") { _, bundle ->
            (bundle.getSerializable("KEY_DATE") as? Calendar)?.let { binding.viewSelectDate.date.setText(it.format()) }
        }
        findNavController().navigate(
            CPPrintsListFragmentDirections.toDatePicker(
                currentDate = binding.viewSelectDate.date.text?.takeIf { it.isNotEmpty() }?.let(LocalDate::parse)
            )
        )
    }
}
