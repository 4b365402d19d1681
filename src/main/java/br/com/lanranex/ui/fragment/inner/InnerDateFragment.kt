/*
 * Shows a capture date, lets the user change it with a Material date picker, and sends the
 * formatted date on when Continue is pressed. A single lazily built UTC Calendar holds the state:
 * initializeView shows it, the picker's positive button overwrites it and re-shows it, and the
 * Continue handler formats it. The SimpleDateFormat pattern depends on the capture mask in the
 * navigation arguments. Colours from an optional Personalizacao restyle the texts and the edit
 * button.
 */
package br.com.lanranex.ui.fragment.inner

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerDateBinding
import br.com.lanranex.di.delegates.CaptureScreenDelegate
import br.com.lanranex.di.delegates.requestCaptureConfiguration
import br.com.lanranex.enum_.PwinfoDetails
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.dayOfMonth
import br.com.lanranex.extensions.year
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.extensions.binding.viewBinding
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.talrezo.interfaceautomacao.Personalizacao
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * These mask strings are only compared against the capture mask in setupDateFormat; this one and
 * any unknown mask both end up with the "dd/MM/yy" pattern.
 */
const val DayMonthSYearDate = "@@/@@/@@"

const val MonthSYearDate = "@@/@@"

const val DayMonthYearDate = "@@/@@/@@@@"

class InnerDateFragment : AbstractInnerFragment(R.layout.fragment_inner_date) {

    private val binding by viewBinding(FragmentInnerDateBinding::bind)
    private val delegate: CaptureScreenDelegate.CaptureScreenConfiguration by requestCaptureConfiguration()
    private val args by navArgs<InnerDateFragmentArgs>()
    /**
     * Both the formatter and the calendar use UTC because the date picker reports its selection as
     * UTC milliseconds, so the shown and sent day match the day that was picked.
     */
    private val timeZone = TimeZone.getTimeZone("UTC")
    /**
     * This is built lazily so that the navigation arguments are read only once the fragment is in
     * use.
     */
    private val dateFormat: SimpleDateFormat by lazy { setupDateFormat() }
    /**
     * This calendar is the one mutable date shared by bindDate, the picker and the Continue
     * handler.
     */
    private val calendar: Calendar by lazy { setupCalendar() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun internalPersonalization(personalizacao: Personalizacao?) {
        // When no personalization is given, the layout keeps its own colours.
        personalizacao?.let { personalization ->
            personalization.obtemCorFonte()?.let { color ->
                val colorResource = color.asColor

                listOf<TextView>(
                    binding.day,
                    binding.month,
                    binding.year,
                    binding.buttonContinue,
                    binding.buttonEditDate
                ).forEach {
                    it.setTextColor(colorResource)
                }

                // The outlined edit button also takes the font colour for its border.
                binding.buttonEditDate.strokeColor = ColorStateList.valueOf(colorResource)
            }

            personalization.obtemCorFundoTela()?.let { color ->
                binding.buttonEditDate.backgroundTintList =
                    ColorStateList.valueOf(color.asColor)
            }
        }
    }

    private fun initializeView() {
        valueVM.cancelable(true)

        bindToolbar()

        bindDate(calendar)

        binding.buttonEditDate.setOnClickListener {
            showDatePickerDialog()
        }

        binding.buttonContinue.setOnSingleClickListener {
            // The date is formatted at click time, so a date picked earlier is the one that gets
            // sent.
            val date = dateFormat.format(calendar.time)
            pgwebViewModel.callAddParam(
                param = date,
                typedCard = args.dataCaptura.typedCard,
                identificador = args.dataCaptura.identificador
            )
            return@setOnSingleClickListener true
        }

    }

    private fun bindToolbar() {
        // The title and subtitle come from the delegate's arguments; the subtitle is null when
        // PwinfoDetails has no entry or no description for the identifier.
        setTitle(delegate.args.dataCaptura.prompt)
        setSubtitle(
            PwinfoDetails[delegate.args.dataCaptura.identificador]?.description?.let(
                ::getString
            ))
    }

    private fun bindDate(calendar: Calendar) {
        // The day is zero-padded to two digits, so day 7 shows as "07".
        this.binding.day.text = "%02d".format(calendar.dayOfMonth)
        // This is the locale's short month name with any trailing period removed, then passed
        // through capitalizeFirst.
        this.binding.month.text =
            calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.getDefault()
            )?.removeSuffix(".")?.capitalizeFirst()
        this.binding.year.text = "${calendar.year}"
    }

    private fun setupDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(
            when (args.dataCaptura.mask) {
                MonthSYearDate -> "MM/yy"
                DayMonthYearDate -> "dd/MM/yyyy"
                else -> "dd/MM/yy"
            }, Locale("pt", "BR")
        ).apply {
            setTimeZone(timeZone)
        }
    }

    private fun setupCalendar(): Calendar {
        return Calendar.getInstance(timeZone).apply {
            // The calendar starts at today's midnight in UTC, which is the same form the picker
            // uses for its selections.
            timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
        }
    }

    private fun showDatePickerDialog() {
        // Clickability works as a guard against opening a second picker while one is showing; only
        // the dismiss listener turns it back on.
        if (binding.buttonEditDate.isClickable) {
            binding.buttonEditDate.isClickable = false
            // Only dates up to now can be picked.
            val constraintsBuilder =
                CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())

            MaterialDatePicker.Builder
                .datePicker()
                .setTheme(R.style.ThemeOverlay_DatePicker)
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(calendar.timeInMillis)
                .build().apply {
                    addOnPositiveButtonClickListener {
                        // A confirmed choice replaces the shared calendar value and refreshes the
                        // three date texts.
                        calendar.timeInMillis = it
                        bindDate(calendar)
                    }
                    addOnDismissListener {
                        binding.buttonEditDate.isClickable = true
                    }
                }.showNow(childFragmentManager, "datePicker")
        }
    }
}
