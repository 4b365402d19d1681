/*
 * A LinearLayout keyboard that inflates digit, letter, symbol, space and caps keys plus cancel,
 * clear and enter keys, and passes presses to callbacks the host registers after construction. One
 * flag holds the letter case. Flipping it, through the caps key or setUppercaseEnabled, rewrites
 * the label of every listed key. A key press reports its current label, so the typed string
 * follows the case shown. Each registered handler plays feedback around its listener, and
 * personalizacao applies optional colours from a Personalizacao object.
 */
package br.com.lanranex.ui.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import br.com.lanranex.R
import br.com.lanranex.databinding.KeyboardAlphanumericBinding
import br.com.lanranex.extensions.attemptHapticOrSonorousFeedback
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.talrezo.interfaceautomacao.Personalizacao

import java.util.Locale

class AlphanumericKeyboardView : LinearLayout {

    private lateinit var binder: KeyboardAlphanumericBinding
    private var uperText: Boolean = false

    /**
     * Builds a new list from the binding on each call, so it can only run after the constructor
     * has inflated binder. btnCaps is in the list, so case changes, text colour and tint reach it
     * too, and onDigitClicked has to single it out.
     */
    private fun getKeys() =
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
            binder.btn9,
            binder.btnA,
            binder.btnB,
            binder.btnC,
            binder.btnD,
            binder.btnE,
            binder.btnF,
            binder.btnG,
            binder.btnH,
            binder.btnI,
            binder.btnJ,
            binder.btnK,
            binder.btnL,
            binder.btnM,
            binder.btnN,
            binder.btnO,
            binder.btnP,
            binder.btnQ,
            binder.btnR,
            binder.btnS,
            binder.btnT,
            binder.btnU,
            binder.btnV,
            binder.btnW,
            binder.btnX,
            binder.btnY,
            binder.btnZ,
            binder.btnTwoPoints,
            binder.btnSemicolon,
            binder.btnAsterisk,
            binder.btnDoubleQuotes,
            binder.btnHash,
            binder.btnHifen,
            binder.btnComma,
            binder.btnPoint,
            binder.btnSpace,
            binder.btnCaps
        )



    /**
     * There is no constructor without an AttributeSet, so the view can only be created with
     * attributes, as in layout inflation.
     */
    constructor(context: Context, attributes: AttributeSet) : this(context, attributes, 0)
    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(context, attributes, defStyle) {
        // attachToRoot is true, so the layout's views become children of this view. Every other
        // method reads binder, so it must be set first.
        binder = KeyboardAlphanumericBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(attributes, R.styleable.CustomKeyboardView, 0, 0).apply{
            // icon for the enter key
            getDrawable(R.styleable.CustomKeyboardView_confirmIcon)?.let {
                binder.btnEnter.setImageDrawable(it)
            }
            // Returns the TypedArray after the drawable has been read. It must not be used after
            // this call.
            recycle()
        }
    }

    fun setUppercaseEnabled(enabled: Boolean) {
        uperText = enabled
        modifText()
    }

    /**
     * Locale.ROOT keeps the case mapping the same on every device locale. Digits and symbols come
     * through either conversion unchanged.
     */
    private fun modifText(){
        for (key in getKeys()) {
            if(uperText){
                key?.text = key?.text.toString().uppercase(Locale.ROOT)
            }else {
                key?.text = key?.text.toString().lowercase(Locale.ROOT)
            }

        }
    }

    /**
     * Sets one shared listener on each key. Calling this again replaces the earlier click
     * listeners. With caps on, btnA reports "A" rather than "a", because the label is read at
     * click time.
     */
    fun onDigitClicked(listener: (String) -> Unit) {
        for (key in getKeys()) {
            if (key != null) {
                key?.setOnClickListener { view ->
                    // the caps key toggles the case instead of typing
                    if (key?.id == R.id.btn_caps) {
                        uperText = !uperText
                        modifText()
                    }else {
                        listener(key?.text.toString())
                    }
                    context.attemptHapticOrSonorousFeedback()
                }
            }
        }
    }

    /**
     * Feedback is triggered before the host listener is called.
     */
    fun onCancelClicked(listener: (View) -> Boolean) {

            binder.btnCancel.setOnSingleClickListener {
                this.context.attemptHapticOrSonorousFeedback()
                listener(it)
            }

    }

    fun onClearClicked(listener: (View) -> Unit) {
        binder.btnClear.setOnClickListener {
            this.context.attemptHapticOrSonorousFeedback()
            listener(it)
        }
    }

    fun onEnterClicked(listener: (View) -> Boolean) {
            binder.btnEnter.setOnSingleClickListener {
                this.context.attemptHapticOrSonorousFeedback()
                listener(it)
            }
    }

    /**
     * Only the enter key is affected, and the other keys keep responding.
     */
    fun disableButtonEnter(){
        binder.btnEnter.isEnabled = false
    }

    fun enableButtonEnter(){
        binder.btnEnter.isEnabled = true
    }

    fun personalizacao(personalizacao: Personalizacao) {
        // Any exception, such as Color.parseColor rejecting a malformed string, is swallowed.
        // Colours applied before the failure stay, and later steps are skipped.
        runCatching {
            personalizacao.obtemCorFundoTeclado()?.let {
                binder.root.background = ColorDrawable(Color.parseColor(it))
            }
            personalizacao.obtemCorFonteTeclado()?.let {
                val color = Color.parseColor(it)
                val colorState = ColorStateList.valueOf(color)

                getKeys().forEach {
                    it?.setTextColor(colorState)
                }
                // The caps and space icons are images, so setTextColor does not reach them and
                // they need a colour filter of their own.
                binder.imgIcCaps.setColorFilter(color)
                binder.imgIcSpace.setColorFilter(color)
            }
            val defaultColorTintDisable: Int? =
                personalizacao.obtemCorTeclaPressionadaTeclado()?.asColor
            val defaultColorTintEnable: Int? =
                personalizacao.obtemCorTeclaLiberadaTeclado()?.asColor

            // The tint is applied only when both colours exist. ColorStateList takes the first
            // state set that matches, and the empty set matches any state. So the pressed entry
            // must come first, and the released colour acts as the fallback.
            if (defaultColorTintDisable != null && defaultColorTintEnable != null) {
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        defaultColorTintDisable,
                        defaultColorTintEnable,
                    )
                )

                getKeys().forEach {
                    it?.backgroundTintList = colorStateList
                }
            }
        }
    }
}
