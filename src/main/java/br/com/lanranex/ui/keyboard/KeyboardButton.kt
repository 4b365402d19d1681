/*
 * A MaterialCardView key that shows either an icon with a caption or plain text, choosing between
 * the two text views by whether the icon view is visible. The text, icon and tint setters write to
 * the child views and then call validateState to resync them. At construction, XML attributes are
 * applied through these same setters.
 */
package br.com.lanranex.ui.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.view.isVisible

import br.com.lanranex.R
import br.com.lanranex.databinding.ViewKeyboardButtonBinding
import br.com.lanranex.extensions.layoutInflater

import com.google.android.material.card.MaterialCardView

class KeyboardButton : MaterialCardView {

    private val binder: ViewKeyboardButtonBinding

    var text: String?
        get() = binder.kbIconText.text?.toString() ?: binder.kbNoniconText.text?.toString()
        set(v) {
            // Both text views always get the same value, so either one can serve as the source in
            // the getter.
            binder.kbIconText.text = v
            binder.kbNoniconText.text = v
            validateState()
        }

    var icon: Drawable?
        get() = binder.kbIcon.drawable
        set(v) {
            // The icon view's visibility is the one switch validateState reads. Setting a null
            // drawable hides the icon and shows the plain text instead.
            binder.kbIcon.isVisible = v != null
            binder.kbIcon.setImageDrawable(v)
            validateState()
        }

    var tint: ColorStateList?
        get() = binder.kbIcon.imageTintList
        set(value) {
            binder.kbNoniconText.setTextColor(value)
            binder.kbIconText.setTextColor(value)
            binder.kbIcon.imageTintList = value
            validateState()
        }

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0) : super(context, attr, defStyle) {
        binder = ViewKeyboardButtonBinding.inflate(context.layoutInflater, this, true)

        retrieveAttrs(attr)
    }

    private fun retrieveAttrs(attr: AttributeSet?) {
        attr?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.KeyboardButton, 0, 0).apply {
                getDrawable(R.styleable.KeyboardButton_keyIcon)?.let { icon = it }
                getString(R.styleable.KeyboardButton_keyText)?.let { text = it }
                getColorStateList(R.styleable.KeyboardButton_keyTint)?.let { tint = it }
                recycle()
            }
            // Runs even when no key attributes are given, so the visibility of the text views
            // matches the icon view from the start.
            validateState()
        }
    }

    private fun validateState() {
        // Copies the plain text into the caption, so after any change both views hold the same
        // label.
        binder.kbIconText.text = binder.kbNoniconText.text
        binder.kbIconText.isVisible = binder.kbIcon.isVisible
        binder.kbNoniconText.isVisible = !binder.kbIcon.isVisible
    }
}
