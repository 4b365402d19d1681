/*
 * Shows a Material radio button whose label is its text followed, on a new line, by a summary,
 * each styled by its own text appearance. Construction reads the summary and both appearance ids,
 * then turns each appearance into a span through a font lookup that may deliver at once or later
 * through a callback. Each delivered span is stored and calls initialize, which rebuilds the text
 * only once both spans exist.
 */
package br.com.lanranex.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.res.ResourcesCompat
import br.com.lanranex.R
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * Serves both as the theme overlay's style and as the default style resource when the view's
 * attributes are read.
 */
private val DEF_STYLE_RES = R.style.Widget_RadioButtonSummary

/**
 * External Materials RadioButton with support to view a summary of text.
 * @see [MaterialRadioButton] for documentation.
 */
class RadioButtonSummary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.radioButtonSummaryStyle
) : MaterialRadioButton(wrap(context, attrs, defStyleAttr), attrs, defStyleAttr) {
    /**
     * Stays null until its font lookup delivers a span, and initialize does nothing while it is
     * null.
     */
    private var textAppearanceText: Any? = null
    private var textAppearanceSummary: Any? = null

    /**
     * Null when rbSummary is not set, in which case only the text is shown.
     */
    private val summary: String?

    init {
        // Inside init, context is the constructor parameter, not the overlay-wrapped context the
        // view holds, so these attributes resolve against the unwrapped theme.
        obtainStyledAttributes(
            context,
            attrs,
            defStyleAttr
        ).run {
            summary = getString(R.styleable.RadioButtonSummary_rbSummary)
            // Summary comes first, so when both fonts resolve synchronously the first initialize
            // returns early and the text is built once, after the second.
            setTextAppearanceSummary(this)
            setTextAppearanceText(this)
            initializePreview(this)
            // Only this TypedArray is recycled here; each appearance's own typed array is
            // recycled after its font lookup.
            recycle()
        }
    }

    private fun initialize() {
        // Font lookups may finish in either order or later, so whichever span arrives last builds
        // the styled text.
        if (textAppearanceText.isNotNull() && textAppearanceSummary.isNotNull()) {
            SpannableStringBuilder().run {
                text?.let {
                    // Empty text adds nothing, yet a non-empty summary is still preceded by the
                    // newline.
                    if (it.isNotEmpty()) {
                        textAppearanceText?.let { span ->
                            val start = length
                            append(it)
                            // For text "Wi-Fi" and summary "On", this span covers 0 to 5, the
                            // newline sits at 5 and the summary span covers 6 to 8.
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                summary?.let {
                    if (it.isNotEmpty()) {
                        textAppearanceSummary?.let { span ->
                            append("\n")
                            val start = length
                            append(it)
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                // Replaces the button's text with the combined builder, so later reads of text
                // return text and summary together.
                text = this
            }
        }
    }

    /**
     * Sets default text and summary appearances for layout preview
     * @see setTextAppearanceSummary,
     * @see setTextAppearanceText
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun initializePreview(attributes: TypedArray) {
        // In the layout editor, spans are built straight from the ids without a font lookup,
        // replacing any delivered earlier, and the text is rebuilt.
        if (isInEditMode) {
            textAppearanceText = TextAppearanceSpan(
                context,
                attributes.getResourceId(
                    R.styleable.RadioButtonSummary_rbTitleAppearance,
                    android.R.style.TextAppearance_Material
                )
            )
            textAppearanceSummary = TextAppearanceSpan(
                context,
                attributes.getResourceId(
                    R.styleable.RadioButtonSummary_rbSummaryAppearance,
                    android.R.style.TextAppearance_Material_Caption
                )
            )

            initialize()
        }
    }

    /**
     * Defaults to the platform Material appearance when rbTitleAppearance is absent; the span may
     * be stored after init has returned.
     */
    private fun setTextAppearanceText(attributes: TypedArray) {
        obtainAppearanceFont(
            attributes.getResourceId(
                R.styleable.RadioButtonSummary_rbTitleAppearance,
                android.R.style.TextAppearance_Material
            )
        ) {
            textAppearanceText = it

            initialize()
        }
    }

    private fun setTextAppearanceSummary(attributes: TypedArray) {
        obtainAppearanceFont(
            attributes.getResourceId(
                R.styleable.RadioButtonSummary_rbSummaryAppearance,
                android.R.style.TextAppearance_Material_Caption
            )
        ) {
            textAppearanceSummary = it

            initialize()
        }
    }

    /**
     * Tries a synchronous font lookup first. If it throws and the appearance names a font, the font
     * is requested again with a callback; with no font a span is delivered at once. Success and
     * failure both deliver one span, without a typeface on failure.
     */
    private fun obtainAppearanceFont(id: Int, retrieved: (Any) -> Unit) {
        obtainAppearanceAttributes(id).run {
            runCatching {
                // font family of the text appearance
                ResourcesCompat.getFont(
                    context,
                    getResourceId(10, 0)
                )
            }.run {
                // A successful lookup can still yield a null typeface, leaving the appearance's
                // own typeface in place.
                if (isSuccess) {
                    retrieved(buildTextAppearanceSpan(id, getOrNull()))
                }
                // After success this condition is false and exceptionOrNull is null, so each path
                // delivers exactly one span.
                if (isFailure && getResourceId(10, 0) == 0) {
                    retrieved(buildTextAppearanceSpan(id))
                } else exceptionOrNull()?.let {
                    getFont(
                        10,
                        0,
                        object : ResourcesCompat.FontCallback() {
                            override fun onFontRetrieved(typeface: Typeface) {
                                retrieved(buildTextAppearanceSpan(id, typeface))
                            }

                            override fun onFontRetrievalFailed(reason: Int) {
                                retrieved(buildTextAppearanceSpan(id))
                            }
                        }
                    )
                }
            }
            recycle()
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun obtainAppearanceAttributes(id: Int): TintTypedArray = TintTypedArray.obtainStyledAttributes(
        context,
        id,
        androidx.appcompat.R.styleable.TextAppearance
    )

    internal fun buildTextAppearanceSpan(appearance: Int, font: Typeface? = null): Any =
        TextAppearanceSpanCompact(context, appearance, font)

    private class TextAppearanceSpanCompact(
        context: Context,
        appearance: Int,
        private val font: Typeface? = null
    ) : TextAppearanceSpan(context, appearance) {
        // Applies the font after the superclass applies the appearance, so it overrides that
        // typeface; a null font leaves it.
        override fun updateMeasureState(paint: TextPaint) {
            super.updateMeasureState(paint)

            font?.let { paint.typeface = it }
        }
    }
}

/**
 * Simplifies the theme overlay wrap in the constructor
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun wrap(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) = MaterialThemeOverlay.wrap(
    context,
    attrs,
    defStyleAttr,
    DEF_STYLE_RES
)

/**
 * Falls back from XML attributes to the defStyleAttr style, then to DEF_STYLE_RES; the caller must
 * recycle.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun obtainStyledAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) = context.obtainStyledAttributes(
    attrs,
    R.styleable.RadioButtonSummary,
    defStyleAttr,
    DEF_STYLE_RES
)

@Suppress("NOTHING_TO_INLINE")
private inline fun Any?.isNotNull() = this != null
