/*
 * A numeric keypad view that inflates ten digit buttons plus cancel, clear and confirm buttons
 * into itself and can override their text and icons from XML attributes. Callers register
 * callbacks through the on…Clicked methods, and each wrapped click plays feedback before calling
 * the listener. setEnabled spreads the enabled state to all thirteen buttons. personalizacao
 * applies keyboard colours from a Personalizacao object, and each colour it lacks leaves that part
 * of the styling unchanged.
 */
package br.com.lanranex.ui.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import br.com.lanranex.R
import br.com.lanranex.databinding.ViewNeoNumericKeyboardBinding
import br.com.lanranex.extensions.attemptHapticOrSonorousFeedback
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.layoutInflater
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.talrezo.interfaceautomacao.Personalizacao
import com.google.android.material.button.MaterialButton
import kotlin.LazyThreadSafetyMode

@Suppress("JoinDeclarationAndAssignment")
class NumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributes, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child. It must be
     * assigned before init and before any lazy list runs, since all of them read binder.
     */
    private val binder: ViewNeoNumericKeyboardBinding =
        ViewNeoNumericKeyboardBinding.inflate(context.layoutInflater, this, true)

    /**
     * The position in this list equals the digit on each button's id, btn0 through btn9.
     */
    private val numbers by lazy {
        listOf(
            binder.btn0,
            binder.btn1,
            binder.btn2,
            binder.btn3,
            binder.btn4,
            binder.btn5,
            binder.btn6,
            binder.btn7,
            binder.btn8,
            binder.btn9
        )
    }
    /**
     * Holds the ten digits, then cancel, clear and confirm. Mode NONE does no locking, so this
     * should be touched only from the main thread.
     */
    private val buttons by lazy(LazyThreadSafetyMode.NONE) {
        buildList<MaterialButton> {
            addAll(elements = this@NumericKeyboardView.numbers)
            add(element = binder.cancel)
            add(element = binder.clear)
            add(element = binder.confirmButton)
        }
    }
    /**
     * Maps physical key codes to the button each key stands for: digit keys to digits, BACK to
     * cancel, DEL to clear and ENTER to confirm.
     */
    private val gpos760PhysicalKeyMap: HashMap<Int, MaterialButton> by lazy {
        hashMapOf(
            KeyEvent.KEYCODE_0 to binder.btn0,
            KeyEvent.KEYCODE_1 to binder.btn1,
            KeyEvent.KEYCODE_2 to binder.btn2,
            KeyEvent.KEYCODE_3 to binder.btn3,
            KeyEvent.KEYCODE_4 to binder.btn4,
            KeyEvent.KEYCODE_5 to binder.btn5,
            KeyEvent.KEYCODE_6 to binder.btn6,
            KeyEvent.KEYCODE_7 to binder.btn7,
            KeyEvent.KEYCODE_8 to binder.btn8,
            KeyEvent.KEYCODE_9 to binder.btn9,
            KeyEvent.KEYCODE_BACK to binder.cancel,
            KeyEvent.KEYCODE_DEL to binder.clear,
            KeyEvent.KEYCODE_ENTER to binder.confirmButton
        )
    }

    init {
        // A null result means the attribute is unset, so the layout's own text or icon stays. The
        // array is recycled once all six are read.
        context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.CustomKeyboardView,
            0,
            0
        ).also { typedArray ->
            typedArray.getString(R.styleable.CustomKeyboardView_confirmText)?.let(binder.confirmButton::setText)
            typedArray.getDrawable(R.styleable.CustomKeyboardView_confirmIcon)?.let(binder.confirmButton::setIcon)
            typedArray.getString(R.styleable.CustomKeyboardView_cancelText)?.let(binder.cancel::setText)
            typedArray.getDrawable(R.styleable.CustomKeyboardView_cancelIcon)?.let(binder.cancel::setIcon)
            typedArray.getString(R.styleable.CustomKeyboardView_clearText)?.let(binder.clear::setText)
            typedArray.getDrawable(R.styleable.CustomKeyboardView_clearIcon)?.let(binder.clear::setIcon)
        }.recycle()
    }

    /**
     * ViewGroup.setEnabled does not pass the state to children, so each button is set here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.buttons.forEach { button -> button.isEnabled = enabled }
    }

    /**
     * The listener gets the button's displayed text, so a relabelled button changes the emitted
     * string. A new call replaces the earlier listeners.
     */
    fun onDigitClicked(listener: (String) -> Unit) {
        this.numbers.forEach { button ->
            button.setOnClickListener {
                context.attemptHapticOrSonorousFeedback()
                listener(button.text.toString())
            }
        }
    }

    /**
     * Cancel and confirm use setOnSingleClickListener, and the listener's Boolean result goes back
     * to it. Digits and clear use plain click listeners.
     */
    fun onCancelClicked(listener: (View) -> Boolean) {
        binder.cancel.setOnSingleClickListener {
            context.attemptHapticOrSonorousFeedback()
            listener(it)
        }
    }

    /**
     * The expression body returns the Unit from setOnClickListener.
     */
    fun onClearClicked(listener: (View) -> Unit) =
        binder.clear.setOnClickListener {
            context.attemptHapticOrSonorousFeedback()
            listener(it)
        }

    fun onEnterClicked(listener: (View) -> Boolean) {
        binder.confirmButton.setOnSingleClickListener {
            context.attemptHapticOrSonorousFeedback()
            listener(it)
        }
    }

    /**
     * Affects only confirm. A later setEnabled(true) re-enables it, and setEnabled(false) disables
     * it too.
     */
    fun disableButtonEnter() {
        binder.confirmButton.isEnabled = false
    }

    fun enableButtonEnter() {
        binder.confirmButton.isEnabled = true
    }

    fun onReceiveKeyEvent(keyCode: Int) {
    }

    @SuppressLint("ResourceType")
    fun personalizacao(personalizacao: Personalizacao) {
        // Any exception thrown inside is swallowed. Steps before the failure stay applied and
        // later ones are skipped.
        runCatching {

            /** TECLADO **/

            //COR DE FUNDO DO TECLADO (generico)
            personalizacao.obtemCorFundoTeclado()?.let { backgroundColor ->
                binder.root.background =
                    ColorDrawable(backgroundColor.asColor)
            }

            //COR DA FONTE DO TECLADO
            personalizacao.obtemCorFonteTeclado()?.let { textsColor ->
                val colorCell = textsColor.asColor
                // Only the digit buttons get this text colour. Cancel, clear and confirm keep
                // theirs.
                numbers.forEach { button ->
                    button.setTextColor(ColorStateList.valueOf(colorCell))
                }
            }

            //COR TECLA PRESSIONADA / COR TECLA LIBERADA
            val colorActivated =
                personalizacao.obtemCorTeclaPressionadaTeclado()?.asColor

            val colorDeactivated =
                personalizacao.obtemCorTeclaLiberadaTeclado()?.asColor

            // Both colours are needed. If either is missing, the tint stays as it was.
            if (colorActivated != null && colorDeactivated != null) {
                // ColorStateList takes the first state set that matches. The empty set matches
                // every state, so it must come last, or pressed would never show colorActivated.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_pressed), IntArray(0)
                )
                val colors = intArrayOf(
                    colorActivated,
                    colorDeactivated
                )
                val colorStateList = ColorStateList(states, colors)
                // One ColorStateList instance is shared by all ten buttons.
                numbers.forEach { button ->
                    button.backgroundTintList = colorStateList
                }
            }

        }
    }
}
