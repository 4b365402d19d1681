/*
 * Shows a screen that captures one value from the user, driven by the capture data in the injected
 * delegate's args. onViewCreated puts the amount and capture data into valueVM, sets the title and
 * subtitle, and hands the input views to the delegate. It also registers a local receiver that
 * forwards "keydown" broadcasts to the numeric keyboard. onDestroyView clears the capture and
 * unregisters that receiver. Only for the TRNORIGDATE field, the end icon opens a date picker
 * limited to today or earlier, and the picked date is written into the edit text as ddMMyy.
 */
package br.com.lanranex.ui.fragment.inner

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerCaptureBinding
import br.com.lanranex.di.delegates.requestCaptureConfiguration
import br.com.lanranex.enum_.PwinfoDetails
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.dayOfMonth
import br.com.lanranex.extensions.month
import br.com.lanranex.extensions.year
import br.com.lanranex.extensions.requireSupportActionBar
import br.com.lanranex.extensions.binding.viewBinding
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.Personalizacao

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Calendar
import java.util.TimeZone

import kotlin.text.removeSuffix

class InnerCaptureFragment :
    AbstractInnerFragment(R.layout.fragment_inner_capture) {
    /**
     * Returning true opts this fragment out of the parent's default back-pressed callback.
     */
    override fun ignoreParentsDefaultBackPressedCallback(): Boolean {
        return true
    }

    val binding by viewBinding(FragmentInnerCaptureBinding::bind)
    private val delegate by requestCaptureConfiguration()
    private val args by navArgs<InnerCaptureFragmentArgs>()
    private var receiver: BroadcastReceiver? = null
    /**
     * UTC matches the picker, which gives selections as UTC-midnight millis; reading them in
     * another zone could shift the day by one.
     */
    private val timeZone = TimeZone.getTimeZone("UTC")
    /**
     * Built on first use: it starts at today's UTC date, then keeps the last picked date, so
     * reopening the picker preselects it.
     */
    private val calendar by lazy { setupCalendar() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hidden here and shown again in onDestroy, so the up button stays off for the fragment's
        // whole life.
        requireSupportActionBar().setDisplayHomeAsUpEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        valueVM.run {
            cancelable(false)
            amount = args.amount
            setCapture(delegate.args.dataCaptura)
        }

        setTitle(delegate.args.dataCaptura.prompt)

        // Null when the identifier has no PwinfoDetails entry. Otherwise the description resource
        // is formatted with the prompt, minus a trailing colon and lowercased, e.g. "Code:" gives
        // "code".
        val title = PwinfoDetails.get(delegate.args.dataCaptura.identificador)
            ?.description
            ?.let {

                getString(it,
                    delegate.args.dataCaptura.prompt.removeSuffix(":").lowercase())
            }

        setSubtitle(title)

        // Init delegate
        delegate.run {
            overrideFunctions(
                homeBtnCallback = { cancelTransaction() })
            configureInput(
                textInputLayout = binding.tiCaptura,
                editText = binding.edtCaptura,
                standardTxtView = binding.keyboardAlphanumeric,
                decimalTxtView = binding.keyboardNumeric,
                pinPlaceholderView = binding.pinPlaceholderView,
                pinPlaceholder = binding.pinPlaceholder
            )

        }

        // The identifier is converted to Short to compare with the PWINFO code; every other field
        // loses the date icon.
        if (delegate.args.dataCaptura.identificador.toShort() != PWINFO.TRNORIGDATE.short) {
            binding.tiCaptura.isEndIconVisible = false
        }

        binding.tiCaptura.setEndIconOnClickListener {
            // The icon is hidden while the picker is open; the dismiss listener below shows it
            // again.
            showDatePickerDialog()
            binding.tiCaptura.isEndIconVisible = false
        }

        setupReceiver()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the capture set in onViewCreated. The receiver reads binding, so it must go with
        // the view.
        valueVM.setCapture(null)
        resetReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true)
    }

    override fun internalPersonalization(personalizacao: Personalizacao?) {
        if (personalizacao != null) {
            personalizacao.obtemCorFundoTela()?.also {
                binding.edtCaptura.setBackgroundColor(it.asColor)
            }

            personalizacao.obtemCorFonte()?.also { s ->
                binding.run {
                    edtCaptura.setTextColor(s.asColor)
                    // An alpha of 185 out of 255 gives the hint about 73% of the font color's
                    // opacity.
                    edtCaptura.setHintTextColor(ColorUtils.setAlphaComponent(s.asColor,
                        185))
                    tiCaptura.endIconDrawable?.setTintList(ColorStateList.valueOf(s.asColor))
                }
            }

            binding.keyboardNumeric.personalizacao(personalizacao)
            binding.keyboardAlphanumeric.personalizacao(personalizacao)
        }
    }

    private fun showDatePickerDialog() {

        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())

        MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.ThemeOverlay_DatePicker)
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(calendar.timeInMillis)
            .build()
            .run {
                addOnPositiveButtonClickListener { time ->
                    calendar.timeInMillis = time
                    bindDate(calendar)
                }
                addOnDismissListener {
                    binding.tiCaptura.isEndIconVisible = true
                }
                // showNow commits the dialog transaction at once instead of queuing it.
                showNow(this@InnerCaptureFragment.childFragmentManager, "datePicker")
            }
    }

    private fun bindDate(calendar: Calendar) {
        val day = String.format("%02d", calendar.dayOfMonth)
        // The month value is raised by one before padding, so 2 becomes "03".
        val month = String.format("%02d", calendar.month + 1)
        // Keeps the characters after the first two, e.g. 2024 gives "24", so 5 March 2024 binds as
        // "050324".
        val year = calendar.year.toString().substring(2)

        val parsed = day + month + year

        binding.edtCaptura.setText(parsed)
    }

    /**
     * Used as the home button callback; it passes the fixed code "-210" and the capture's
     * typedCard to callAddParam, then reports the press as handled.
     */
    fun cancelTransaction(): Boolean {
        pgwebViewModel.callAddParam("-210", args.dataCaptura.typedCard)
        return true
    }

    private fun resetReceiver() {
        receiver?.let(LocalBroadcastManager.getInstance(requireContext())::unregisterReceiver)
        // Nulling the field makes a second call a no-op.
        receiver = null
    }

    private fun setupReceiver() {
        receiver = InnerCaptureFragmentReceiver(this)
            .also { LocalBroadcastManager.getInstance(requireContext()).registerReceiver(it, IntentFilter("keydown")) }
    }

    private fun setupCalendar(): Calendar {
        return Calendar.getInstance(timeZone).apply {
            timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
        }
    }


}
