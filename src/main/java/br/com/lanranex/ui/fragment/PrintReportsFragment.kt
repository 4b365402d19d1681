/*
 * Drives a report-printing screen where the user picks a report type, a date and a time range,
 * then enters the shopkeeper password to start a report transaction. Radio-group listeners show or
 * hide and clear the dependent inputs, then re-run validateButtonPrint to enable or disable the
 * print button. Date, time and password inputs open navigation dialogs whose answers come back
 * through fragment results keyed "KEY_DATE", "KEY_TIME" and "KEY_INPUT". A correct password leads
 * to a Short-keyed parameter map handed to executeTransaction. The screen is kept on from
 * initializeView until onDestroy.
 */
package br.com.lanranex.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import br.com.lanranex.LocalDate
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentReportsBinding
import br.com.lanranex.extensions.requestDisallowTouchEvent
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.extensions.setNavigationResultObserver
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.format
import br.com.lanranex.ui.fragment.report.PeriodDate
import br.com.lanranex.ui.fragment.report.PeriodTime
import br.com.lanranex.ui.view.picker.Time
import br.com.lanranex.viewmodel.InfoAppViewModel
import br.com.lanranex.viewmodel.ReportsViewModel
import br.com.velmeno.core.interfaces.TelaManterLigada
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

private const val PATTERN_DATE = "ddMMyy"

@AndroidEntryPoint
class PrintReportsFragment : Hilt_PrintReportsFragment(R.layout.fragment_reports),
    TelaManterLigada {

    private val binding: FragmentReportsBinding by viewBinding(FragmentReportsBinding::bind)
    /**
     * Scoped to this fragment, so each screen instance validates passwords through its own
     * ReportsViewModel.
     */
    private val reportsViewModel: ReportsViewModel by viewModels()
    /**
     * Shared with the host activity; its infoapp value is copied into every transaction built
     * here.
     */
    private val infoAppViewModel: InfoAppViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireMenuActivity().unlockDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the keep-screen-on request made at the end of initializeView.
        manterLigada(requireActivity(), false)
    }

    /**
     * Listeners are bound before validateButtonPrint runs, so the button's first state reflects
     * the initial radio selections.
     */
    private fun initializeView() {

        bindViewGroupType()
        bindViewGroupDate()
        bindViewGroupTime()
        bindSpinnerPeriodTime()
        validateButtonPrint()

        with(binding) {
            buttonPrint.setOnSingleClickListener {
                // Hides any earlier wrong-password notice shown by receiveShopkeeperPassword
                // before asking for the password again.
                notifyStatus.dismiss()
                navigatePasswordCaptureDialog()
                true
            }
        }

        manterLigada(requireActivity(), true)
    }

    private fun bindViewGroupType() {
        binding.viewSelectType.apply {
            // Every type except synthetic shows the period group, and validateGroupPeriod then
            // resets date and time to their default options.
            radioGroupType.setOnCheckedChangeListener { _, checkedId ->
                validateGroupPeriod(radioSynthetic.id != checkedId)
                validateButtonPrint()
            }
        }
    }

    private fun bindViewGroupDate() {
        binding.viewSelectDate.apply {

            radioGroupDate.apply {
                setOnCheckedChangeListener { _, checkedId ->
                    validateGroupDateChoose(radioChooseDate.id == checkedId)
                    validateButtonPrint()
                }
            }

            date.apply {
                setOnSingleClickListener {
                    navigateDatePickerDialog()
                    true
                }
            }

        }
    }

    private fun bindViewGroupTime() {
        binding.viewSelectTime.apply {

            radioGroupTime.apply {
                setOnCheckedChangeListener { _, checkedId ->
                    validateGroupTimePeriod(radioPeriodTime.id == checkedId)
                    validateGroupTimeChoose(radioChooseTime.id == checkedId)
                    validateButtonPrint()
                }
            }

            timeStart.apply {
                setOnSingleClickListener {
                    navigateTimePickerDialog(timeStart)
                    true
                }
            }

            timeEnd.apply {
                setOnSingleClickListener {
                    navigateTimePickerDialog(timeEnd)
                    true
                }
            }

        }
    }

    private fun bindSpinnerPeriodTime() {

        // HOUR_ALL_DAY is left out because it has its own radioAllDay option, which getParamsTime
        // maps to it.
        val periodTimes = PeriodTime.values()
            .filter { it != PeriodTime.HOUR_ALL_DAY }

        binding.viewSelectTime.periodTime.let { periodTime ->
            val valuesText = periodTimes.map { getString(it.text()) }
            periodTime.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    valuesText
                )
            )
            // The list index matches periodTimes because valuesText was mapped from it in the same
            // order. The enum name is stored as a tag, which getSelected later reads back.
            periodTime.setOnItemClickListener { _, _, index, _ ->
                periodTime.setTag(R.id.period_time, periodTimes[index].name)
            }
        }
    }

    private fun navigateDatePickerDialog() {

        // The date field is clickable or not according to the dialog-dismiss result, which stops a
        // second picker from opening.
        setNavigationResultObserver(binding.viewSelectDate.date::setClickable)

        // Registered before navigating, so the picker's answer is caught. Registering again for
        // the same key replaces the earlier listener.
        setFragmentResultListener("KEY_DATE") { requestKey, bundle ->
            if (requestKey == "KEY_DATE") {
                // The safe cast yields null for a missing or non-Calendar value, and setText(null)
                // then leaves the field empty.
                val calendar: Calendar? = bundle.getSerializable("KEY_DATE") as? Calendar
                val value: String? = calendar?.format()
                binding.viewSelectDate.date.setText(value)
                validateButtonPrint()
            }
        }

        // The picker gets the current date only when the field has text, which is parsed with
        // LocalDate.parse.
        findNavController().navigate(
            PrintReportsFragmentDirections.toDatePicker(
                currentDate = binding.viewSelectDate.date.takeIfNotEmpty()?.let(LocalDate::parse)
            )
        )

    }

    private fun navigateTimePickerDialog(view: EditText) {

        // Both time fields are locked together while either picker is open.
        setNavigationResultObserver { clickable ->
            binding.viewSelectTime.run {
                timeStart.isClickable = clickable
                timeEnd.isClickable = clickable
            }
        }

        // The captured view sends the result to the field that opened the picker, either timeStart
        // or timeEnd.
        setFragmentResultListener("KEY_TIME") { requestKey, bundle ->
            if (requestKey == "KEY_TIME") {
                // The shown text is the parcel's toString, and getParamsTime reads it back with
                // Time.parse.
                val value: String = bundle.getParcelable<Parcelable>("KEY_TIME").toString()
                view.setText(value)
                validateButtonPrint()
            }
        }

        // The end picker gets the start as its minimum, and the start picker gets the end as its
        // maximum. For example, with start "08:00", opening the end picker passes minimumTime
        // "08:00" and maximumTime null.
        findNavController().navigate(
            PrintReportsFragmentDirections.toTimePicker(
                currentTime = view.text.toString(),
                minimumTime = if (view.id == R.id.time_end) binding.viewSelectTime.timeStart.takeIfNotEmpty() else null,
                maximumTime = if (view.id == R.id.time_start) binding.viewSelectTime.timeEnd.takeIfNotEmpty() else null
            )
        )

    }

    private fun navigatePasswordCaptureDialog() {

        setNavigationResultObserver(binding.buttonPrint::setClickable)

        setFragmentResultListener("KEY_INPUT") { requestKey, bundle ->
            if (requestKey == "KEY_INPUT") {
                // A missing password string is ignored and no validation starts.
                bundle.getString("KEY_INPUT")?.let { password ->
                    receiveShopkeeperPassword(password)
                }
            }
        }

        // Opens the capture dialog for the AUTHMNGTUSER input labeled "Senha lojista". The typed
        // value comes back under "KEY_INPUT".
        findNavController().navigate(
            PrintReportsFragmentDirections.toCapture(
                Capture(
                    PWINFO.AUTHMNGTUSER.short.toInt(),
                    false,
                    0,
                    true,
                    null,
                    false,
                    null,
                    6,
                    6,
                    -1,
                    -1,
                    null,
                    null,
                    "Senha lojista",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                ), "0", null
            )
        )
    }

    // Blocks touches while a dialog is open and forwards the dismiss result to the block
    private fun setNavigationResultObserver(block: (Boolean) -> Unit) =
        setNavigationResultObserver<Boolean>("RESULT_DIALOG_DISMISS") { resultDialog ->
            requestDisallowTouchEvent(!resultDialog)
            block(resultDialog)
        }

    /**
     * If today or all-day is not already checked, checking them fires the date and time group
     * listeners, which hide and clear the choose-date, period and custom-time inputs.
     */
    private fun validateGroupPeriod(enable: Boolean) = binding.run {
        this.viewGroupPeriod.visibility = if (enable) View.VISIBLE else View.GONE
        viewSelectDate.radioGroupDate.check(viewSelectDate.radioToday.id)
        viewSelectTime.radioGroupTime.check(viewSelectTime.radioAllDay.id)
    }

    /**
     * Clearing the date makes validateButtonPrint treat the choose-date option as incomplete until
     * a new date is picked.
     */
    private fun validateGroupDateChoose(enable: Boolean) = binding.run {
        viewSelectDate.inputDate.visibility = if (enable) View.VISIBLE else View.GONE
        viewSelectDate.date.text?.clear()
    }

    private fun validateGroupTimePeriod(enable: Boolean) = binding.run {
        viewSelectTime.inputPeriodTime.visibility = if (enable) View.VISIBLE else View.GONE
        // Setting HOUR_00_TO_07 by default means the period field always has text and a tag when
        // shown, so getSelected can resolve it. Passing false to setText skips dropdown filtering.
        PeriodTime.HOUR_00_TO_07.let { defaultOption ->
            viewSelectTime.periodTime.setTag(R.id.period_time, defaultOption.name)
            viewSelectTime.periodTime.setText(getString(defaultOption.text()), false)
        }
    }

    private fun validateGroupTimeChoose(enable: Boolean) = binding.run {
        viewSelectTime.inputTimeStart.visibility = if (enable) View.VISIBLE else View.GONE
        viewSelectTime.timeStart.text?.clear()

        viewSelectTime.inputTimeEnd.visibility = if (enable) View.VISIBLE else View.GONE
        viewSelectTime.timeEnd.text?.clear()
    }

    @SuppressLint("NonConstantResourceId")
    internal fun validateButtonPrint() = binding.run {
        val optionSelectedType = viewSelectType.radioGroupType.checkedRadioButtonId == R.id.radio_synthetic
        val optionSelectedDate = viewSelectDate.radioGroupDate.checkedRadioButtonId.let { id ->
            when (id) {
                R.id.radio_yesterday, R.id.radio_today -> true
                R.id.radio_choose_date -> viewSelectDate.date.isNotEmpty()
                else -> false
            }
        }

        val optionSelectedTime = viewSelectTime.radioGroupTime.checkedRadioButtonId.let { id ->
            when (id) {
                R.id.radio_all_day -> true
                R.id.radio_period_time -> viewSelectTime.periodTime.isNotEmpty()
                R.id.radio_choose_time -> viewSelectTime.timeStart.isNotEmpty() && viewSelectTime.timeEnd.isNotEmpty()
                else -> false
            }
        }

        buttonPrint.isEnabled = optionSelectedType or (optionSelectedDate and optionSelectedTime)
    }

    /**
     * Throws when no type is checked. It is only reached from executeTransaction after the
     * password has been accepted.
     */
    private fun getCodeOperation(): PWOPER = binding.viewSelectType.run {
        when (radioGroupType.checkedRadioButtonId) {
            radioSynthetic.id -> PWOPER.RPTTRUNC
            radioDetailed.id -> PWOPER.RPTDETAIL
            radioResumed.id -> PWOPER.RPTSUMMARY
            else -> throw IllegalStateException("report type not supported!")
        }
    }

    /**
     * Yields one entry under TRNORIGDATE. Today and yesterday come from PeriodDate, while a chosen
     * date's text is parsed and reformatted as ddMMyy.
     */
    private fun getParamsDate(): HashMap<Short, String> = binding.viewSelectDate.let { viewData ->
        var value = ""
        when (viewData.radioGroupDate.checkedRadioButtonId) {
            viewData.radioYesterday.id -> value = PeriodDate.YESTERDAY.format("ddMMyy")
            viewData.radioToday.id -> value = PeriodDate.TODAY.format("ddMMyy")
            viewData.radioChooseDate.id -> value = viewData.date.text.toString()
                .let(LocalDate::parse)
                .format(pattern = "ddMMyy")
            else -> throw IllegalArgumentException("option selected date not found!")
        }
        hashMapOf(PWINFO.TRNORIGDATE.short to value)
    }

    /**
     * Each option yields a start and end pair. Custom times are parsed from the fields and
     * converted with toRawString. The pair is stored under Short keys 123 and 124.
     */
    private fun getParamsTime(): HashMap<Short, String> = binding.viewSelectTime.let { viewData ->
        val (timeStart, timeEnd) = when (viewData.radioGroupTime.checkedRadioButtonId) {
            viewData.radioAllDay.id -> PeriodTime.HOUR_ALL_DAY.value()
            viewData.radioPeriodTime.id -> viewData.periodTime.getSelected().value()
            viewData.radioChooseTime.id -> Pair(
                Time.parse(viewData.timeStart.text.toString()).toRawString(),
                Time.parse(viewData.timeEnd.text.toString()).toRawString()
            )
            else -> throw IllegalArgumentException("option selected time not found!")
        }
        hashMapOf(
            123.toShort() to timeStart,
            124.toShort() to timeEnd
        )
    }

    private fun receiveShopkeeperPassword(password: String) {
        val stateLiveData: LiveData<Boolean> = reportsViewModel.validatePassword(password)
        // Each call adds another observer to the returned LiveData, bound to the view lifecycle.
        stateLiveData.observe(viewLifecycleOwner) { resultOnLine ->
            if (resultOnLine) {
                val properties = hashMapOf<Short, String>().apply {
                    put(PWINFO.AUTHMNGTUSER.short, password)
                    // Date and time parameters are added only for non-synthetic reports, the same
                    // types for which the period group is visible.
                    if (!binding.viewSelectType.radioSynthetic.isChecked) {
                        putAll(getParamsDate())
                        putAll(getParamsTime())
                    }
                }
                val reportModel = PGWTransactionModel.ReportInfo(properties)
                executeTransaction(reportModel)
            } else {
                binding.run {
                    // A rejected password shows the status notice instead of starting a
                    // transaction.
                    notifyStatus.withTimeout().setCloseOnActionClick().toggleVisibility()
                }
            }
        }
    }

    private fun executeTransaction(info: PGWTransactionModel.ReportInfo) {
        // Report transactions carry amount "0". The operation code is read from the type radio
        // group at this moment.
        pgwebViewModel.createNewTransaction(
            PGWTransactionModel(
                amount = "0",
                oper = getCodeOperation(),
                pgwInfoApp = infoAppViewModel.infoapp,
                reportInfo = info
            ), requireActivity()
        )
    }

    @SuppressLint("NonConstantResourceId")
    private fun MaterialAutoCompleteTextView.getSelected(): PeriodTime {
        // Reads the enum name stored by the item-click listener or validateGroupTimePeriod. A
        // missing tag becomes "null", and valueOf throws for it.
        return PeriodTime.valueOf(getTag(R.id.period_time).toString())
    }

    private fun TextView.takeIfNotEmpty(): String? = if (isNotEmpty()) text.toString() else null

    /**
     * Both null and empty text count as empty, which both takeIfNotEmpty and validateButtonPrint
     * rely on.
     */
    private fun TextView.isNotEmpty(): Boolean = text.isNullOrEmpty().not()

}
