/*
 * Adds Android helpers for views, contexts and text: resource lookups, screen-relative height,
 * fades, alternating typeface spans, radio selection, a click guard and lifecycle-bound delays.
 * Several are data-binding adapters for layout XML. The click guard resolves the hosting fragment
 * on the first click and keeps touches blocked unless the listener returns false.
 */
package br.com.lanranex.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import br.com.lanranex.R
import br.com.lanranex.ui.view.OnSingleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.floor

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

val <T : View> T.layoutInflater: LayoutInflater get() = LayoutInflater.from(this.context)

@BindingAdapter("percentHeight")
fun View.ensuresPercentHeight(value: Double): Int {
    // The height is a floored fraction of the display height: 2000 px with value 0.35 gives 700.
    // Reassigning layoutParams makes the view lay out again.
    val height: Int = floor(this.resources.displayMetrics.heightPixels.times((value))).toInt()
    layoutParams = layoutParams.apply {
        this.height = height
    }

    return height
}

fun Context.color(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.drawable(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun View.stayAndFadeOut(duration: Long = 500, force: Boolean = false) {
    // Skipped only when not forced, not VISIBLE and alpha is not 1, so an INVISIBLE view at full
    // alpha still fades.
    if (!(force || visibility == View.VISIBLE || alpha == 1f)) return

    animate().apply {
        alpha(0f)
        setDuration(duration)
        setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the view's layout space once it is transparent.
                    this@stayAndFadeOut.visibility = View.INVISIBLE
                }
            }
        )
    }
}

fun View.fadeIn(duration: Long = 500, force: Boolean = false) {
    // Skipped only when not forced, VISIBLE and fully opaque.
    if (!(force || visibility == View.INVISIBLE || visibility == View.GONE || alpha < 1f)) return

    // Starting at zero makes every fade run its full range.
    this.alpha = 0f

    animate().apply {
        alpha(1f)
        setDuration(duration)
        setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    this@fadeIn.visibility = View.VISIBLE
                }
            }
        )
    }
}

// Splits the text on the separator and applies the typeface to every other part
fun <T : TextView> T.applyBoldSpan(
    patch: String = "|",
    orderByOdds: Boolean = true,
    typefaceInput: Typeface? = ResourcesCompat.getFont(
        context,
        R.font.montserrat_bold
    )
) {

    // With the default separator, "ab|cd" shows as "abcd" because the separators are dropped.
    text?.toString()?.let {
        it.split(
            patch
        )
    }?.let { list: List<String> ->
        text = SpannableStringBuilder().apply {
            list.forEachIndexed { index: Int, s: String ->
                val start = length
                // start is the builder length before appending, so "cd" above is spanned from 2 to
                // 4.
                append(s)

                // && binds before ||, so a part is styled when orderByOdds is set and isEven is
                // false, or when orderByOdds is not set and isEven is true.
                if (orderByOdds && (index.isEven.not()) || (orderByOdds.not() && index.isEven))
                    setSpan(span(typefaceInput), start, start + s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Setting the typeface in both the measure and draw states keeps the measured width matching the
 * drawn text.
 */
fun span(t: Typeface?): MetricAffectingSpan {
    return object : MetricAffectingSpan() {
        private val typeface: Typeface? = t

        override fun updateDrawState(tp: TextPaint?) {
            tp?.typeface = typeface
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.typeface = typeface
        }
    }
}

/**
 * Only direct children are searched, and -1 is returned when no RadioButton among them is checked.
 */
val <T : RadioGroup> T.checkedId: Int
    get() = children.find { it is RadioButton && it.isChecked }?.id ?: -1


/**
 * findFragment throws when the view is outside a fragment's hierarchy, and that becomes null here.
 */
private fun View.requireFragment(): Fragment? = runCatching {
    FragmentManager.findFragment<Fragment>(this)
}.getOrNull()

fun View.setOnSingleClickListener(listener: OnSingleClickListener) {
    // The fragment is resolved once, on the first click, not at registration.
    val lazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        requireFragment()
    }

    fun requestDisallowTouchEvent(view: View, lazy: Lazy<Fragment?>, disallow: Boolean) {
        with(view) {
            isClickable = !disallow
            lazy.value?.requestDisallowTouchEvent(disallow)
        }
    }
    setOnClickListener {
        // The view stays unclickable, and the fragment blocked, after a true return; only a false
        // return restores both.
        requestDisallowTouchEvent(this, lazy, true)
        if (listener.onSingleClick(it).not())
            requestDisallowTouchEvent(this, lazy, false)
    }
}

fun View.postDelayedWhenResumed(duration: Long, action: () -> Unit): Job? {
    // This is null when no lifecycle owner is found, and then nothing is scheduled.
    val current = this.findViewTreeLifecycleOwner()

    // The block proceeds only while resumed, so an action that falls due while paused waits for
    // resume, and destruction cancels it.
    return current?.lifecycleScope?.launchWhenResumed {
        delay(duration)
        action()
    }
}

@BindingAdapter("isVisible")
fun View.inLayoutVisibility(isVisible: Boolean) {
    visibility = if (isVisible)
        View.VISIBLE
    else
        View.GONE
}

@BindingAdapter("isInvisible")
fun View.inLayoutInvisibility(isInvisible: Boolean) {
    visibility = if (isInvisible)
        View.INVISIBLE
    else
        View.VISIBLE
}
