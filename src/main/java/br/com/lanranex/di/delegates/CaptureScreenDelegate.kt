/*
 * Connects a capture screen's text field, its two on-screen keyboards and the toolbar home button
 * to a single Capture taken from the fragment's arguments. A fragment gets the configuration
 * through a property delegate, may swap the home, continue and cancel actions with
 * overrideFunctions, and then calls configureInput once its views exist. Typed text is checked
 * against the capture's mask, currency mode and size limits before continueTransaction receives
 * it. By default, continuing and cancelling both send a parameter through the BaseFragment's
 * pgwebViewModel.
 */
package br.com.lanranex.di.delegates

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.lanranex.model.PCaptureArgs
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.ui.fragment.CurrencyTextWatcher
import br.com.lanranex.ui.fragment.MaskTextWatcher
import br.com.lanranex.ui.keyboard.AlphanumericKeyboardView
import br.com.lanranex.ui.keyboard.NumericKeyboardView
import br.com.velmeno.core.CurrencyFormat
import br.com.velmeno.payment.model.Capture
import com.google.android.material.textfield.TextInputLayout
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Hosts that are not a BaseFragment must replace continueTransaction and cancelTransaction through
 * overrideFunctions. The default implementations cast the fragment to BaseFragment and would throw
 * on any other host.
 */
fun Fragment.requestCaptureConfiguration(isBaseFragment: Boolean = true) = CaptureScreenDelegate(isBaseFragment)

/**
 * Joins a capture screen's field and keyboards to the capture it shows. On a BaseFragment the
 * typed value and the cancel go to the library; other hosts hand in their own functions.
 */
class CaptureScreenDelegate(isBaseFragment: Boolean) :
    ReadOnlyProperty<Fragment, CaptureScreenDelegate.CaptureScreenConfiguration> {

    // The configuration is created on the first property read and reused after that. It keeps the
    // fragment from that first read, so one delegate serves one fragment.
    private var configuration: CaptureScreenConfiguration? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): CaptureScreenConfiguration =
        configuration ?: CaptureScreenConfiguration(thisRef).also { configuration = it }

    inner class CaptureScreenConfiguration(private val fragment: Fragment) {

        /**
         * Lazy, so the arguments are read only on first use. requireArguments throws when the
         * fragment has no arguments, and the !! throws when the dataCaptura entry is missing.
         */
        val args: PCaptureArgs by lazy {
            @Suppress("DEPRECATION")
            PCaptureArgs(fragment.requireArguments().getParcelable<Capture>("dataCaptura")!!)
        }

        /**
         * The Boolean result tells the menu system whether the home click was consumed.
         */
        private var homeBtnCallback: () -> Boolean = { cancelTransaction() }
        /**
         * Passes the checked value on together with the capture's typedCard flag and its
         * identificador.
         */
        private var continueTransaction: (String) -> Unit = { param ->
            (fragment as BaseFragment).pgwebViewModel.callAddParam(
                param = param,
                typedCard = args.dataCaptura.typedCard,
                identificador = args.dataCaptura.identificador
            )
        }
        /**
         * Sends a fixed parameter with the typedCard flag and no identificador, then reports the
         * event as handled.
         */
        private var cancelTransaction: () -> Boolean = {
            (fragment as BaseFragment).pgwebViewModel.callAddParam("-210", args.dataCaptura.typedCard)
            true
        }

        /**
         * A null argument keeps the current function, so callers may replace any subset. The
         * keyboard and menu lambdas read these fields only when clicked, so an override made after
         * configureInput still takes effect.
         */
        fun overrideFunctions(
            homeBtnCallback: (() -> Boolean)? = null,
            continueTransaction: ((String) -> Unit)? = null,
            cancelTransaction: (() -> Boolean)? = null
        ) {
            homeBtnCallback?.let { this.homeBtnCallback = it }
            continueTransaction?.let { this.continueTransaction = it }
            cancelTransaction?.let { this.cancelTransaction = it }
        }

        fun configureInput(
            textInputLayout: TextInputLayout,
            editText: EditText,
            standardTxtView: AlphanumericKeyboardView,
            decimalTxtView: NumericKeyboardView,
            pinPlaceholderView: View?,
            pinPlaceholder: TextView?
        ) {
            val capture = args.dataCaptura
            // Either flag hides the typed characters, and either can swap the field for the PIN
            // placeholder.
            val hidden = capture.hideTypedData || capture.capturaSenha
            val alphanumeric = capture.capturaAlfanumerica || capture.capturaAlfabetica
            // A mask watcher exists only when the mask is non-null and not empty; a blank mask is
            // treated as having no mask.
            val maskWatcher = capture.mask?.takeIf { it.isNotEmpty() }?.let { MaskTextWatcher(capture, editText) }

            textInputLayout.hint = capture.prompt
            // maxSize becomes a hard length filter only for unmasked, non-currency input. A value
            // of 0 or less sets no filter at all.
            if (capture.maxSize > 0 && maskWatcher == null && !capture.capturaValor)
                editText.filters = arrayOf(InputFilter.LengthFilter(capture.maxSize))
            // When both a mask and currency mode are set, the mask wins and the currency watcher
            // is never attached.
            when {
                maskWatcher != null -> editText.addTextChangedListener(maskWatcher)
                capture.capturaValor -> editText.addTextChangedListener(CurrencyTextWatcher(editText, "986", capture.maxSize))
            }
            if (hidden) editText.transformationMethod = PasswordTransformationMethod.getInstance()
            // The initial value is set after the watchers are attached, so it passes through mask
            // or currency formatting like typed text.
            capture.initialValue?.let(editText::setText)

            // When the data is hidden and a placeholder view exists, the field is hidden and the
            // placeholder shows instead. Without a placeholder view the password-masked field
            // stays visible.
            textInputLayout.isVisible = !hidden || pinPlaceholderView == null
            pinPlaceholderView?.isVisible = hidden
            editText.doAfterTextChanged { text ->
                textInputLayout.error = null
                // One bullet is shown per character: four typed characters give four bullets, and
                // null text gives none. Any edit also clears a previous validation error.
                pinPlaceholder?.text = fragment.getString(R.string.filled_bullet).repeat(text?.length ?: 0)
            }

            // Exactly one keyboard is visible: the alphanumeric one for alphabetic or alphanumeric
            // captures, the numeric one otherwise.
            standardTxtView.isVisible = alphanumeric
            decimalTxtView.isVisible = !alphanumeric

            val onDigit: (String) -> Unit = { editText.append(it) }
            // Removes the last character and does nothing when the field is empty.
            val onClear: (View) -> Unit = { editText.text?.let { text -> if (text.isNotEmpty()) text.delete(text.length - 1, text.length) } }
            val onCancel: (View) -> Boolean = { cancelTransaction() }
            val onEnter: (View) -> Boolean = {
                val typed = editText.text.toString()
                val value = when {
                    // The value sent on is the mask watcher's verificaMascara result, or the
                    // unformatted value from CurrencyFormat.rawCurrency, rather than the text on
                    // screen.
                    maskWatcher != null -> maskWatcher.verificaMascara(typed)
                    capture.capturaValor -> CurrencyFormat.rawCurrency(typed)
                    else -> typed
                }
                when {
                    // An empty value is rejected unless acceptNull is set. A non-empty value
                    // shorter than minSize is also rejected; with minSize 4, "12" shows
                    // msgDadoMenor. The key is always reported as handled.
                    value.isEmpty() && !capture.acceptNull -> textInputLayout.error = capture.msgDadoMenor
                    value.isNotEmpty() && value.length < capture.minSize -> textInputLayout.error = capture.msgDadoMenor
                    else -> continueTransaction(value)
                }
                true
            }
            // Both keyboards get the same handlers, so switching which one is visible needs no
            // rewiring.
            standardTxtView.onDigitClicked(onDigit)
            standardTxtView.onClearClicked(onClear)
            standardTxtView.onCancelClicked(onCancel)
            standardTxtView.onEnterClicked(onEnter)
            decimalTxtView.onDigitClicked(onDigit)
            decimalTxtView.onClearClicked(onClear)
            decimalTxtView.onCancelClicked(onCancel)
            decimalTxtView.onEnterClicked(onEnter)

            (fragment.requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
                // The provider adds no menu items; it only intercepts the home button.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit
                // Other menu items return false and reach other handlers. The provider is tied to
                // viewLifecycleOwner, so configureInput must run after the view is created and
                // before it is destroyed. The activity must implement MenuHost.
                override fun onMenuItemSelected(menuItem: MenuItem) =
                    menuItem.itemId == android.R.id.home && homeBtnCallback()
            }, fragment.viewLifecycleOwner)
        }
    }
}
