/*
 * A property delegate hands an AbstractInnerFragment one shared PinScreenController and re-reads
 * the fragment's navigation args on every access. The controller's linkFields watches the pin
 * digit count in pgwebViewModel. On each change it draws bullets, plays feedback and sets the
 * title. It then registers itself on the view lifecycle. That lifecycle drives the layout padding
 * on create and resets the padding and pin count on destroy.
 */
package br.com.lanranex.di.delegates

import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavArgsLazy
import br.com.lanranex.R
import br.com.lanranex.extensions.hapticOrSonorousFeedback
import br.com.lanranex.ui.fragment.inner.AbstractInnerFragment
import br.com.lanranex.ui.fragment.inner.InnerPinFragmentArgs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Each call builds a new delegate, so each delegated property keeps its own controller.
 */
fun AbstractInnerFragment.pinController(): PinScreenDelegate = PinScreenDelegate()

class PinScreenDelegate : ReadOnlyProperty<AbstractInnerFragment, PinScreenDelegate.PinScreenController> {

    private lateinit var pinArgs: InnerPinFragmentArgs
    private lateinit var frag: AbstractInnerFragment


    private var pinScreenController: PinScreenController? = null

    // frag and pinArgs are replaced on every read, but the controller is built once and reused, so
    // later observer callbacks see the args from the latest read.
    override fun getValue(thisRef: AbstractInnerFragment, property: KProperty<*>): PinScreenController {
        frag = thisRef
        pinArgs = NavArgsLazy(InnerPinFragmentArgs::class) { thisRef.requireArguments() }.value
        return pinScreenController ?: run {
            pinScreenController = PinScreenController()
            pinScreenController!!
        }
    }


    inner class PinScreenController : DefaultLifecycleObserver {

        fun linkFields(digits: TextView) {

            with(frag) {

                // Pin count from the previous update; feedback is skipped only while the count stays at zero.
                var lastCount = 0
                // Because addObserver brings a new observer up to the current lifecycle state,
                // onCreate and thus createConfigs run even when the view already exists.
                pgwebViewModel.numberOfPinDigits.observe(viewLifecycleOwner) {

                    // A count staying at 0 is silent, but 0→1 and 1→0 both give feedback.
                    if (it.pins > 0 || lastCount > 0) requireContext().hapticOrSonorousFeedback()
                    // For example, pins = 3 shows the filled bullet three times.
                    digits.text = getString(R.string.filled_bullet).repeat(it.pins)

                    // The title is the password prompt when amount is non-empty and not "0";
                    // otherwise it is the message from args.
                    valueVM.updateTitle(
                        if (pinArgs.amount != "0" && pinArgs.amount.isNotEmpty()) getString(R.string.insira_sua_senha) else pinArgs.message
                    )
                    lastCount = it.pins
                }.also { viewLifecycleOwner.lifecycle.addObserver(this@PinScreenController) }

            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            createConfigs()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            removeConfigs()
        }

        /**
         * Puts default_spacing back above and below, and zeroes the pin count so a later screen
         * starts empty.
         */
        private fun removeConfigs() = with(frag) {
            getCurrentValueFragment().externalComplexLayoutAdjustment {
                val spacing = resources.getDimensionPixelSize(R.dimen.default_spacing)
                it.containerConstraint.setPaddingRelative(0, spacing, 0, spacing)
            }
            pgwebViewModel.updatePinCount("", 0)
        }

        /**
         * Only top padding is set while the pin screen is shown, so the bottom stays at zero until
         * removeConfigs.
         */
        private fun createConfigs() = with(frag) {
            getCurrentValueFragment().externalComplexLayoutAdjustment {
                it.containerConstraint.setPaddingRelative(
                    0, resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0
                )
            }
        }
    }

    private val hackyTextFilter by lazy {
        Regex("^(Valor: )(R\\\$)([1-9]\\d{0,2}(\\.\\d{3})*,\\d{2})\\n(senha:)$")
    }
}
