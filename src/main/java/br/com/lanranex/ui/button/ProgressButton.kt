/*
 * A compound view that wraps an inflated button and a progress indicator. At construction it reads
 * its background and label from XML attributes. It forwards click listeners and the enabled state
 * to the inner button. showProgress swaps the label for the indicator, and hideProgress swaps it
 * back.
 */
package br.com.lanranex.ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.lanranex.R
import br.com.lanranex.databinding.ProgressButtonBinding

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout. It is declared before init, so it already exists when init uses it.
     */
    private val binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once from XML; hideProgress always restores this value, overwriting any text set on
     * the inner button since.
     */
    private val buttonText: String?

    init {
        val styleAttributes = context.obtainStyledAttributes(attributes, R.styleable.ProgressButton)
        val buttonColor = styleAttributes.getDrawable(R.styleable.ProgressButton_progressButtonBackground)
        buttonText = styleAttributes.getString(R.styleable.ProgressButton_progressButtonText)
        styleAttributes.recycle()

        // The layout's default background stays unless the attribute is set.
        buttonColor?.let { binding.button.background = it }
        binding.button.text = buttonText
    }

    /**
     * Listeners go to the inner button, which consumes the taps.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
    }

    fun showProgress() {
        with(binding) {
            button.text = ""
            // Blocks taps while the indicator shows.
            button.isClickable = false
            progress.visibility = View.VISIBLE
        }
    }

    fun hideProgress() {
        with(binding) {
            button.text = buttonText

            button.isClickable = true
            // INVISIBLE keeps the indicator's space reserved in the layout.
            progress.visibility = View.INVISIBLE
        }
    }

}
